/*
 * Implements a suspending function type, so the service can launch it directly. Collecting a
 * StateFlow never completes, so this call returns only when its coroutine is cancelled.
 */
package unnamed

import dev.co508.soundboard.audio.PlaybackService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

/**
 * The playback service's coroutine: while the service lives, each change of the player states
 * recounts the playing sounds, posts the notification again, and stops the service once none plays.
 */
class PlaybackWorker(
    private val service: PlaybackService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (service.playerHolder.value as AudioFocusManager).stateHolder.stateFlow.drop(1).collect {
            service.onStartCommand(null, 0, 0)
        }
    }
}
