package io.bidmachine.rendering.internal.view;

/** Told once when a countdown reaches its end. */
public interface CountdownListener {
    void onCountdownFinished();
}
