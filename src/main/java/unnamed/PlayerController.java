/*
 * Plain mutable player fields, plus enabled and flag holders created with the controller;
 * setActive only stores the flag.
 */
package unnamed;

public final class PlayerController {
   public final MutableValue enabledState = new MutableValue();
   public final FlagStates flags = new FlagStates();
   public boolean active;
   public long baseValue;
   public float scaleX;
   public float scaleY;
   public EntryBuffer buffer;
   public long offset;
   public long timestamp;

   public final void setActive(boolean active) {
      this.active = active;
   }
}
