/*
 * Holds one analysis result and turns it into a JSON object. Each enum-like field is written as
 * its code, and the solutions are written as an array of their codes.
 */
package com.cyleren.sdk.api.models

import com.cyleren.BundleHelper
import org.json.JSONObject

data class AssistantAnalysisResult(
    val priority: Int,
    val resultCode: Int,
    val category: AnalysisCategory,
    val explanation: AnalysisExplanation,
    val icon: AnalysisIcon,
    val solutions: List<AnalysisSolution>,
) {
    fun toJson(): JSONObject {
        val result = JSONObject()
        result.put("priority", priority)
        result.put("result_code", resultCode)
        result.put("category", category.code)
        result.put("explanation", explanation.code)
        result.put("icon", icon.code)
        // The solutions are mapped to their codes, keeping list order, before conversion.
        result.put("solutions", BundleHelper.toJsonArray(solutions.map { it.code }))
        return result
    }

    companion object
}
