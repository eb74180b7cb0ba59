package com.cyleren.sdk.api.models

/**
 * The icon of an [AssistantAnalysisResult]: the result writes only its [code] into its JSON.
 */
data class AnalysisIcon(val code: Int)
