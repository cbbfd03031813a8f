/*
 * Declares Summary, a final class that has no members.
 */
package unnamed;

public final class Summary {
}
