/*
 * Converts between raw ad network strings and the sealed AdNetwork type, and maps each network to
 * package name prefixes. toAdNetwork parses incoming names: it drops a trailing "_native" and
 * accepts some casing variants, and any unmatched input becomes Unknown holding the original
 * string with its suffix intact. The other three functions are exhaustive `when` expressions with
 * no else branch, so a new AdNetwork subtype will not compile until each has a case. toAdNetwork
 * does have an else branch and would silently treat a new name as Unknown. The JvmName makes these
 * functions appear to Java as static methods of AdNetworkKt.
 */
@file:JvmName("AdNetworkKt")

package io.cloudx.sdk.internal

/**
 * Normalize ad network items to SDK's enum.
 */
internal fun String.toAdNetwork() =
    when (removeSuffix("_native")) {
        "testbidder", "cloudx" -> AdNetwork.CloudX
        "digitalTurbine", "digitalturbine" -> AdNetwork.DigitalTurbine
        "meta" -> AdNetwork.Meta
        "chartboost" -> AdNetwork.Chartboost
        "moloco" -> AdNetwork.Moloco
        "renlaRix", "renlarix" -> AdNetwork.RenlaRix
        "inmobi" -> AdNetwork.InMobi
        "vungle" -> AdNetwork.Vungle
        "loopMe", "loopme" -> AdNetwork.LoopMe
        "pubMatic", "pubmatic" -> AdNetwork.PubMatic
        "mintegral" -> AdNetwork.Mintegral
        "pangle" -> AdNetwork.Pangle
        "verve" -> AdNetwork.Verve
        "unityAds" -> AdNetwork.UnityAds
        "bidmachine", "bidMachine" -> AdNetwork.BidMachine
        "yandex" -> AdNetwork.Yandex
        "googleWaterfall" -> AdNetwork.GoogleWaterfall
        "ixnedor" -> AdNetwork.Ixnedor
        else -> AdNetwork.Unknown(this)
    }

/**
 * Gives the spelling used in bid requests. Every named network's string parses back to the same
 * network through toAdNetwork, but aliases collapse: "testbidder" parses to CloudX and is written
 * back as "cloudx".
 */
internal fun AdNetwork.toBidRequestString() =
    when (this) {
        AdNetwork.CloudX -> "cloudx"
        AdNetwork.DigitalTurbine -> "digitalTurbine"
        AdNetwork.Meta -> "meta"
        AdNetwork.Chartboost -> "chartboost"
        AdNetwork.Moloco -> "moloco"
        AdNetwork.RenlaRix -> "renlarix"
        AdNetwork.InMobi -> "inmobi"
        AdNetwork.Vungle -> "vungle"
        AdNetwork.LoopMe -> "loopme"
        AdNetwork.PubMatic -> "pubmatic"
        AdNetwork.Mintegral -> "mintegral"
        AdNetwork.Pangle -> "pangle"
        AdNetwork.Verve -> "verve"
        AdNetwork.UnityAds -> "unityAds"
        AdNetwork.BidMachine -> "bidmachine"
        AdNetwork.Yandex -> "yandex"
        AdNetwork.GoogleWaterfall -> "googleWaterfall"
        AdNetwork.Ixnedor -> "ixnedor"
        is AdNetwork.Unknown -> name
    }

/**
 * Maps AdNetwork enum to the third-party SDK's class package prefix.
 * Returns null for Unknown (no mapping defined).
 */
internal fun AdNetwork.sdkPackagePrefix(): String? = when (this) {
    // The CloudX prefix "io.cloudx" is also the start of this SDK's own io.cloudx.sdk packages and
    // of the io.cloudx.adapter packages below.
    AdNetwork.CloudX -> "io.cloudx"
    AdNetwork.Moloco -> "com.moloco.sdk"
    AdNetwork.Meta -> "com.facebook.ads"
    AdNetwork.PubMatic -> "com.pubmatic.sdk"
    AdNetwork.Pangle -> "com.bytedance.sdk.openadsdk"
    AdNetwork.BidMachine -> "io.bidmachine"
    AdNetwork.Mintegral -> "com.mbridge.msdk"
    AdNetwork.RenlaRix -> "com.renlarix.sdk"
    AdNetwork.Yandex -> "com.yandex.mobile.ads"
    AdNetwork.Vungle -> "com.vungle.ads"
    AdNetwork.UnityAds -> "com.unity3d.ads"
    AdNetwork.Verve -> "net.pubnative.lite.sdk"
    AdNetwork.GoogleWaterfall -> "com.google.android.gms.ads"
    AdNetwork.DigitalTurbine -> "com.fyber.inneractive.sdk"
    AdNetwork.Chartboost -> "com.chartboost.sdk"
    AdNetwork.InMobi -> "com.inmobi"
    AdNetwork.LoopMe -> "com.loopme"
    AdNetwork.Ixnedor -> "com.ixnedor.sdk"
    is AdNetwork.Unknown -> null
}

/**
 * Builds "io.cloudx.adapter.<name>." with all lowercase names, unlike some bid request strings
 * (UnityAds gives "io.cloudx.adapter.unityads." where the bid string is "unityAds"). The trailing
 * dot keeps a prefix match from catching a package whose name only begins with the same letters.
 * CloudX and Unknown return null because run is skipped.
 */
internal fun AdNetwork.toAdapterPackagePrefix() = when (this) {
    AdNetwork.CloudX -> null
    AdNetwork.Meta -> "meta"
    AdNetwork.BidMachine -> "bidmachine"
    AdNetwork.Mintegral -> "mintegral"
    AdNetwork.Pangle -> "pangle"
    AdNetwork.RenlaRix -> "renlarix"
    AdNetwork.Moloco -> "moloco"
    AdNetwork.PubMatic -> "pubmatic"
    AdNetwork.Yandex -> "yandex"
    AdNetwork.Vungle -> "vungle"
    AdNetwork.UnityAds -> "unityads"
    AdNetwork.Verve -> "verve"
    AdNetwork.GoogleWaterfall -> "googlewaterfall"
    AdNetwork.DigitalTurbine -> "digitalturbine"
    AdNetwork.Chartboost -> "chartboost"
    AdNetwork.InMobi -> "inmobi"
    AdNetwork.LoopMe -> "loopme"
    AdNetwork.Ixnedor -> "ixnedor"
    is AdNetwork.Unknown -> null
}?.run { "io.cloudx.adapter.$this." }
