/*
 * Wraps System.currentTimeMillis as a plain () -> Long function value.
 */
package sdk.network

object CurrentTimeMillisFunction: () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
