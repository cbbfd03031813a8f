/*
 * Collects items in order; build copies them, so items added later never change a list that was
 * already built.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBuilder {
   private final ArrayList<Object> items = new ArrayList<>();

   public final void add(Object item) {
      items.add(item);
   }

   public final EntryList build() {
      return new EntryList(items);
   }
}
