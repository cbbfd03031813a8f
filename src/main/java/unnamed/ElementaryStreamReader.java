/*
 * A reader that receives stream data through consume and timing through updateTimeUs.
 */
package unnamed;

public interface ElementaryStreamReader {
   void init(ExtractorSink sink, TrackIdGenerator idGenerator);

   void reset();

   void consume(ParsableBuffer data);

   void updateTimeUs(int flags, long timeUs);
}
