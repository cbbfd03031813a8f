/*
 * Base class for stream-reading nodes. Subclasses decide isDone, and the lifecycle hooks default
 * to doing nothing. replaceStream swaps only the formats and the stream. It leaves readPosition,
 * holder and streamFinal as they were, and ignores the times and the key.
 */
package unnamed;

import java.util.ArrayList;

/** A node that reads a stream: state 0 is disabled, 1 enabled and 2 started. */
public abstract class TaskNode {
	public int state;
	public Token stream;
	public NodeRef[] streamFormats;
	// Set once no stream follows the current one.
	public boolean streamFinal;
	// What the node has read from its stream.
	public final ArrayList<NodeRef> holder = new ArrayList<>();
	// Long.MIN_VALUE once the whole stream is read.
	public long readPosition;
	public Object lastResult;
	public long lastResetTime;

	public abstract boolean isDone();

	/**
	 * True only when readPosition holds the Long.MIN_VALUE marker.
	 */
	public boolean isStreamDrained() {
		return readPosition == Long.MIN_VALUE;
	}

	/** Goes on reading from stream, whose refs are formats, in place of the current stream. */
	public void replaceStream(NodeRef[] formats, Token stream, long startTime, long offset, Object key) {
		this.streamFormats = formats;
		this.stream = stream;
	}

	public void onStarted() {
	}

	public void onStopped() {
	}

	public void onDisabled() {
	}

	public void reset() {
	}
}
