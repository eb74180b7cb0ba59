// Minified helper io.bidmachine.util.conversion.a (R8 merged): t gives the id a hashed-key
// preference file is keyed with, a SHA-256 of the app's package and the file's namespace.
package io.bidmachine.util.conversion

import android.content.Context
import java.security.MessageDigest

object a {
    @JvmStatic
    fun t(context: Context, namespace: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("${context.packageName}:$namespace".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
