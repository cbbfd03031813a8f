/*
 * Runs as a Function0 bound to a player and a mode: mode 0 returns the player unchanged, and any
 * other mode turns off its state, flags, scale, buffer, offset and timestamp, then returns Unit.
 */
package unnamed;

public final class PlayerResetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final PlayerController player;
   public final int mode;

   public PlayerResetAction(PlayerController player, int mode) {
      super(0);
      this.mode = mode;
      this.player = player;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      PlayerController player = this.player;
      Object result = player;
      // Mode 0 returns the player; any other mode resets it first.
      switch (mode) {
         // Falls through into case 0, so the same return hands back Unit after a reset.
         default:
            MutableValue enabledState = player.enabledState;
            // One Boolean.FALSE value is written to the enabled state and all four flags.
            Boolean off = Boolean.FALSE;
            enabledState.setValue(off);
            player.setActive(false);
            FlagStates flags = player.flags;
            flags.firstFlag.setValue(off);
            flags.secondFlag.setValue(off);
            flags.thirdFlag.setValue(off);
            flags.fourthFlag.setValue(off);
            player.baseValue = Defaults.initialValue;
            player.scaleX = 1.0F;
            player.scaleY = 1.0F;
            EntryBuffer buffer = player.buffer;
            // A missing buffer is skipped; a present one keeps its array, with entries set to null
            // and size set to 0.
            if (buffer != null) {
               BufferEntry[] entries = buffer.entries;
               ArrayHelpers.fill(0, entries.length, null, entries);
               buffer.size = 0;
            }

            player.offset = Offsets.DEFAULT;
            player.timestamp = 0L;
            result = kotlin.Unit.INSTANCE;
         case 0:
            return result;
      }
   }
}
