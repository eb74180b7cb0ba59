// Stand-in for the minified name io.bidmachine.core.i (BidMachine not served): a network request
// of the SDK as its delivery task reads it: its callback, the state it ended in, its result or its
// error; _access$100 marks it delivered; cancel stops delivery.
package io.bidmachine.core;

public class i {
    /** Told a request's result (onSuccess) or error (d). */
    public interface Callback {
        void onSuccess(Object result);

        void d(Object error);
    }

    public Callback callback;
    public h currentState;
    public Object requestResult;
    public Object errorResult;
    private volatile boolean canceled;
    private boolean delivered;

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    public static void _access$100(i request) {
        request.delivered = true;
    }
}
