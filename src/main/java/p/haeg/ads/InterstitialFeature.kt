package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

/** The interstitial's time limit. */
class InterstitialFeature(
    eventBus: EventBus?,
    scope: CoroutineScope,
    adContent: String,
    adSdk: AdSdk,
    featureNames: List<String>,
    adView: Any?,
) : FormatFeature(eventBus, scope, adContent, adSdk, featureNames, adView, AdFormat.INTERSTITIAL)
