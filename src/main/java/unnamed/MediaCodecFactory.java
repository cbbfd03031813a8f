/*
 * Holds four behaviours in one class, picked by the constructor through variant: a codec factory
 * built on two handler-thread suppliers (0), a parent-handle holder (1), a single-selection layout
 * (2) and a selection-handle updater (3). primary, secondary and active change meaning with the
 * variant, and each method casts them to the types it expects, so it works only on the variant
 * those casts match. toString gives a custom form only for variant 2.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;

public final class MediaCodecFactory implements CodecAdapterFactory {
   /**
    * Untyped slots; each constructor and method decides what they hold.
    */
   public Object primary;
   public Object secondary;
   /**
    * Variant 0 enables the direct enqueuer, variant 2 stores isStartHandle, and variant 3 starts
    * true until updateSelection changes the range.
    */
   public boolean active;
   public final int variant;

   public MediaCodecFactory(ParentHandle handle) {
      this.variant = 1;
      handle.getClass();
      this.primary = handle;
      this.secondary = new ParentState();
   }

   public MediaCodecFactory(HandlerThreadSupplier primaryThreads, HandlerThreadSupplier secondaryThreads) {
      this.variant = 0;
      this.primary = primaryThreads;
      this.secondary = secondaryThreads;
      this.active = true;
   }

   public MediaCodecFactory(boolean isStartHandle, PreviousSelection previous, SelectionInfo info) {
      this.variant = 2;
      this.active = isStartHandle;
      this.primary = previous;
      this.secondary = info;
   }

   public MediaCodecFactory(SelectionManager manager) {
      this.variant = 3;
      this.secondary = manager;
      this.active = true;
   }

   @Override
   public AsyncCodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
      String codecName = configuration.codecInfo.name;
      AsyncCodecAdapter adapter = null;
      MediaCodec codec = null;
      try {
         Trace.beginSection("createCodec:" + codecName);
         codec = MediaCodec.createByCodecName(codecName);
         CodecBufferEnqueuer enqueuer;
         int flags;
         // The direct enqueuer and CONFIGURE_FLAG_USE_CRYPTO_ASYNC are used only when active is set
         // and the API level is 36 or higher; otherwise inputs are queued on the thread from
         // secondary.
         if (this.active && Build.VERSION.SDK_INT >= 36) {
            enqueuer = new DirectBufferEnqueuer(10, codec);
            flags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC;
         } else {
            enqueuer = new AsyncBufferEnqueuer(codec, ((HandlerThreadSupplier)this.secondary).get());
            flags = 0;
         }

         adapter = new AsyncCodecAdapter(codec, ((HandlerThreadSupplier)this.primary).get(), enqueuer, configuration.options);
         Trace.endSection();
         Surface surface = configuration.surface;
         // Without an output surface, configure with a detached surface where supported.
         if (surface == null && configuration.codecInfo.supportsDetachedSurface && Build.VERSION.SDK_INT >= 35) {
            flags |= MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE;
         }

         // Configuration failures land in the catch below like creation failures.
         AsyncCodecAdapter.configure(adapter, configuration.mediaFormat, surface, configuration.crypto, flags);
         return adapter;
      } catch (Exception e) {
         // Releases the adapter if it was built, otherwise the bare codec, then rethrows the
         // original exception.
         if (adapter != null) {
            adapter.release();
         } else if (codec != null) {
            codec.release();
         }

         throw e;
      }
   }

   /**
    * Delegates to the manager, clears active once the result differs from the stored range, and
    * sets Cursor mode for a collapsed range, Selection mode otherwise.
    */
   public long updateSelection(SelectionValue value, long packedValue, boolean isStartHandle, SelectionAdjuster adjuster) {
      SelectionManager manager = (SelectionManager)this.secondary;
      packedValue = SelectionManager.updateSelection(manager, value, packedValue, isStartHandle, false, adjuster, false, null);
      if (!PackedTextRange.equalsPacked(packedValue, (PackedTextRange)this.primary)) {
         this.active = false;
      }

      SelectionHandleMode mode;
      if (PackedTextRange.isCollapsed(packedValue)) {
         mode = SelectionHandleMode.Cursor;
      } else {
         mode = SelectionHandleMode.Selection;
      }

      manager.setHandleMode(mode);
      return packedValue;
   }

   public SelectionCrossState getCrossedState() {
      SelectionInfo info = (SelectionInfo)this.secondary;
      // Example: start 3 and end 7 give NOT_CROSSED, 7 and 3 give CROSSED, and 5 and 5 give
      // COLLAPSED.
      if (info.startOffset < info.endOffset) {
         return SelectionCrossState.NOT_CROSSED;
      } else {
         SelectionCrossState state;
         if (info.startOffset > info.endOffset) {
            state = SelectionCrossState.CROSSED;
         } else {
            state = SelectionCrossState.COLLAPSED;
         }

         return state;
      }
   }

   public void clearHandle() {
      // Restores the stored range only while no update has moved away from it.
      if (this.active) {
         SelectionManager.applyRange((SelectionManager)this.secondary, (PackedTextRange)this.primary);
      }
   }

   @Override
   public String toString() {
      switch (this.variant) {
         case 2: {
            boolean isStartHandle = this.active;
            SelectionCrossState crossed = this.getCrossedState();
            SelectionInfo info = (SelectionInfo)this.secondary;
            return "SingleSelectionLayout(isStartHandle=" + isStartHandle + ", crossed=" + crossed + ", info=\n\t" + info + ")";
         }
         default:
            return super.toString();
      }
   }
}
