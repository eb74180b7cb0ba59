// Minified name io.bidmachine.media3.common.util.e (the ad SDK's copy of media3's Consumer, held by
// no source file): takes one value.
package io.bidmachine.media3.common.util

interface e {
    fun accept(value: Any?)
}
