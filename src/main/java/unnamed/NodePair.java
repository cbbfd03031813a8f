/*
 * Manages two TaskNodes that share one slot index, metadata, into a TreeLevel's token array and a
 * Traversal's selections; firstNode is always present, while the node in the field named primary
 * may be null. Node state 0 counts as inactive, 1 as enabled and 2 as started: advanceState moves
 * 1 to 2 with onStarted, revertCompleted moves 2 back to 1 with onStopped, and release ends at 0.
 * attrFlags picks which node is held in transition: 2 or 4 hold firstNode, 3 holds the other. The
 * pending flags ask for a reset that runs only once the matching node has reached state 0.
 */
package unnamed;

import androidx.media3.common.C;

import java.util.Objects;

public final class NodePair {
	public final TaskNode firstNode;
	public final int metadata;
	public final TaskNode primary;
	public int attrFlags;
	public boolean pendingPrimary;
	public boolean pendingSecondary;

	public NodePair(TaskNode primarySeed, TaskNode secondarySeed, int metaData) {
		firstNode = primarySeed;
		metadata = metaData;
		primary = secondarySeed;
		attrFlags = 0;
		pendingPrimary = false;
		pendingSecondary = false;
	}

	/**
	 * Only a started node, state 2, is changed: it goes back to 1 and onStopped is called; other
	 * states are left as they are.
	 */
	public static void revertCompleted(TaskNode node) {
		if (node.state == 2) {
			Assertions.checkState(node.state == 2);
			node.state = 1;
			node.onStopped();
		}
	}

	public static boolean isActive(TaskNode node) {
		return node.state != 0;
	}

	/**
	 * Marks the node's stream final; a TimedNode also stores the timestamp as its finalEndTime.
	 */
	public static void markStarted(TaskNode node, long timestamp) {
		node.streamFinal = true;
		if (node instanceof TimedNode) {
			final TimedNode timedNode = (TimedNode)node;
			Assertions.checkState(timedNode.streamFinal);
			timedNode.finalEndTime = timestamp;
		}
	}

	/**
	 * The node must belong to this pair, and an inactive node is left alone. If it is the
	 * context's active node, the context's clock and node are cleared and standalone is set first.
	 * A started node is stopped, then dropped to state 0 with its stream, formats, final flag,
	 * last result and reset time cleared, and onDisabled is called.
	 */
	public final void release(TaskNode node, ExecutionContext context) {
		Assertions.checkState(firstNode == node || primary == node);
		if (!isActive(node)) return;
		if (node == context.activeNode) {
			context.activeClock = null;
			context.activeNode = null;
			context.standalone = true;
		}
		revertCompleted(node);
		Assertions.checkState(node.state == 1);
		node.holder.clear();
		node.state = 0;
		node.stream = null;
		node.streamFormats = null;
		node.streamFinal = false;
		node.onDisabled();
		node.lastResult = null;
		node.lastResetTime = C.TIME_UNSET;
	}

	public final int countActive() {
		// Gives 0, 1 or 2, and a null second node counts as inactive.
		int count = isActive(firstNode) ? 1 : 0;
		final TaskNode second = primary;
		count += second != null && isActive(second) ? 1 : 0;
		return count;
	}

	/**
	 * Returns the node that reads this level's token at the slot, checking firstNode first; a null
	 * level, a null token or no match gives null.
	 */
	public final TaskNode findNodeFor(TreeLevel level) {
		if (level != null) {
			final Token tok = level.tokens[metadata];
			if (tok != null) {
				final TaskNode primary = firstNode;
				if (primary.stream == tok) return primary;
				final TaskNode second = this.primary;
				if (second != null && second.stream == tok) return second;
			}
		}
		return null;
	}

