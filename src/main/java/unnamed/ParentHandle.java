/*
 * Exposes a step's initial result, dependency and single flag; prepare reports refreshed results
 * through the given callback.
 */
package unnamed;

import java.util.function.BiConsumer;

/** A step that another step can prepare as its child. */
public interface ParentHandle {
	ResultValue getInitialResult();

	Dependency getDependency();

	boolean isSingle();

	/** Prepares this handle; caller gets this handle and each result it refreshes to. */
	void prepare(BiConsumer<ParentHandle, ResultValue> caller);
}
