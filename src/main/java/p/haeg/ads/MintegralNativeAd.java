/*
 * Wraps a native ad object weakly and builds its own holder from the adapter config registered for
 * the native format, the extra data's SDK and a fixed markup format. Loading, showing, the network
 * name and the placement id go through that holder, while size, unit, placement and network come
 * from the extra data. The container view is taken from the extra data, not from the wrapped
 * object. For markup, the extra data's ad info is preferred and the holder's key is the fallback.
 * destroy detaches the view listener, clears the reference, then releases the holder and the extra
 * data.
 */
package p.haeg.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class MintegralNativeAd extends DefaultAdListener {
    public final WeakReference<Object> adRef;
    public final MediatorExtraData adData;
    public final MintegralNativeHolder nativeHolder;

    public MintegralNativeAd(Object nativeObj, MediatorExtraData adInfo) {
        this.adRef = new WeakReference<>(nativeObj);
        this.adData = adInfo;
        // The registered adapter is cast to MintegralNativeConfig, so a registry entry of another
        // type throws ClassCastException here.
        this.nativeHolder = new MintegralNativeHolder((MintegralNativeConfig) AdRegistry.getInstance().getAdapter(AdSdk.MINTEGRAL, AdFormat.NATIVE), adInfo.getSdk(), AdFormat.NATIVE, AdMarkupFormat.MINTEGRAL_NATIVE_OBJECT);
    }

    @Override
    public @Nullable AdDataFinder<?> getAdLoader() {
        return nativeHolder;
    }

    @Override
    public @NonNull AdSdk getSdk() {
        return AdSdk.MINTEGRAL;
    }

    @Override
    public @Nullable String getNetworkName() {
        return nativeHolder.getNetworkName();
    }

    @Override
    public void onAdLoaded(@Nullable Object adView) {
        // Loads a new weak reference around the given view, not the adRef stored at construction.
        nativeHolder.load(new WeakReference<>(adView));
    }

    @Override
    public void showAd() {
        nativeHolder.show();
    }

    @Override
    public void onHostResume(Activity activity) {
    }

    @Override
    public void onHostStart() {
    }

    @Override
    public AdType getAdType() {
        return AdType.NATIVE_AD;
    }

    @Override
    public @Nullable ViewGroup getAdContainer() {
        // Reads the view from the extra data; a value that is not a ViewGroup, including null,
        // gives null.
        if (adData.getAdView() instanceof ViewGroup) {
            return (ViewGroup) adData.getAdView();
        }
        return null;
    }

    @Override
    public @Nullable String getPlacementId() {
        // Comes from the holder's placement name, whereas getPlacement reads the extra data.
        return nativeHolder.getPlacementName();
    }

    @Override
    public @NonNull AdSize getAdFormat() {
        return adData.getAdSize(AdFormat.NATIVE);
    }

    @Override
    public @NonNull AdSdk getAdNetwork() {
        return adData.getSdk();
    }

    @Override
    public @NonNull String getAdUnitId() {
        return adData.getAdUnitId();
    }

    @Override
    public @Nullable String getPlacement() {
        return adData.getPlacement();
    }

    @Override
    public @Nullable String getErrorMessage() {
        return null;
    }

    @Override
    public @Nullable String getAdMarkup(@Nullable Object adObject) {
        // Ad info is keyed by network and SDK; TextUtils.isEmpty treats both null and "" as empty,
        // so either case falls back to the holder's key.
        if (!TextUtils.isEmpty(adData.getAdInfo(getAdNetwork(), getSdk()))) {
            return adData.getAdInfo(getAdNetwork(), getSdk());
        } else {
            return nativeHolder.getAdKey();
        }
    }

    @Override
    public @Nullable String getAdSource() {
        return null;
    }

    @Override
    public void destroy() {
        // Detach the listener first; after adRef.clear() the view is unreachable.
        if (adRef.get() != null && adRef.get() instanceof ViewGroup) {
            ((ViewGroup) adRef.get()).setOnHierarchyChangeListener(null);
        }
        adRef.clear();
        nativeHolder.release();
        adData.clear();
    }
}
