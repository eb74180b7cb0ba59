package sdk.data.model.webbrowsing

/**
 * The outcome of loading one URL in a web browsing test.
 */
data class WebBrowsingUrlResult(
    val completed: Boolean,
    val errorMessage: String?
)
