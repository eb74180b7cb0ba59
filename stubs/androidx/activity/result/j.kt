// Stand-in for the minified name androidx.activity.result.j: an activity result registry as the
// app's merged runnables read it: a_3 request code -> key, e key -> callback holder, d the keys
// launched and waiting, f results that came before their callback, g results parsed for a key.
package androidx.activity.result

import android.content.Intent

abstract class j {
    @JvmField val a_3: MutableMap<Int, String> = HashMap()
    @JvmField val e: MutableMap<String, androidx.activity.result.e?> = HashMap()
    @JvmField val d: MutableList<String> = ArrayList()
    @JvmField val f: MutableMap<String, Any?> = HashMap()
    @JvmField val g: MutableMap<String, Any?> = HashMap()

    /** Hands the result of the request [requestCode] to its callback or keeps it for later. */
    fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = a_3[requestCode] ?: return false
        val result = ActivityResult(resultCode, data)
        val callback = e[key]?.a
        if (callback != null && d.remove(key)) {
            callback.onActivityResult(result)
        } else {
            g.remove(key)
            f[key] = result
        }
        return true
    }
}
