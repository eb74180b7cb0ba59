/*
 * A Runnable that hands a stored listener and error to one of two UnityAds methods. Mode 0 calls
 * UnityAds.e, and any other mode calls UnityAds.d.
 */
package com.unity3d.ads;

public final class c implements Runnable {
    public final IUnityAdsInitializationListener b;
    public final Throwable c;
    public final int a;

    public c(
        IUnityAdsInitializationListener listener,
        Throwable error,
        int mode
    ) {
        this.a = mode;
        this.b = listener;
        this.c = error;
    }

    @Override
    public final void run() {
        // Only mode 0 is matched, so values such as 1 or -1 all go to the default branch.
        switch (this.a) {
            case 0:
                UnityAds.e(this.b, this.c);
                return;

            default:
                UnityAds.d(this.b, this.c);
                return;
        }
    }
}
