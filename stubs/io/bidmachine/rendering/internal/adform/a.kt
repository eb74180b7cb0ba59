// Stand-in (the ad SDK's renderer, not served) for the minified name
// io.bidmachine.rendering.internal.adform.a: one form an ad is rendered in, as the ad controller
// (controller.z) holds and logs it.
package io.bidmachine.rendering.internal.adform

interface a
