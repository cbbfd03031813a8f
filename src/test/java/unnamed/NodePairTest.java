/*
 * Exercises NodePair over two logging nodes, a and b, built with index 1. The tests cover starting
 * nodes, releasing a node together with the execution context it drove, running pending resets,
 * deciding whether a level's stream is usable, linking nodes to a level's stream, and reporting
 * target and readiness. Each Node appends its lifecycle callbacks to log, so the expected strings
 * show which callbacks ran and in what order. level holds token and next holds other, both at
 * index 1, with nothing at index 0.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import org.junit.Test;

public class NodePairTest {
	final StringBuilder log = new StringBuilder();

	class Node extends TaskNode {
		boolean done;
		public boolean isDone() { return done; }
		public void onStarted() { log.append("start "); }
		public void onStopped() { log.append("stop "); }
		public void onDisabled() { log.append("disable "); }
		public void reset() { log.append("reset "); }
	}

	final Node a = new Node(), b = new Node();
	final NodePair pair = new NodePair(a, b, 1);
	final Token token = new Token(), other = new Token();
	final TreeLevel level = new TreeLevel(), next = new TreeLevel();
	final ExecutionContext ctx = new ExecutionContext();
	/**
	 * A traversal with no flags set and no selections.
	 */
	final Traversal off = new Traversal(new boolean[2], new Selection[2]);

	{
		a.state = b.state = 1;
		level.tokens = new Token[] {null, token};
		next.tokens = new Token[] {null, other};
	}

	@Test
	public void startsOneNodeACallFirstNodeFirstUnlessItsFlagHoldsIt() {
		// With both nodes at state 1, each call starts one node: the first call starts a (b stays
		// at 1), the second starts b, and each logs start.
		pair.advanceState();
		assertEquals(1, b.state);
		pair.advanceState();
		assertEquals(2, b.state);
		a.state = b.state = 1;
		// With attrFlags 4, b is started while a stays at 1.
		pair.attrFlags = 4;
		pair.advanceState();
		assertEquals(1, a.state);
		b.state = 1;
		// With attrFlags 3, two calls start only a and leave b at 1, so four starts are logged in
		// all.
		pair.attrFlags = 3;
		pair.advanceState();
		pair.advanceState();
		assertEquals(1, b.state);
		assertEquals(2, a.state);
		assertEquals("start start start start ", log.toString());
	}

	@Test
	public void releaseStopsAndClearsTheNodeAndTheContextThatItDrove() {
		a.state = 2;
		a.stream = token;
		a.streamFormats = new NodeRef[0];
		a.streamFinal = true;
		a.holder.add(new NodeRef());
		a.lastResult = "r";
		ctx.activeNode = a;
		ctx.activeClock = "clock";
		// Releasing the started node calls onStopped then onDisabled, clears its stream fields and
		// reset time, and clears the context it was driving.
		pair.release(a, ctx);
		assertEquals(0, a.state);
		assertNull(a.stream);
		assertNull(a.streamFormats);
		assertFalse(a.streamFinal);
		assertTrue(a.holder.isEmpty());
		assertNull(a.lastResult);
		assertEquals(C.TIME_UNSET, a.lastResetTime);
		assertNull(ctx.activeNode);
		assertNull(ctx.activeClock);
		assertTrue(ctx.standalone);
		// A second release of the now disabled node logs nothing, while a node outside the pair is
		// refused.
		pair.release(a, ctx);
		assertEquals("stop disable ", log.toString());
		assertThrows(IllegalStateException.class, () -> pair.release(new Node(), ctx));
	}

	@Test
	public void pendingResetsRunOnlyOnDisabledNodes() {
		pair.pendingPrimary = pair.pendingSecondary = true;
		a.state = 0;
		a.holder.add(new NodeRef());
		// Only a, already disabled, is reset and has its holder emptied. b is still at state 1, so
		// its pending flag stays set.
		pair.updateFlags();
		assertTrue(a.holder.isEmpty());
		assertFalse(pair.pendingPrimary);
		assertTrue(pair.pendingSecondary);
		assertEquals("reset ", log.toString());
		assertThrows(IllegalStateException.class, () -> pair.flushPending(false));
	}

	@Test
	public void canUseChecksTheNodesStream() {
		assertTrue(pair.canUse(level, null));
		assertTrue(pair.canUse(level, a));
		a.stream = token;
		level.next = next;
		level.info.sameStreamNext = next.prepared = true;
		next.info.start = 10;
		a.readPosition = 9;
		// With a on the level's token and the next level prepared on the same stream, read
		// position 9 falls short of next's start 10, so a is not usable; at 10 it is.
		assertFalse(pair.canUse(level, a));
		a.readPosition = 10;
		assertTrue(pair.canUse(level, a));
		a.readPosition = Long.MIN_VALUE;
		level.info.sameStreamNext = false;
		// Long.MIN_VALUE passes once the next level no longer shares the stream.
		assertTrue(pair.canUse(level, a));
		TimedNode timed = new TimedNode() {
			public boolean isDone() { return false; }
		};
		timed.stream = token;
		level.info.sameStreamNext = true;
		// A TimedNode passes on this level's token or the next level's, but not on any other
		// token.
		assertTrue(pair.canUse(level, timed));
		timed.stream = other;
		assertTrue(pair.canUse(level, timed));
		timed.stream = new Token();
		assertFalse(pair.canUse(level, timed));
		NodePair.markStarted(timed, 7);
		assertTrue(timed.streamFinal);
		assertEquals(7, timed.finalEndTime);
	}

	@Test
	public void linkSwapsANonFinalStreamInPlace() {
		a.stream = b.stream = other;
		NodeRef ref = new NodeRef();
		// Returns 3: a's stream, other, is swapped for the level's token and takes its formats
		// from the selection at index 1.
		assertEquals(3, pair.attemptLink(a, level, new Traversal(new boolean[2], new Selection[] {null, new Selection(ref)}), ctx));
		assertSame(token, a.stream);
		assertArrayEquals(new NodeRef[] {ref}, a.streamFormats);
		Traversal on = new Traversal(new boolean[] {false, true}, new Selection[2]);
		// With the index-1 flag set and no selection, b is linked with an empty format array, and
		// linking again returns 1.
		assertEquals(3, pair.attemptLink(b, level, on, ctx));
		assertEquals(0, b.streamFormats.length);
		assertEquals(1, pair.attemptLink(b, level, on, ctx));
		// A final stream waits for the node to be done, then the node is released and reset.
		b.stream = other;
		NodePair.markStarted(b, 5);
		// After markStarted the stream is final, so linking returns 0 until b is done. Then b is
		// released, logging only disable since its state was 1, and reset because pendingSecondary
		// is set.
		assertEquals(0, pair.attemptLink(b, level, off, ctx));
		b.done = pair.pendingSecondary = true;
		assertEquals(1, pair.attemptLink(b, level, off, ctx));
		assertEquals(0, b.state);
		assertEquals("disable reset ", log.toString());
		// With attrFlags 2, a keeps stream other and linking still returns 1.
		pair.attrFlags = 2;
		a.stream = other;
		assertEquals(1, pair.attemptLink(a, level, off, ctx));
		assertSame(other, a.stream);
	}

	@Test
	public void targetsAndReadinessFollowTheFlags() {
		a.stream = token;
		pair.attrFlags = 4;
		// attrFlags 4, with a on the level's token, make the pair a target; attrFlags 3 do not.
		assertTrue(pair.isTarget(level));
		pair.attrFlags = 3;
		assertFalse(pair.isTarget(level));
		b.state = 0;
		assertFalse(pair.isReady());
		a.stream = null;
		b.stream = token;
		// With a off the stream and b on the token, attrFlags 3 make the pair a target and
		// attrFlags 0 do not.
		assertTrue(pair.isTarget(level));
		pair.attrFlags = 0;
		assertFalse(pair.isTarget(level));
		assertTrue(pair.isReady());
	}
}
