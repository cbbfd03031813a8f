/*
 * Defines the soundboard screen as a composable lambda held in a field. It reads both stores from
 * the application and collects the manager's state map as Compose state. Each new map emitted by
 * the flow recomposes every row. A tap therefore changes the screen only through the manager's
 * flow, with no local state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dev.co508.soundboard.SoundboardApp
import kotlinx.coroutines.flow.StateFlow

/**
 * The soundboard screen: one entry per sound of the library, with its title and its state (a sound
 * with no state yet is paused). Tapping a paused sound starts it, tapping a playing one pauses it.
 */
object AppContent {
    @JvmField
    val content: @Composable () -> Unit = {
        val app = LocalContext.current.applicationContext as SoundboardApp
        @Suppress("UNCHECKED_CAST")
        val sounds = app.libraryStore.value as Map<String, String>
        val players = app.playerStore.value as AudioFocusManager
        @Suppress("UNCHECKED_CAST")
        val states by (players.stateHolder.stateFlow as StateFlow<Map<String, PlayerState>>).collectAsState()
        Column(Modifier.fillMaxSize().safeDrawingPadding()) {
            // Rows follow the library map's order, so the screen shows low, mid, high.
            for ((id, title) in sounds) {
                val state = states[id] ?: PlayerState.PAUSED
                Row(Modifier.fillMaxWidth().clickable {
                    when (state) {
                        PlayerState.PLAYING -> players.pausePlayer(id)
                        PlayerState.PAUSED -> players.startPlayer(id)
                        // A tap on an unavailable sound does nothing.
                        PlayerState.UNAVAILABLE -> {}
                    }
                }.padding(16.dp)) {
                    BasicText(title, Modifier.weight(1f))
                    // The tests read this label; for example, PAUSED shows as "paused".
                    BasicText(state.name.lowercase())
                }
            }
        }
    }
}
