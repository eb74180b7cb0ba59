package p.haeg.ads

/**
 * One of the engine's configs that the config manager downloads and refreshes: whether it is on,
 * how often it refreshes, its download, and what follows a finished or reset round.
 */
interface ConfigService {
    fun enabled(): Boolean

    /** Milliseconds between two downloads; 0 or less asks for none. */
    fun refreshInterval(): Long

    suspend fun fetch(initResultListener: InitResultListener): DownloadStatus

    fun onFetchCompleted()

    fun reset()
}
