// Stand-in for the minified name io.bidmachine.ads.networks.adaptiverendering.measurer.a: a
// runnable R8 merged from several (the kind picks one). Kind 9 is the subscribeOn task of
// NativeAdContainerView's maybe chain: on the scheduler's thread it subscribes the observer to the source
// (the first value of an observable, operators.observable.i).
package io.bidmachine.ads.networks.adaptiverendering.measurer;

public final class a implements Runnable {
    private final Object observer;
    private final Object source;
    private final int kind;

    public a(Object observer, Object source, boolean flag, int kind) {
        this.observer = observer;
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void run() {
        ((io.reactivex.internal.operators.observable.i) source).a((io.reactivex.j) observer);
    }
}
