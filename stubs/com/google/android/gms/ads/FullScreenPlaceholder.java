// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry here). Shows a full-screen
// ad as a solid view over the activity's content: showing reports the impression and a paid event
// of zero, and a tap on it counts as a click and closes it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class FullScreenPlaceholder {
    private FullScreenPlaceholder() {
    }

    static void show(Activity activity, FullScreenContentCallback callback, OnPaidEventListener paid) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "No window to show in", "com.google.android.gms.ads"));
            }
            return;
        }
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        ad.setContentDescription("Ad");
        ad.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
            root.removeView(v);
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paid != null) {
            paid.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 0L));
        }
    }
}
