// Helper of the minified-name stand-ins (not a library class): a suspend block whose invocation
// returns the value its body computes, whatever block type the caller casts it to.
package standin.minified;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class SuspendBlock extends SuspendBlockType {
    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return body(scope, (Continuation<Object>) (Continuation<?>) completion);
    }
}
