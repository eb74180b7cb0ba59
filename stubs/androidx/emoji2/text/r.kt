// Minified name androidx.emoji2.text.r: the emoji font loader of a downloadable font request. b
// fetches the font through the served FontsContractCompat on its executor f (set under the lock
// d) and hands the emoji metadata it reads, or the failure, to the callback.
package androidx.emoji2.text

import android.content.Context
import androidx.core.provider.FontsContractCompat
import java.nio.ByteBuffer
import java.util.concurrent.Executor

class r(context: Context, private val request: androidx.core.provider.d) {
    private val context: Context = context.applicationContext

    @JvmField
    val d = Any()

    @JvmField
    var f: Executor? = null

    fun b(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val executor = synchronized(d) { f } ?: Executor { it.run() }
        executor.execute {
            try {
                val result = FontsContractCompat.fetchFonts(context, null, request.e)
                val font = result.fonts.firstOrNull()
                if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK || font == null ||
                    font.resultCode != FontsContractCompat.Columns.RESULT_CODE_OK
                ) {
                    throw RuntimeException("fetchFonts failed (${result.statusCode})")
                }
                val typeface = android.graphics.Typeface.Builder(
                    context.contentResolver.openFileDescriptor(font.uri, "r")!!.fileDescriptor
                ).build()
                val buffer: ByteBuffer = context.contentResolver.openInputStream(font.uri)!!.use {
                    ByteBuffer.wrap(it.readBytes())
                }
                callback.onLoaded(MetadataRepo.create(typeface, buffer))
            } catch (t: Throwable) {
                callback.onFailed(t)
            }
        }
    }
}
