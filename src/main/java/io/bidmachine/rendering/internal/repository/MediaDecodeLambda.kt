/*
 * Loads media for a coroutine, with caseIndex choosing the path. Case 0 decodes with RGB_565
 * options and dispatches on the state's type. Any other case accepts only w1 states and returns a
 * failed Result for everything else.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.bidmachine.rendering.model.e1
import io.bidmachine.rendering.model.q
import io.bidmachine.rendering.model.w1
import kotlinx.coroutines.CoroutineScope

class MediaDecodeLambda(
    val state: e1,
    val source: l,
    val owner: Any?,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (caseIndex == 0) {
            val opts = BitmapFactory.Options().apply {
                // RGB_565 stores two bytes per pixel and no alpha, so it uses half the memory of
                // ARGB_8888.
                inPreferredConfig = Bitmap.Config.RGB_565
                inJustDecodeBounds = false
            }
            return when (val s = state) {
                is w1 -> source.e(s, owner, opts)
                is q -> source.d(s, opts)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return when (val s = state) {
            is w1 -> source.f(s, owner)
            else -> Result.failure<Any?>(Exception("Unsupported media source type: $s"))
        }
    }
}
