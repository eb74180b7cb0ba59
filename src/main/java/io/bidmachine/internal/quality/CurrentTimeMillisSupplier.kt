package io.bidmachine.internal.quality

/**
 * Supplies the current wall-clock time in milliseconds.
 */
object CurrentTimeMillisSupplier : () -> Long {
    /**
     * Wall-clock time, so it jumps if the device clock is changed.
     */
    override fun invoke(): Long = System.currentTimeMillis()

}
