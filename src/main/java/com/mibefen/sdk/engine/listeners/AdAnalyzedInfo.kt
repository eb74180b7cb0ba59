package com.mibefen.sdk.engine.listeners

import com.mibefen.sdk.engine.diagnostic.AHAdAnalyzedResult

/** The result of one ad's analysis. */
class AdAnalyzedInfo(val result: AHAdAnalyzedResult)
