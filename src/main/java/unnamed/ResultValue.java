/*
 * Declares ResultValue, a final class that has no members.
 */
package unnamed;

public final class ResultValue {
}
