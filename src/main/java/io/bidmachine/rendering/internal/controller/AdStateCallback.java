/*
 * Result callback for an ElementController and a tag. A true result schedules an ActionInvoker
 * using the controller's state holder state and dispatcher. Every delivered result then notifies
 * the controller's state listener if one is set. Errors are passed to a static helper, and the
 * listener is not notified.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.state.LazyStateHolder;
import io.bidmachine.util.ResultCallback;

import kotlinx.coroutines.e0;

public final class AdStateCallback implements ResultCallback {
    public final ElementController controller;
    public final String tag;

    public AdStateCallback(ElementController elementController, String tag) {
        this.controller = elementController;
        this.tag = tag;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a non-null Boolean; any other value throws on the cast or on
        // unboxing.
        boolean booleanValue = ((Boolean) result).booleanValue();
        ElementController elementController = this.controller;
        LazyStateHolder lazyStateHolder = elementController.stateHolder;
        if (booleanValue) {
            e0.D(lazyStateHolder.getState(), lazyStateHolder.config.dispatcher(), null, new ActionInvoker(elementController, this.tag, null, 0), 2);
        }
        ElementStateListener stateListener = elementController.listener;
        if (stateListener != null) {
            stateListener.onStateUpdated();
        }
    }

    @Override
    public final void onError(Throwable error) {
        com.bumptech.glide.d.f(error);
    }
}
