// Helper of the minified org.jsoup.helper.b (stand-in): reads a Kotlin Result that reached Java boxed.
package org.jsoup.helper

object ResultBox {
    /** The error of a boxed failed Result, else null. */
    @JvmStatic
    fun errorOf(boxed: Any?): Throwable? = (boxed as? Result<*>)?.exceptionOrNull()

    /** The value of a boxed Result (null for a failure), or [boxed] itself when it is no Result. */
    @JvmStatic
    fun valueOf(boxed: Any?): Any? = if (boxed is Result<*>) boxed.getOrNull() else boxed
}
