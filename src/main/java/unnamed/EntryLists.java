/*
 * Each call to builder returns a new, empty ListBuilder.
 */
package unnamed;

public final class EntryLists {
   public static ListBuilder builder() {
      return new ListBuilder();
   }
}
