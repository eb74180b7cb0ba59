// Stand-in for the minified name androidx.activity.result.e: a registered key's callback holder.
package androidx.activity.result

class e(@JvmField val a: ActivityResultCallback<Any?>?)
