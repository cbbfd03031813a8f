/*
 * Declares no members; instances carry no data of their own.
 */
package unnamed;

public final class PreviousSelection {
}
