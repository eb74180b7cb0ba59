package p.haeg.ads

/** What a feature calls once it has finished ([AdFeature.finish]). */
typealias OnDoneCallback = () -> Unit
