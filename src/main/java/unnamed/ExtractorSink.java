/*
 * Hands out one sample output for each track id and type.
 */
package unnamed;

public interface ExtractorSink {
   /** The output of track id; type is a C.TRACK_TYPE_* value. */
   SampleOutput track(int id, int type);
}
