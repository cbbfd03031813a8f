/*
 * Immutable pair of start and end indices, checked on construction, with equality and hashing over
 * both fields.
 */
package unnamed;

public final class Interval {

	public final int startIndex;
	public final int endIndex;

	public Interval(final int start, final int end) {
		this.startIndex = start;
		this.endIndex = end;
		// Fields are set before the checks; start must not be negative and end must be at least
		// start, so Interval(3, 3) passes both.
		if (start < 0) Preconditions.fail("negative start index");
		if (end < start) Preconditions.fail("end index greater than start");
	}

	@Override
	public final boolean equals(final Object obj) {
		if(this == obj) return true;
		if(!(obj instanceof Interval)) return false;
		final Interval other = (Interval) obj;
		if(startIndex != other.startIndex) return false;
		return endIndex == other.endIndex;
	}

	@Override
	public final int hashCode() {
		// For (2, 5) the hash is 5 + 2 * 31 = 67.
		return endIndex + startIndex * 31;
	}

	@Override
	public final String toString() {
		return TextUtil.format(startIndex, endIndex, "Interval(start=", ", end=", ")");
	}
}
