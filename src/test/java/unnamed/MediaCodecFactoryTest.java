/*
 * Checks MediaCodecFactory in its three constructor forms. Built from two HandlerThread suppliers,
 * it creates an async adapter for the named decoder: the first thread is started for the adapter,
 * the second goes to the buffer enqueuer, and the codec is configured; if configuring throws, the
 * adapter is released and the exception rethrown. Built with a handle flag and a SelectionInfo, it
 * reports how the selection handles cross. Built with a SelectionManager, it updates the selection
 * and handle mode, and clearHandle restores them. Robolectric's ShadowMediaCodec provides a fake
 * decoder that records the format and flags it was configured with.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;
import java.io.IOException;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecFactoryTest {
   final HandlerThread primary = new HandlerThread("p");
   final HandlerThread secondary = new HandlerThread("s");
   final MediaCodecFactory factory = new MediaCodecFactory(() -> primary, () -> secondary);
   final CodecConfiguration config = new CodecConfiguration();
   MediaFormat configuredFormat;
   /**
    * Starts at -1 so that a codec that was never configured cannot pass the flags check.
    */
   int configuredFlags = -1;

   public MediaCodecFactoryTest() {
      // Registered in the constructor, so each test instance has the fake decoder in place before
      // createCodec looks it up by name.
      ShadowMediaCodec.addDecoder("test.decoder", new ShadowMediaCodec.CodecConfig(64, 64, new ShadowMediaCodec.CodecConfig.Codec() {
         public void process(ByteBuffer in, ByteBuffer out) {}

         public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
            configuredFormat = format;
            configuredFlags = flags;
         }
      }));
      config.codecInfo = new CodecInfo();
      config.codecInfo.name = "test.decoder";
      // Needed for the detached-surface flag expected when no surface is passed.
      config.codecInfo.supportsDetachedSurface = true;
      config.mediaFormat = MediaFormat.createAudioFormat("audio/raw", 44100, 2);
   }

   @Test
   public void createsAndConfiguresTheNamedCodecOnItsThreads() throws IOException {
      AsyncCodecAdapter adapter = factory.createCodec(config);
      assertSame(primary, adapter.thread);
      assertTrue(primary.isAlive());
      assertSame(secondary, ((AsyncBufferEnqueuer)adapter.enqueuer).thread);
      // Only the codec registered under the name hears onConfigured.
      assertEquals(44100, configuredFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
      // No surface, so a detached one where the codec supports it.
      assertEquals(8, configuredFlags);
      adapter.release();
   }

   @Test
   public void configureFailureReleasesTheAdapterAndRethrows() throws Exception {
      // The adapter's thread is already started, so configuring fails after the adapter is made.
      primary.start();
      // Thread.start throws IllegalThreadStateException when a thread is started twice, and that
      // exception must reach the caller unchanged.
      assertThrows(IllegalThreadStateException.class, () -> factory.createCodec(config));
      // The join ends before its timeout only if releasing the failed adapter quit the thread,
      // which the next assertion confirms.
      primary.join(5000);
      assertFalse(primary.isAlive());
   }

   @Test
   public void singleLayoutReportsHowItsHandlesCross() {
      // SelectionInfo(1, 2) gives NOT_CROSSED, equal values give COLLAPSED and (3, 2) gives
      // CROSSED, so crossing depends on the first value passing the second.
      assertEquals(SelectionCrossState.NOT_CROSSED, new MediaCodecFactory(true, null, new SelectionInfo(1, 2)).getCrossedState());
      assertEquals(SelectionCrossState.COLLAPSED, new MediaCodecFactory(true, null, new SelectionInfo(2, 2)).getCrossedState());
      SelectionInfo info = new SelectionInfo(3, 2);
      MediaCodecFactory layout = new MediaCodecFactory(false, null, info);
      assertEquals(SelectionCrossState.CROSSED, layout.getCrossedState());
      // toString prints the info on its own tab-indented line.
      assertEquals("SingleSelectionLayout(isStartHandle=false, crossed=CROSSED, info=\n\t" + info + ")", layout.toString());
   }

   @Test
   public void updaterSelectsShowsHandlesAndRestoresOnlyAnUnchangedRange() {
      // Packs two ints into one long, the first in the high 32 bits: range holds 2 and 5, and
      // cursor holds 4 and 4, a collapsed range.
      long range = 2L << 32 | 5, cursor = 4L << 32 | 4;
      SelectionManager manager = new SelectionManager();
      MediaCodecFactory updater = new MediaCodecFactory(manager);
      updater.primary = new PackedTextRange(range);
      // The callback returns the range unchanged, so the mode becomes Selection and clearHandle
      // can later restore that range.
      assertEquals(range, updater.updateSelection(null, range, true, (r, s) -> r));
      assertEquals(SelectionHandleMode.Selection, manager.handleMode);
      // Zeroing the manager's selection shows that clearHandle writes the saved range back.
      manager.selection = 0;
      updater.clearHandle();
      assertEquals(range, manager.selection);
      // Now the callback collapses the selection to cursor, which switches the mode to Cursor.
      // Since this differs from primary, clearHandle leaves the manager on cursor.
      assertEquals(cursor, updater.updateSelection(null, range, true, (r, s) -> cursor));
      assertEquals(SelectionHandleMode.Cursor, manager.handleMode);
      updater.clearHandle();
      assertEquals(cursor, manager.selection);
   }
}
