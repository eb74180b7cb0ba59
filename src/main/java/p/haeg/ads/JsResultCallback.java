package p.haeg.ads;

import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

/**
 * The result of an evaluateJavascript call, handed on to the handler the caller gives.
 */
public final class JsResultCallback<T> implements ValueCallback<T> {

    private final ValueCallback<T> handler;

    public JsResultCallback(@NonNull ValueCallback<T> handler) {
        this.handler = handler;
    }

    @Override
    public void onReceiveValue(T value) {
        handler.onReceiveValue(value);
    }
}
