/*
 * Receives each parsed part through its own callback; items arrive as a raw list.
 */
package unnamed;

import java.util.List;

public interface Listener {
   void onSummary(Summary summary);

   void onAttributes(Attributes attributes);

   void onDetails(Details details);

   void onDescriptor(Descriptor descriptor);

   void onItems(List items);
}
