/*
 * Implements several callback interfaces, and payload's type depends on the method called and, for
 * invoke and writeSample, on kind. create builds one Entry per group member from Settings, accept
 * appends to a ListBuilder, toPosition maps a time to a sample index, and removeFromList takes a
 * Registration out of the shared registry.
 */
package unnamed;

import androidx.media3.common.C;
import java.util.ArrayList;
import java.util.List;

public final class TaggedAction implements Action, Callback, Hook, Sink {

	public final Object payload;
	public final int kind;

	/**
	 * The Origin and the extra value are ignored, and kind is always 5.
	 */
	public TaggedAction(final Origin source, final Object payload, final long extra) {
		this(5, payload);
	}

	@Override
	public EntryList create(final int env, final Group group, final int[] offsets) {
		final Settings settings = (Settings) payload;
		final ListBuilder resultBuilder = EntryLists.builder();
		for(int i = 0; i < group.size; ++i) {
			resultBuilder.add(new Entry(env, group, i, settings, offsets[i]));
		}
		return resultBuilder.build();
	}

	@Override
	public void accept(final Object o) {
		((ListBuilder)payload).add((Item) o);
	}

	@Override
	public void invoke(Object context) {
		// Kinds 3 to 5 take a Tally as context; kinds 8 to 12 and any other kind take a Listener,
		// and for other kinds the payload is passed as a list of items.
		switch (kind) {
			case 3:
				((Tally) context).snapshot = (Snapshot) payload;
				break;
			case 4:
				final Tally tally = (Tally) context;
				final Counts counts = (Counts) payload;
				// Kind 4 adds both counts to the tally's running totals.
				tally.primaryTotal += counts.primaryCount;
				tally.secondaryTotal += counts.secondaryCount;
				break;
			case 5:
				((Tally) context).getClass();
				break;
			case 8:
				((Listener) context).onSummary((Summary) payload);
				break;
			case 9:
				((Listener) context).onAttributes((Attributes) payload);
				break;
			case 10:
				((Listener) context).onDetails((Details) payload);
				break;
			case 11:
				((Listener) context).onSummary(((Wrapper) payload).owner.summary);
				break;
			case 12:
				((Listener) context).onDescriptor((Descriptor) payload);
				break;
			default:
				((Listener) context).onItems((List) payload);
				break;
		}
	}

	public void writeSample(final long timestamp, final ParsableBuffer buffer) {
		// Kind 16 takes its outputs from a Parser and kind 20 from an OutputSet; any other kind
		// passes the OutputSet's outputs to consumeFirst.
		switch (kind) {
			case 16 :
				SampleWriter.consume(timestamp, buffer, ((Parser)payload).outputs);
				break;
			case 20 :
				SampleWriter.consume(timestamp, buffer, ((OutputSet)payload).outputs);
				break;
			default:
				SampleWriter.consumeFirst(timestamp, buffer, ((OutputSet)payload).outputs);
		}
	}

	@Override
	public long toPosition(final long time) {
		final StreamInfo info = (StreamInfo) payload;
		// Microseconds times sample rate over one million: at 44100 Hz, 500000 us gives 22050,
		// then the result is clamped between 0 and totalSamples - 1.
		return Maths.clamp((time * info.sampleRate) / C.MICROS_PER_SECOND, 0, info.totalSamples - 1);
	}

	public void removeFromList() {
		final Registration item = (Registration) payload;
		synchronized (Registry.lock) {
			final Iterable entries = Registry.entries;
			// A new list is built under the registry lock and then assigned, so the previous list
			// object is not changed here.
			final ArrayList<Object> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
			// Drops only the first entry equal to the item.
			boolean removed = false;
			for (Object o : entries) {
				boolean keep = true;
				if (!removed && kotlin.jvm.internal.Intrinsics.areEqual(o, item)) {
					removed = true;
					keep = false;
				}
				if (keep) {
					list.add(o);
				}
			}
			Registry.entries = list;
		}
	}

	public TaggedAction(final Origin source, final Object payload, final int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	public TaggedAction(final int kind, final Object payload) {
		this.kind = kind;
		this.payload = payload;
	}
}
