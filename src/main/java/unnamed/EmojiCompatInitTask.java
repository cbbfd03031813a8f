package unnamed;

import android.os.Trace;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiCompatInitTask implements Runnable {
   @Override
   public final void run() {
      try {
         Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
         // Loads only when EmojiCompat is configured; the trace section is closed even if loading
         // throws.
         if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().load();
         }
      } finally {
         Trace.endSection();
      }
   }
}
