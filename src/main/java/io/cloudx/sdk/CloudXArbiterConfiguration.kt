/*
 * Holds an immutable bid list made through Builder, which takes a list or varargs and copies the
 * bids on creation and again in build.
 */
package io.cloudx.sdk

class CloudXArbiterConfiguration private constructor(
    val bids: List<CloudXArbiterBid>,
) {
    class Builder(bids: List<CloudXArbiterBid>) {

        constructor(vararg bids: CloudXArbiterBid) : this(bids.asList())

        private val bids = bids.toList()

        fun build() = CloudXArbiterConfiguration(bids.toList())
    }

    companion object {
        @JvmStatic
        fun builder(bids: List<CloudXArbiterBid>) = Builder(bids)

        @JvmStatic
        fun builder(vararg bids: CloudXArbiterBid) = Builder(*bids)
    }
}