	/**
	 * A null node, or one with no stream, can always be used. A node that already reads this
	 * level's token qualifies if that token is null, its stream is drained, or the next level is
	 * prepared on the same stream and the node is timed, metadata, or has read up to the next
	 * level's start. Otherwise it qualifies only if some later level in the chain has the node's
	 * stream at this slot.
	 */
	public final boolean canUse(TreeLevel currentLevel, TaskNode node) {
		if (node == null) return true;
		final Token[] tokens = currentLevel.tokens;
		final int target = metadata;
		final Token tok = tokens[target];
		if (node.stream != null) {
			if (node.stream == tok) {
				if (tok == null) return true;
				if (node.isStreamDrained()) return true;
				final TreeLevel next = currentLevel.next;
				if (currentLevel.info.sameStreamNext && next != null && next.prepared
						&& (node instanceof TimedNode || node instanceof MetadataNode || node.readPosition >= next.startTime())) {
					return true;
				}
			}
			for (TreeLevel ancestor = currentLevel.next; ancestor != null; ancestor = ancestor.next) {
				if (Objects.equals(ancestor.tokens[target], node.stream)) return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * True when every active node reports done; with no active nodes the result is true.
	 */
	public final boolean allDone() {
		boolean ok = true;
		if (isActive(firstNode)) ok = firstNode.isDone();
		final TaskNode subPrimary = primary;
		if (subPrimary != null && subPrimary.state != 0) ok &= subPrimary.isDone();
		return ok;
	}

	public final boolean isInTransition() {
		final int v = attrFlags;
		return v == 2 || v == 4 || v == 3;
	}

	/**
	 * Flags 2 or 4 need firstNode to hold the level's token, and flag 3 needs the second node to
	 * hold it.
	 */
	public final boolean isTarget(TreeLevel level) {
		final int flags = attrFlags;
		boolean ok = (flags == 2 || flags == 4) && findNodeFor(level) == firstNode;
		ok |= flags == 3 && findNodeFor(level) == primary;
		return ok;
	}

	public final boolean hasNode(TreeLevel level) {
		return findNodeFor(level) != null;
	}

	public final boolean isReady() {
		final int flags = attrFlags;
		// With flags 0, 2 or 4 readiness follows firstNode; any other value reads the second
		// node's state, so that node must be non-null.
		if (flags != 0 && flags != 2 && flags != 4) {
			final TaskNode subPrimary = primary;
			return subPrimary.state != 0;
		}
		return isActive(firstNode);
	}

	/**
	 * true handles firstNode and false the second node; the node must already be in state 0, and
	 * the pending flag is cleared so each request resets the node once.
	 */
	public final void flushPending(boolean activatePrimary) {
		if (activatePrimary) {
			if (pendingPrimary) {
				final TaskNode node = firstNode;
				Assertions.checkState(node.state == 0);
				node.holder.clear();
				node.reset();
				pendingPrimary = false;
			}
		} else if (pendingSecondary) {
			final TaskNode node = primary;
			Assertions.checkState(node.state == 0);
			node.holder.clear();
			node.reset();
			pendingSecondary = false;
		}
	}

	// Returns 3 after replacing the node's stream, 0 while the node is not done, else 1.
	public final int attemptLink(TaskNode node, TreeLevel level, Traversal states, ExecutionContext ctx) {
		// A node held in transition by attrFlags is left unchanged. A node whose stream is not
		// final gets the slot's selection refs and the level's token, start time, offset and key.
		// A final node must be done before it is released; its pending reset is then flushed
		// unless the slot is enabled and the pair is out of transition.
		final Token[] tokens = level.tokens;
		if (node != null && node.state != 0) {
			if (node == firstNode) {
				if (attrFlags == 2 || attrFlags == 4) return 1;
			}
			if (node == primary && attrFlags == 3) return 1;
			final boolean changed = node.stream != tokens[metadata];
			final boolean targeted = states.isEnabled(metadata);
			if (targeted && !changed) return 1;
			if (!node.streamFinal) {
				final Selection selection = states.selections[metadata];
				// A null selection gives an empty ref array, so the loop below is skipped.
				NodeRef[] refs = new NodeRef[selection != null ? selection.length() : 0];
				for (int i = 0; i < refs.length; i++) refs[i] = selection.getRef(i);
				node.replaceStream(refs, tokens[metadata], level.startTime(), level.offset, level.info.key);
				return 3;
			}
			if (!node.isDone()) return 0;
			release(node, ctx);
			if (targeted && !isInTransition()) return 1;
			flushPending(node == firstNode);
		}
		return 1;
	}

	/**
	 * Runs each pending reset whose node is now in state 0.
	 */
	public final void updateFlags() {
		if (!isActive(firstNode)) {
			flushPending(true);
		}
		final TaskNode sub = primary;
		if (sub != null && sub.state == 0) {
			flushPending(false);
		}
	}

	/**
	 * Starts at most one node per call, firstNode first; flag 4 skips firstNode and flag 3 skips
	 * the second node.
	 */
	public final void advanceState() {
		if (firstNode.state == 1 && attrFlags != 4) {
			Assertions.checkState(firstNode.state == 1);
			firstNode.state = 2;
			firstNode.onStarted();
			return;
		}
		final TaskNode subPrimary = primary;
		if (subPrimary != null && subPrimary.state == 1 && attrFlags != 3) {
			Assertions.checkState(subPrimary.state == 1);
			subPrimary.state = 2;
			subPrimary.onStarted();
		}
	}
}
