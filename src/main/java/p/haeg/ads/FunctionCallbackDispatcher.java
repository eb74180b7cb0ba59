package p.haeg.ads;

import android.app.Activity;
import android.webkit.WebView;

import com.mibefen.sdk.engine.AdBlockReason;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// Forwards a single-argument callback to the target selected by caseIndex
public final class FunctionCallbackDispatcher implements kotlin.jvm.functions.l {
    /**
     * Chooses the branch in invoke. The target must have the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public final int caseIndex;
    public final Object target;

    public FunctionCallbackDispatcher(Object target, int index) {
        this.caseIndex = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast per branch to a listener, a WebView, a Boolean or an AdBlockReason
        // array. A null Boolean throws NullPointerException when unboxed.
        switch (caseIndex) {
            case 0:
                return PaidEventAdapter.applyPaidEventListener((PaidEventAdapter) target, (OnPaidEventListener) o);
            case 1:
                return ((MaxInterstitialAdWrapper) target).onBeforeForceClose(o);
            case 2:
                return DisplayWebViewAdapter.onWebViewFound((DisplayWebViewAdapter) target, (WebView) o);
            case 3:
                return AdManagerPaidEventAdapter.applyPaidEventListener((AdManagerPaidEventAdapter) target, (OnPaidEventListener) o);
            case 4:
                return ((ObjectResultHandler) target).handleResult(o);
            case 5:
                return ((WebViewScanner.Callback) target).onWebViewFound((WebView) o);
            case 6:
                return ((AdMobInterstitialLoader) target).loadAdAsync(((Boolean) o).booleanValue());
            case 7:
                return LoadCallback.setPaidEventListener((InterstitialAd) target, (OnPaidEventListener) o);
            case 8:
                return ((MintegralRewardedAd) target).onWebViewLoaded((WebView) o);
            case 9:
                return ((AdMobRewardedAdapter) target).onWebViewReady((WebView) o);
            case 10:
                return ((ChartboostRewardedAdapter.WebViewCallback) target).onWebViewEvent((WebView) o);
            case 11:
                return GamInterstitialAdapter.setPaidListener((AdManagerInterstitialAd) target, (OnPaidEventListener) o);
            case 12:
                return ((GamInterstitialAdapter) target).scheduleRetry(((Boolean) o).booleanValue());
            case 13:
                // Used by InMobiInterstitialAdapter.extractWebView. The index there must match.
                return ((InMobiInterstitialAdapter.WebViewCallback) target).onWebViewFound((WebView) o);
            case 14:
                return ((AdMobRewardedWrapper) target).onLoadResult(((Boolean) o).booleanValue());
            case 15:
                return FallbackAdapter.onWebViewFound((FallbackAdapter) target, (WebView) o);
            case 16:
                return RewardedWebViewAdapter.onWebViewFound((RewardedWebViewAdapter) target, (WebView) o);
            case 17:
                return ((InterstitialWebViewAdapter.WebViewCallback) target).onWebViewFound((WebView) o);
            case 18:
                return ((AdAdapterBase) target).onAdBlocked((AdBlockReason[]) o);
            case 19:
                return ((AdSession2) target).handleResult(o);
            case 20:
                return ((LoadStateHandler) target).onLoadStateChanged(((Boolean) o).booleanValue());
            // Any index outside 0 to 20 reaches this branch and treats the target as a
            // MintegralInterstitialAdapter.
            default:
                return ((MintegralInterstitialAdapter) target).dispatchForceClose((Activity) o);
        }
    }
}
