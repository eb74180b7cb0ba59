// Stand-in for the minified name kotlinx.coroutines.m: a cancellable continuation that the code
// resumes from callbacks, handing on to the served CancellableContinuationImpl. A kotlin.o or
// kotlin.p_2 outcome handed to resumeWith is unwrapped to the failure or value it holds.
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public class m<T> extends CancellableContinuationImpl<T> {
    public m(int resumeMode, Continuation<? super T> delegate) {
        super((Continuation<T>) delegate, resumeMode);
    }

    /** initCancellability */
    public void x() {
        initCancellability();
    }

    /** getResult: the outcome, or COROUTINE_SUSPENDED while it is still to come */
    public Object w() {
        return getResult();
    }

    /** cancel */
    public boolean a(Throwable cause) {
        return cancel(cause);
    }

    /** isCompleted */
    public boolean B() {
        return isCompleted();
    }

    /** resume with a value and what to do when it comes after a cancellation */
    public void g(T value, Function1<? super Throwable, Unit> onCancellation) {
        resume(value, onCancellation);
    }

    /** resumeUndispatched: resumes with Unit on the dispatcher's own thread, as a delay that ends */
    public void H(CoroutineDispatcher dispatcher) {
        resumeUndispatched(dispatcher, (T) Unit.INSTANCE);
    }

    @Override
    public void resumeWith(Object result) {
        if (result instanceof kotlin.o) {
            result = kotlin.ResultKt.createFailure(((kotlin.o) result).a);
        } else if (result instanceof kotlin.p_2) {
            Throwable failure = kotlin.p_2.a(result);
            result = failure != null ? kotlin.ResultKt.createFailure(failure) : ((kotlin.p_2) result).value;
        }
        super.resumeWith(result);
    }
}
