/*
 * Groups per-URL browsing results with an execution status that defaults to SUCCESS.
 */
package sdk.data.model.webbrowsing

import sdk.data.model.stats.TestExecutionResult

data class WebBrowsingResult(
    val urlResults: List<WebBrowsingUrlResult>,
    val testExecutionResult: TestExecutionResult = TestExecutionResult.SUCCESS
) {
    companion object {
        /**
         * Gives an empty URL list with the given status.
         */
        fun failed(result: TestExecutionResult = TestExecutionResult.FAILED_EXECUTION) =
            WebBrowsingResult(emptyList(), result)
    }
}
