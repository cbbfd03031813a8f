/*
 * Stores the varargs array as it is passed, without copying it; an out-of-range getRef throws.
 */
package unnamed;

public final class Selection {
	public final NodeRef[] refs;

	public Selection(NodeRef... refs) {
		this.refs = refs;
	}

	public int length() {
		return refs.length;
	}

	public NodeRef getRef(int index) {
		return refs[index];
	}
}
