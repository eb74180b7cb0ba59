/*
 * Contract for one ad network's banner: load it with consent, targeting and a callback, expose its
 * view, and destroy it.
 */
package com.garlano.coreprovider.ads.banners;

import android.app.Activity;
import android.view.View;

import com.garlano.android.fragment.BannerCallback;

public interface BannerAdapter {
    public String getName();
    public void load(Activity activity, Boolean consent, kotlin.Pair<String, String> customTargeting, BannerCallback callback);

    public void destroy();
    public View getBanner();
}
