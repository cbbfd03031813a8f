/*
 * One shared INSTANCE holds the supervisor job, which is created without a parent; initialValue is
 * a static constant that can be read without the instance.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Shared default values. */
public final class Defaults {
   public static final Defaults INSTANCE = new Defaults();
   // The parent job of the service scopes: a failed child cancels no other.
   public final CompletableJob job = SupervisorKt.SupervisorJob(null);
   // The base value a player is reset to.
   public static final long initialValue = 0L;
}
