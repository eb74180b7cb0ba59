// Minified name androidx.media.h as the Unity Ads SCAR adapters use it: the adapter base,
// holding the callback to Unity Ads (`e_3`) and the loaded ads by placement (`c`, which an ad's load
// listener fills); `a` builds a banner, `b` a rewarded ad, `c` an interstitial.
package androidx.media;

import android.content.Context;

import com.unity3d.scar.adapter.common.scarads.c;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

public abstract class h {
    public Object e_3;
    public final ConcurrentHashMap<Object, Object> c = new ConcurrentHashMap<>();

    public h(com.unity3d.scar.adapter.common.c callback) {
        this.e_3 = callback;
    }

    public abstract void a(Context context, BannerView unityBannerView, c scarAdInfo, int width, int height, ScarBannerAdHandler handler);

    public abstract void b(Context context, c scarAdInfo, ScarRewardedAdHandler handler);

    public abstract void c(Context context, c scarAdInfo, ScarInterstitialAdHandler handler);
}
