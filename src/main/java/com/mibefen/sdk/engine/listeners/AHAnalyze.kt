package com.mibefen.sdk.engine.listeners

/** An app listener that also hears each ad's analysis result. */
interface AHAnalyze : AHListener {
    fun onAdAnalyzed(adAnalyzedInfo: AdAnalyzedInfo)
}
