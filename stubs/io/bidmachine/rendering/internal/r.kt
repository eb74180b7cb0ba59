// Stand-in (the ad SDK's renderer, not served) for the minified name io.bidmachine.rendering.internal.r:
// the kind of ad element that BackgroundTasksCoroutine.scheduleElement schedules (an element of
// controller.z). Nothing in the tree shows its members or calls scheduleElement; it is the type only.
package io.bidmachine.rendering.internal

interface r
