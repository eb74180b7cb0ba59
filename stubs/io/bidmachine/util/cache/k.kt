// Stand-in (the ad SDK is not served) for the minified name io.bidmachine.util.cache.k:
// the block the SDK's cache runs while it holds its mutex (foundation.gestures.m case 13), a
// compiled suspend block on the caller's scope.
package io.bidmachine.util.cache

typealias k = Function2<kotlinx.coroutines.c0, kotlin.coroutines.Continuation<Any?>, Any?>
