package unnamed;

/** A source of the current time, handed to the parts that poll or combine times. */
public interface TimeSource {
}
