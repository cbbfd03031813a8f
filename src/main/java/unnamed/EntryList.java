/*
 * An ArrayList that copies the given collection when it is constructed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class EntryList extends ArrayList<Object> {
   public EntryList(Collection<Object> items) {
      super(items);
   }
}
