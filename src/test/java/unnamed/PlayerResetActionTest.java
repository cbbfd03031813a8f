/*
 * Checks PlayerResetAction by mode. Mode 0 returns the player untouched. Mode 2 returns Unit after
 * resetting the player's flags, enabled state, base value, offset, timestamp, scales and buffer to
 * their defaults. Mode 1 runs even when the buffer is null.
 */
package unnamed;

import static org.junit.Assert.*;

import kotlin.Unit;
import org.junit.Test;

public class PlayerResetActionTest {
   @Test
   public void modeZeroReturnsPlayerOtherModesResetIt() {
      PlayerController p = new PlayerController();
      p.active = true;
      p.baseValue = p.offset = p.timestamp = 5;
      p.scaleX = p.scaleY = 3;
      p.buffer = new EntryBuffer();
      p.buffer.entries = new BufferEntry[] {new BufferEntry(), new BufferEntry()};
      p.buffer.size = 2;
      assertSame(p, new PlayerResetAction(p, 0).invoke());
      assertTrue(p.active);
      assertSame(Unit.INSTANCE, new PlayerResetAction(p, 2).invoke());
      FlagStates f = p.flags;
      for (MutableValue v : new MutableValue[] {p.enabledState, f.firstFlag, f.secondFlag, f.thirdFlag, f.fourthFlag}) {
         assertEquals(false, v.value);
      }
      assertFalse(p.active);
      assertEquals(Defaults.initialValue, p.baseValue);
      assertEquals(Offsets.DEFAULT, p.offset);
      assertEquals(0, p.timestamp);
      // Each scale was 3 before the reset; afterwards their product must be exactly 1.
      assertEquals(1, p.scaleX * p.scaleY, 0);
      // The buffer keeps an array of length 2, but its entries are nulled and its size is zeroed.
      assertArrayEquals(new BufferEntry[2], p.buffer.entries);
      assertEquals(0, p.buffer.size);
      p.buffer = null; // skipped
      // Mode 1 must not throw on a player whose buffer is null.
      new PlayerResetAction(p, 1).invoke();
   }
}
