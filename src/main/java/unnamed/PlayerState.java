/*
 * A sound's state: playing, paused, or unavailable after a load error.
 */
package unnamed;

public enum PlayerState {
   PLAYING,
   PAUSED,
   UNAVAILABLE
}
