/*
 * Keeps both arrays as they are passed, indexed by slot. A slot past the end of enabled throws.
 */
package unnamed;

/** Per slot: whether it is enabled and its selection, if any. */
public final class Traversal {
	public final boolean[] enabled;
	public final Selection[] selections;

	public Traversal(boolean[] enabled, Selection[] selections) {
		this.enabled = enabled;
		this.selections = selections;
	}

	public boolean isEnabled(int slot) {
		return enabled[slot];
	}
}
