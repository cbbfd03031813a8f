package unnamed;

public interface ExtractorSink {
   /** The output of track id; type 1 is audio. */
   SampleOutput track(int id, int type);
}
