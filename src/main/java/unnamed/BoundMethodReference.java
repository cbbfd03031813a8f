/*
 * Adapts a Kotlin function call to AudioFocusManager.onFocusChanged on the bound receiver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Stands for AudioFocusManager.onFocusChanged(I)V on its receiver: each call hands it the focus change. */
public final class BoundMethodReference extends FunctionReferenceImpl implements Function1 {
   public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int syntheticFlags, int id) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object focusChange) {
      ((AudioFocusManager)this.receiver).onFocusChanged((Integer)focusChange);
      return Unit.INSTANCE;
   }
}
