/*
 * Subclasses supply the step's initial result, dependency, and id, time and index mapping;
 * prepareChild connects a child handle to onChildRefreshed on this step's handler.
 */
package unnamed;

import android.os.Handler;

/** A step that prepares child handles and hears their refreshed results on its handler. */
public abstract class BaseStep {
	public Handler handler;

	public abstract ResultValue getInitialResult();

	public abstract Dependency getDependency();

	public abstract boolean isSingle();

	public abstract void prepareInternal(Signal cancellationSignal);

	public abstract Mappable translateId(Object childId, Mappable id);

	public abstract long translateTime(long time, Object childId);

	public abstract int translateIndex(int index, Object childId);

	public abstract void onChildRefreshed(Object id, ParentHandle child, ResultValue result);

	/** Prepares child under id; each result it refreshes to is posted to onChildRefreshed. */
	public final void prepareChild(Object id, ParentHandle child) {
		// handler is read when each refresh arrives, not when prepare is called, so it must be set
		// before the child first refreshes.
		child.prepare((h, v) -> handler.post(() -> onChildRefreshed(id, h, v)));
	}
}
