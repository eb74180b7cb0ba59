// Helper of the minified-name stand-ins (not a library class): a suspend block whose invocation
// returns the value its body computes, whatever block type the caller casts it to.
package standin.minified;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends SuspendBlockType {
    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object receiver, Continuation<? super Unit> completion) {
        return body(receiver, (Continuation<Object>) (Continuation<?>) completion);
    }
}
