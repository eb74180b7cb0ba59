package sdk.network

/**
 * Resultado da análise de carregamento de página.
 */
data class LoadResult(
    val finalUrl: String,
    val navigationStartMs: Long,
    val pageLoadTimeMs: Long,
    val completed: Boolean,
    val resources: List<ARInterceptor.ResourceResult>,
    val navDnsMs: Long = -1,
    val navConnInitMs: Long = -1,
    val navTcpMs: Long = -1,
    val navTlsMs: Long = -1,
    val navTtfbMs: Long = -1,
    val navServiceAccessMs: Long = -1,
    val navTransferSizeBytes: Long = 0,
    val navProtocol: String = "",
    val errorCode: Int = 0,
    val error: String? = null,
) {
    /** Construtor para erro. */
    constructor(
        finalUrl: String,
        navigationStartMs: Long,
        pageLoadTimeMs: Long,
        completed: Boolean,
        errorCode: Int,
        error: String,
    ) : this(
        finalUrl = finalUrl,
        navigationStartMs = navigationStartMs,
        pageLoadTimeMs = pageLoadTimeMs,
        completed = completed,
        resources = emptyList(),
        errorCode = errorCode,
        error = error,
    )
}
