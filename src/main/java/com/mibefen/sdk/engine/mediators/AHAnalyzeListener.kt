package com.mibefen.sdk.engine.mediators

import com.mibefen.sdk.engine.listeners.AdIncidentInfo

/** Hears the result of each ad's analysis. */
interface AHAnalyzeListener {
    fun onAdAnalyzed(result: AdAnalysisResult, adIncidentInfo: AdIncidentInfo)
}
