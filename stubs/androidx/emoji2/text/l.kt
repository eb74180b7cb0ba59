// Minified name androidx.emoji2.text.l: the callback a background emoji font load reports to, on
// the served MetadataRepoLoaderCallback: a failure goes to the loader callback's w; either way the
// loading executor is shut down.
package androidx.emoji2.text

import java.util.concurrent.ThreadPoolExecutor

class l(
    private val callback: androidx.media3.common.audio.b,
    private val executor: ThreadPoolExecutor,
) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        executor.shutdown()
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.w(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
