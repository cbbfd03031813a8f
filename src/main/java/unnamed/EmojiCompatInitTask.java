package unnamed;

import android.os.Trace;

public final class EmojiCompatInitTask implements Runnable {
   @Override
   public final void run() {
      try {
         int marker = TraceSupport.marker;
         Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
         // Loads only when EmojiSupport is configured; the trace section is closed even if loading
         // throws.
         if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().load();
         }
      } finally {
         Trace.endSection();
      }
   }
}
