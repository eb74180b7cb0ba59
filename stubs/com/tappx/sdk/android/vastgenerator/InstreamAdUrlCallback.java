// Stand-in for com.tappx.sdk.android.vastgenerator.InstreamAdUrlCallback (Tappx not served): told
// an instream ad's URL, or that none could be made.
package com.tappx.sdk.android.vastgenerator;

import com.tappx.sdk.android.TappxAdError;

public interface InstreamAdUrlCallback {
    void onInstreamAdUrlLoaded(String url);

    void onInstreamAdLoadFailed(TappxAdError error);
}
