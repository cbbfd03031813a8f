/*
 * Each owner creates one RectRegistry and keeps it for as long as the owner exists.
 */
package unnamed;

public final class OwnerView {
   private final RectRegistry rectManager = new RectRegistry();

   public final RectRegistry getRectManager() {
      return rectManager;
   }
}
