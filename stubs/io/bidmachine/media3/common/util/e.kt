// Minified name io.bidmachine.media3.common.util.e (the ad SDK's copy of media3's Consumer, not in
// the first commit): takes one value.
package io.bidmachine.media3.common.util

interface e {
    fun accept(value: Any?)
}
