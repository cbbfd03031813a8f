package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dev.co508.soundboard.SoundboardApp

/** The soundboard screen: one entry per sound of the library, with its title and its state. */
object AppContent {
    @JvmField
    val content: @Composable () -> Unit = {
        val app = LocalContext.current.applicationContext as SoundboardApp
        @Suppress("UNCHECKED_CAST")
        val sounds = app.libraryStore.value as Map<String, String>
        Column(Modifier.fillMaxSize().safeDrawingPadding()) {
            for ((id, title) in sounds) {
                BasicText(title, Modifier.fillMaxWidth().padding(16.dp))
            }
        }
    }
}
