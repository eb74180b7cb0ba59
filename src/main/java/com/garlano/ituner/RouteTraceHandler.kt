package com.garlano.ituner

/**
 * A request's expect-success answer: the flag it was made with. The variant says which request
 * option it answers (3: expectSuccess).
 */
class RouteTraceHandler(private val flag: Boolean, private val variant: Int) : () -> Boolean {
    override fun invoke(): Boolean = flag
}
