package com.cyleren.sdk.api.models

/**
 * The category of an [AssistantAnalysisResult]: the result writes only its [code] into its JSON.
 */
data class AnalysisCategory(val code: Int)
