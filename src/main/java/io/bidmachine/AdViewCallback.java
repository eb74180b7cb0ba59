/*
 * Receives an ad view from the unified ad layer, attaches it to the ViewAdObject given at
 * construction and reports the outcome to the process callback.
 */
package io.bidmachine;

import android.view.View;

import io.bidmachine.unified.AdViewReceiver;
import io.bidmachine.utils.AdError;

import java.lang.ref.WeakReference;

public final class AdViewCallback
        extends androidx.compose.runtime.tooling.b
        implements AdViewReceiver {

    /**
     * Weak, so if the ViewAdObject has been collected before delivery, get() returns null and the
     * load is reported as a failure.
     */
    public final WeakReference<ViewAdObject> viewRef;

    public AdViewCallback(ViewAdObject viewAdObject,
                          AdProcessCallback processCallback) {
        super(processCallback, 20);
        this.viewRef = new WeakReference<>(viewAdObject);
    }

    @Override
    public void deliverAdView(View adView) {
        AdProcessCallback processCallback = (AdProcessCallback) this.b_3;
        ViewAdObject viewAdObject = viewRef.get();
        if (viewAdObject != null) {
            viewAdObject.setAdView(adView);
            processCallback.processLoadSuccess();
        } else {
            processCallback.processLoadFail(AdError.fromMessage("ViewAdObject is null"));
        }
    }

}
