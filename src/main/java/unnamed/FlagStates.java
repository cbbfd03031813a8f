/*
 * Four independent mutable values, each created with the holder and starting null.
 */
package unnamed;

public final class FlagStates {
   public final MutableValue firstFlag = new MutableValue();
   public final MutableValue secondFlag = new MutableValue();
   public final MutableValue thirdFlag = new MutableValue();
   public final MutableValue fourthFlag = new MutableValue();
}
