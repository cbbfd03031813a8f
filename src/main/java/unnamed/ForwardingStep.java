package unnamed;

/**
 * Initial result, dependency and the single flag come from baseHandle. Ids go through mapResult,
 * while times and indices pass through unchanged.
 */
public abstract class ForwardingStep extends BaseStep {
	public final ParentHandle baseHandle;

	public ForwardingStep(ParentHandle handle) {
		baseHandle = handle;
	}

	public abstract void onResult(ResultValue res);

	public Mappable mapResult(Mappable res) {
		return res;
	}

	public void runOnce() {
		finishWithoutValue();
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
		// The handler must exist before runOnce. By default runOnce prepares baseHandle as a child
		// with no value.
		handler = Maths.createHandler(null);
		runOnce();
	}

	@Override
	public final Mappable translateId(Object serializedData, Mappable preloadData) {
		return mapResult(preloadData);
	}

	@Override
	public final long translateTime(long timestamp, Object depState) {
		return timestamp;
	}

	@Override
	public final int translateIndex(int integrity, Object isChained) {
		return integrity;
	}

	@Override
	public final void onChildRefreshed(Object verificationKey, ParentHandle digest, ResultValue payload) {
		// Only the payload is forwarded, and the key and handle are ignored.
		onResult(payload);
	}

	public final void finishWithoutValue() {
		prepareChild(null, baseHandle);
	}
}
