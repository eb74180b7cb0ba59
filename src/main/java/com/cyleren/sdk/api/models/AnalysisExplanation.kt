package com.cyleren.sdk.api.models

/**
 * The explanation of an [AssistantAnalysisResult]: the result writes only its [code] into its JSON.
 */
data class AnalysisExplanation(val code: Int)
