package unnamed;

/**
 * Initial result, dependency and the single flag come from baseHandle. Ids go through mapId, while
 * times and indices pass through unchanged.
 */
public abstract class ForwardingStep extends BaseStep {
	public final ParentHandle baseHandle;

	public ForwardingStep(ParentHandle handle) {
		baseHandle = handle;
	}

	public abstract void onResult(ResultValue res);

	public Mappable mapId(Mappable id) {
		return id;
	}

	public void prepareChildren() {
		prepareBase();
	}

	@Override
	public final ResultValue getInitialResult() {
		return baseHandle.getInitialResult();
	}

	@Override
	public final Dependency getDependency() {
		return baseHandle.getDependency();
	}

	@Override
	public final boolean isSingle() {
		return baseHandle.isSingle();
	}

	@Override
	public final void prepareInternal(Signal cancellationSignal) {
		// The handler must exist before prepareChildren. By default prepareChildren prepares
		// baseHandle as a child with no id.
		handler = Maths.createHandler(null);
		prepareChildren();
	}

	@Override
	public final Mappable translateId(Object childId, Mappable id) {
		return mapId(id);
	}

	@Override
	public final long translateTime(long time, Object childId) {
		return time;
	}

	@Override
	public final int translateIndex(int index, Object childId) {
		return index;
	}

	@Override
	public final void onChildRefreshed(Object id, ParentHandle child, ResultValue result) {
		// Only the result is forwarded, and the id and handle are ignored.
		onResult(result);
	}

	public final void prepareBase() {
		prepareChild(null, baseHandle);
	}
}
