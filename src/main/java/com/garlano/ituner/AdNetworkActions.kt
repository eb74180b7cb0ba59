package com.garlano.ituner

import com.garlano.coreprovider.ads.networks.digitalturbine.DtExchangeInitializer
import com.garlano.coreprovider.ads.networks.inmobi.InMobiGdprManager
import com.garlano.coreprovider.ads.networks.pubmatic.PubmaticInitializer
import com.garlano.coreprovider.consent.model.CmpConsentResult

// The ad networks' start and consent steps that MyApplication runs through runWithCrashlytics.
// Mintegral and Vungle have no SDK in this build: their steps have nothing to set; Pubmatic and DT Exchange
// take their consent here (their start steps are InitSdkLambda's, the running start's).

internal fun initInMobiAction(insideGdpr: Boolean, tcString: String?) {
    InMobiGdprManager.init(MyApplication.getInstance().adsConsent)
}

internal fun inMobiConsentChangedAction(result: CmpConsentResult) {
    if (result.allowPersonalizedAds) InMobiGdprManager.updateConsentAccepted() else InMobiGdprManager.updateConsentRejected()
}

internal val initMintegralAction: () -> Unit = {}

internal fun mintegralConsentChangedAction(application: MyApplication, isPersonalized: Boolean) {}

internal fun mintegralOutsideGdprAction(application: MyApplication, allowPersonalizedAds: Boolean) {}

internal val initPubmaticAction: () -> Unit = {}

internal fun pubmaticAction(triggeredByUser: Boolean, result: CmpConsentResult) {
    PubmaticInitializer.updateConsent(result)
}

internal val initDtExchangeAction: () -> Unit = {}

internal fun dtExchangeCmpConsentChangedAction(result: CmpConsentResult) {
    DtExchangeInitializer.updateConsent(result)
}

internal val initVungleAction: () -> Unit = {}

internal fun vungleConsentChangedAction(result: CmpConsentResult) {}

internal fun vungleOutsideGdprAction(allowPersonalizedAds: Boolean) {}
