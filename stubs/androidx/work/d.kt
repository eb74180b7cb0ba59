// Minified name androidx.work.d: runnables R8 merged into one class, told apart by the selector.
// Written here: 5, the Facebook SDK's OpenID key fetch: reads the keys document at the URL,
// stores the key with the given id in the result cell and wakes the waiting caller.
package androidx.work

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class d(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val selector: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (selector) {
            5 -> {
                val result = b as Ref.ObjectRef<String?>
                val lock = d as ReentrantLock
                try {
                    val connection = (a as URL).openConnection() as HttpURLConnection
                    try {
                        val body = connection.inputStream.bufferedReader().use { it.readText() }
                        result.element = JSONObject(body).optString(c as String).ifEmpty { null }
                    } finally {
                        connection.disconnect()
                    }
                } catch (failure: Exception) {
                    // No key: the caller gets null once it stops waiting.
                } finally {
                    lock.lock()
                    try {
                        (e as Condition).signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            else -> throw UnsupportedOperationException("androidx.work.d $selector")
        }
    }
}
