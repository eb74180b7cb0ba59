package p.haeg.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mediator-side adapter for a GAM interstitial. It resolves the request id and reports whether the
 * ad still needs verification.
 */
public class GamInterstitialMediatorAdapter extends AdMediatorBase {

    public final GamInterstitialConfig adInfoProvider;
    public final MediatorExtraData adUnit;

    public final MediationAdRequest adHandler;

    public String cachedAdId;

    public GamInterstitialMediatorAdapter(Object interstitialAd, @Nullable List<String> adInfo, MediatorExtraData adWrapper, GamInterstitialConfig adInfoProvider, @Nullable EventBus eventBus) {
        super(adInfo, eventBus);
        setAdReference(new WeakReference<>(interstitialAd));
        this.adUnit = adWrapper;
        this.adInfoProvider = adInfoProvider;
        // adHandler gets a reference to the same ad object whenever a load arrives.
        this.adHandler = new MediationAdRequest(adInfoProvider, adWrapper.getMediatorSdk(), AdFormat.INTERSTITIAL, AdMarkupFormat.b2);
    }

    @Override
    public void onAdLoaded(@Nullable Object adObject) {
        if (adHandler != null && getAdReference() != null) {
            adHandler.setAd(getAdReference());
        }
        // Refreshed on every load from the unit's request id. It may be null, which lets
        // getAdRequestId try other sources.
        cachedAdId = adUnit.getAdRequestId(getMediatorSdk(), getAdSdk());
    }

    @Override
    public void release() {
        super.release();
        // Cleared so that a later request id lookup starts again.
        cachedAdId = null;
        adUnit.release();
    }

    @Override
    @NonNull
    public String getAdUnitId() {
        return adUnit.getAdUnitId();
    }

    @NonNull
    @Override
    public AdSdk getAdSdk() {
        return AdSdk.GAM;
    }


    @Nullable
    @Override
    public AdDataFinder<?> getAdHolder() {
        return adHandler;
    }

    @Override
    @Nullable
    public String getClickUrl() {
        return null;
    }

    @Override
    @Nullable
    public String getAdContent() {
        return adHandler != null ? adHandler.getAdContent() : null;
    }

    @Override
    public AdFilterData getFilterData() {
        return adHandler != null ? adHandler.getFilterData() : null;
    }

    @Override
    @NonNull
    public AdSize getAdSize() {
        return adUnit.getAdSize(AdFormat.INTERSTITIAL);
    }


    @Override
    @Nullable
    public String getCreativeId() {
        return null;
    }


    @NonNull
    @Override
    public AdSdk getMediatorSdk() {
        return adUnit.getMediatorSdk();
    }

    @Nullable
    public final String extractAdId(@NonNull String inAppDetailsString) {
        // The pattern is compiled from the config on every call.
        Pattern adUnitPattern = Pattern.compile(adInfoProvider.getAdIdConfig().getReg());
        Matcher matcher = adUnitPattern.matcher(inAppDetailsString);
        if (matcher.find() && matcher.group(0) != null) {
            // Returns the text between the first and second '=' of the whole match. Example:
            // "ad_id=abc" gives "abc", and "a=b=c" gives "b".
            return matcher.group(0).split("=")[1];
        }
        return null;
    }

    @Nullable
    @Override
    public String getPlacementId() {
        return adUnit.getPlacementId();
    }

    @NonNull
    @Override
    public String getAdRequestId(@Nullable Object adObject) {
        // Lookup order: resolver, then cached id, then parsing the ad details.
        String adId = AdIdResolver.resolve(getMediatorSdk(), adUnit);
        if (adId != null) {
            return adId;
        }

        if (!TextUtils.isEmpty(cachedAdId)) {
            return cachedAdId;
        }

        String inAppDetails = adInfoProvider.getAdDetails(adObject, getMediatorSdk(), AdFormat.INTERSTITIAL);
        if (inAppDetails != null) {
            // Caches the parsed id so later calls skip parsing. A miss stores null, so the next
            // call parses again.
            cachedAdId = extractAdId(inAppDetails);
        }
        return cachedAdId;
    }

    @Override
    public void setAdData(@Nullable String adInfo) {
        if (adHandler != null) {
            adHandler.setAdData(adInfo);
        }
    }

    @Override
    public boolean needsVerification() {
        // Needs verification unless the filter data says it is verified. Missing data counts as
        // needing it.
        if (adHandler != null) {
            AdFilterData params = adHandler.getFilterData();
            if (params != null) {
                return !params.isVerified();
            }
        }
        return true;
    }

    @Override
    public void reload() {
    }
}
