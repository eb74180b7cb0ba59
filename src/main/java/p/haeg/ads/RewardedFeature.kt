package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

/** The rewarded ad's time limit; [presenter] is the network's object that shows it. */
class RewardedFeature(
    eventBus: EventBus?,
    scope: CoroutineScope,
    adContent: String,
    adSdk: AdSdk,
    featureNames: List<String>,
    val presenter: Any?,
    adView: Any?,
) : FormatFeature(eventBus, scope, adContent, adSdk, featureNames, adView, AdFormat.REWARDED)
