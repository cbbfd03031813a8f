package unnamed;

/** Tracing support; marker is read before a trace section begins. */
public final class TraceSupport {
   public static int marker;
}
