/*
 * Levels form a singly linked list. Each level's start time is info.start shifted by offset; for
 * example, 1000 and 500 give 1500.
 */
package unnamed;

/** One level of the tree: a token per slot, and a link to the next level. */
public final class TreeLevel {
	public Token[] tokens;
	public TreeLevel next;
	public boolean prepared;
	public final Info info = new Info();
	public long offset;

	public long startTime() {
		return info.start + offset;
	}

	public static final class Info {
		public long start;
		// Whether the next level reads the same streams.
		public boolean sameStreamNext;
		public Object key;
	}
}
