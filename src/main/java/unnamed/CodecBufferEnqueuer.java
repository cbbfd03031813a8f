package unnamed;

/** Queues input buffers to a codec. */
public interface CodecBufferEnqueuer {
}
