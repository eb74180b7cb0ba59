package p.haeg.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewarded cache for Unity. It keeps the raw data found in the view tree, the CID parsed from it,
 * and the tag.
 */
public class UnityRewardedCache extends AdDataFinder<Object> {

    public String parsedCid;
    public String rawData;
    public UnityRewardedConfig rewardedAd;
    public String cachedTag = null;
    public final AdSdk adSdk;

    public UnityRewardedCache(@NonNull AdSdk adSdk) {
        rawData = null;
        this.adSdk = adSdk;
        initRewardedAd();
    }

    @Override
    public void resolveCache(@NonNull WeakReference<Object> loadedView) {
        if (rawData == null) {
            // Raw data is only looked up while unset, and it arrives through storeResult.
            ViewTagger.findViews(loadedView.get(),
                    rewardedAd.getViewDetails().getActualMd(adSdk, AdFormat.REWARDED),
                    this::requestCids);
        }
        // If rawData is still null, parseCid returns null and parsing is tried again on the next
        // call.
        if (parsedCid == null) {
            parsedCid = parseCid(rawData);
        }
    }

    private void storeResult(@Nullable ReflectionSearchResult holder) {
        rawData = holder != null ? ((String) holder.getObject()) : null;
    }

    @Override
    public void resetState() {
        initRewardedAd();
    }

    @Override
    public void clearCache() {
        // cachedTag is not cleared, so a tag survives clearCache.
        rawData = null;
        parsedCid = null;
    }

    @Override
    public Object getData() {
        return rawData;
    }

    @Nullable
    public final String parseCid(@Nullable String data) {
        if (data == null) {
            return null;
        }

        String regex = rewardedAd.getCidDetails().getReg();
        Matcher matcher = Pattern.compile(regex)
                                 .matcher(data);
        // Returns the text between the first and second '='. For example, "cid=abc" gives "abc"
        // and "a=b=c" gives "b". A match with no '=' throws.
        if (matcher.find() && matcher.group(0) != null) {
            return matcher.group(0)
                          .split("=")[1];
        }
        return null;
    }

    public final void initRewardedAd() {
        rewardedAd = (UnityRewardedConfig) AdRegistry.getInstance()
                                             .getConfig(AdSdk.UNITY, AdFormat.REWARDED);
    }

    @Override
    public String getCid() {
        return parsedCid;
    }

    private void requestCids(Set views) {
        TaskScheduler3.extractFromViews(
                AdMarkupFormat.UNITY_REWARDED_CID,
                views,
                rewardedAd.getCidDetails().getKey(),
                rewardedAd.getCidDetails().getMl(),
                rewardedAd.getCidDetails().getActualMd(adSdk, AdFormat.REWARDED),
                this::storeResult
        );
    }

    @Nullable
    @Override
    public String fetchTag(Object ignored) {
        // An empty or null tag is not treated as cached and is extracted again.
        if (!TextUtils.isEmpty(cachedTag)) {
            return cachedTag;
        }

        ReflectionSearchResult<String> holder = TaskScheduler3.extractValue(
                AdMarkupFormat.UNITY_REWARDED_TAG,
                ignored,
                rewardedAd.getTagDetails().getKey(),
                false,
                rewardedAd.getTagDetails().getMl(),
                rewardedAd.getTagDetails().getActualMd(adSdk, AdFormat.REWARDED)
        );

        if (holder == null) {
            return null;
        }

        // Only the first regex match is removed from the extracted value.
        cachedTag = holder.getObject()
                          .replaceFirst(rewardedAd.getTagDetails().getReg(), "");
        return cachedTag;
    }
}
