/*
 * Checks TaggedAction, whose integer kind and payload decide what each method does. create builds
 * one entry per group item, and accept adds an item to a list builder. invoke either updates a
 * tally or passes the payload to a listener, depending on the kind. writeSample hands a buffer to
 * sample outputs, toPosition turns microseconds into a clamped sample index, and removeFromList
 * replaces the registry's list. Results go into got so their order can be compared.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TaggedActionTest {
   final List<Object> got = new ArrayList<>();

   @Test
   public void createBuildsEntryPerItemOfGroup() {
      Group group = new Group();
      group.size = 2;
      Settings s = new Settings();
      // Group size 2 means only the first two offsets, 10 and 20, are used, and 30 is ignored.
      for (Object o : new TaggedAction(0, s).create(4, group, new int[] {10, 20, 30})) {
         Entry e = (Entry)o;
         got.addAll(asList(e.env, e.group, e.index, e.settings, e.offset));
      }
      assertEquals(asList(4, group, 0, s, 10, 4, group, 1, s, 20), got);
   }

   @Test
   public void acceptAddsItem() {
      ListBuilder builder = EntryLists.builder();
      Item item = new Item();
      new TaggedAction(0, builder).accept(item);
      assertEquals(asList(item), builder.build());
   }

   @Test
   public void invokeDoesWhatItsKindSays() {
      Tally tally = new Tally();
      Snapshot snapshot = new Snapshot();
      Counts counts = new Counts();
      counts.primaryCount = 2;
      counts.secondaryCount = 3;
      // Kind 3 stores the snapshot, kind 4 adds the counts and kind 5 gets a null payload.
      new TaggedAction(3, snapshot).invoke(tally);
      new TaggedAction(4, counts).invoke(tally);
      new TaggedAction(4, counts).invoke(tally);
      new TaggedAction(5, null).invoke(tally);
      assertSame(snapshot, tally.snapshot);
      // Two kind-4 calls from zero give totals 4 and 6, so 4 * 10 + 6 = 46.
      assertEquals(46, tally.primaryTotal * 10 + tally.secondaryTotal);
      Listener listener = new Listener() {
         public void onSummary(Summary s) { got.add(s); }
         public void onAttributes(Attributes a) { got.add(a); }
         public void onDetails(Details d) { got.add(d); }
         public void onDescriptor(Descriptor d) { got.add(d); }
         public void onItems(List items) { got.add(items); }
      };
      Wrapper wrapper = new Wrapper();
      wrapper.owner = new Wrapper();
      wrapper.owner.summary = new Summary();
      Object[] payloads = {new Summary(), new Attributes(), new Details(), wrapper, new Descriptor(), asList()};
      // Kinds 8, 9, 10 and 12 pass their payloads to the listener in order, and kind 0 passes the
      // list. Kind 11 delivers the summary held by the wrapper's owner instead of the wrapper.
      int[] kinds = {8, 9, 10, 11, 12, 0};
      for (int i = 0; i < 6; i++) {
         new TaggedAction(kinds[i], payloads[i]).invoke(listener);
      }
      payloads[3] = wrapper.owner.summary;
      assertEquals(asList(payloads), got.subList(0, 6));
   }

   @Test
   public void writeSampleHandsBufferToOutputs() {
      Parser parser = new Parser();
      OutputSet set = new OutputSet();
      // Kind 16 writes through a Parser's outputs, and kinds 20 and 21 through an OutputSet; kind
      // 21 writes only to the first output.
      for (int kind : new int[] {16, 20, 21}) {
         AudioFrameReaderTest.Recorder a = new AudioFrameReaderTest.Recorder(), b = new AudioFrameReaderTest.Recorder();
         parser.outputs = set.outputs = new SampleOutput[] {a, b};
         ParsableBuffer buffer = new ParsableBuffer(4);
         buffer.data[1] = 9;
         buffer.position = 1;
         new TaggedAction(kind, kind == 16 ? parser : set).writeSample(70, buffer);
         assertEquals(asList("70 1 [9, 0, 0]"), a.samples);
         assertEquals(kind < 21 ? a.samples : asList(), b.samples);
      }
   }

   @Test
   public void toPositionClampsSampleIndexToStream() {
      StreamInfo info = new StreamInfo();
      info.sampleRate = 44100;
      info.totalSamples = 100000;
      TaggedAction a = new TaggedAction(0, info);
      // At 44100 Hz, 2000000 us is 88200 samples. 3000000 us would be 132300 samples, so it is
      // clamped to the last index, 99999, and a negative time clamps to 0.
      assertEquals(asList(88200L, 99999L, 0L), asList(a.toPosition(2000000), a.toPosition(3000000), a.toPosition(-1)));
   }

   @Test
   public void removeFromListSwapsInListWithoutFirstEqualEntry() {
      Registration r = new Registration();
      List<Object> old = asList("a", r, "b", r);
      Registry.entries = old;
      // asList gives a fixed-size list, and the assertions require it unchanged. Registry.entries
      // must therefore receive a new list without the first equal entry.
      new TaggedAction(0, r).removeFromList();
      assertEquals(asList("a", "b", r), Registry.entries);
      assertEquals(asList("a", r, "b", r), old);
   }
}
