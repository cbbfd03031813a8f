/*
 * Checks that EmojiCompatInitTask triggers metadata loading only once EmojiCompat has been
 * configured, and that every trace section opened along the way is closed again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.emoji2.text.EmojiCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class EmojiCompatInitTaskTest {
   @Test
   public void loadsOnlyWhenConfiguredAndClosesTraceSection() {
      int[] loads = {0};
      assertFalse(EmojiCompat.isConfigured());
      // Run before init, the task must return without loading anything and without leaving a trace
      // section open.
      new EmojiCompatInitTask().run();
      assertTrue(ShadowTrace.getCurrentSections().isEmpty());
      // The manual load strategy keeps init itself from loading, so the single load counted below
      // comes from the task's run.
      EmojiCompat.init(new EmojiCompat.Config(callback -> loads[0]++) {}
            .setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL));
      assertEquals(0, loads[0]);
      new EmojiCompatInitTask().run();
      assertEquals(1, loads[0]);
      assertTrue(ShadowTrace.getCurrentSections().isEmpty());
      assertEquals(2, ShadowTrace.getPreviousSections().size());
   }
}
