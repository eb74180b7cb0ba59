package p.haeg.ads

/** Hears how the SDK's config download ended. */
interface InitResultListener {
    fun onResult(result: DownloadStatus?)
}
