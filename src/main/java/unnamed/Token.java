/*
 * Declares Token, a final class that has no members.
 */
package unnamed;

public final class Token {
}
