package com.garlano.mytunerlib.device

import android.os.Build
import com.garlano.mytunerlib.labels.PlainName
import com.garlano.mytunerlib.text.codec.StringDecoder
import java.util.UUID
import kotlin.jvm.internal.Lambda

class ValueSupplier(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        // A kind outside 0 to 2 falls through to a new PlainName. The shared instances in the
        // companion are reused, but each call still gives a fresh value.
        return when (kind) {
            0 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            1 -> {
                // Keeps the UUID layout with every letter and digit replaced by "0"
                val uuid = UUID.randomUUID().toString()
                val chars = ArrayList<Any>(uuid.length)
                for (i in 0 until uuid.length) {
                    val ch = uuid[i]
                    // Only the hyphen positions of the random UUID survive, so the output never
                    // varies between calls.
                    chars.add(if (Character.isLetterOrDigit(ch)) "0" else ch)
                }
                chars.joinToString("")
            }
            2 -> StringDecoder.decodeString("filter_selected_id")
            else -> PlainName(UUID.randomUUID().toString())
        }
    }

    companion object {
        @JvmField
        val IS_ANDROID_12 = ValueSupplier(0, 0)

        @JvmField
        val ZEROED_ID = ValueSupplier(0, 1)

        @JvmField
        val SELECTED_FILTER_ID = ValueSupplier(0, 2)

        @JvmField
        val NEW_REQUEST_ID = ValueSupplier(0, 3)

        // The names ConfigStore reads them under.
        @JvmField
        val newId = NEW_REQUEST_ID

        @JvmField
        val randomId = ZEROED_ID
    }
}
