package io.bidmachine.iab.utils;

/** Told how an MRAID command ended: onSuccess when it succeeded, then onComplete in every case. */
public interface MraidResultCallback {
    void onSuccess();

    void onComplete();
}
