package com.cyleren.sdk.api.models

/**
 * The solution of an [AssistantAnalysisResult]: the result writes only its [code] into its JSON.
 */
data class AnalysisSolution(val code: Int)
