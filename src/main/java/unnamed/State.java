package unnamed;

/** A state a suspending state machine moves on to. */
public interface State {
}
