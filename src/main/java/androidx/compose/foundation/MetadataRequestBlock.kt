// Written for the build: the metadata request block of the merged group
// androidx.compose.foundation.b, in its own file because it calls the app's metadata API.
@file:JvmName("MetadataRequestBlock")
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.foundation

import com.garlano.ituner.media.service2.serviceWork
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The coordinator's metadata request (MediaPlaybackCoordinator.subscribeMetadata): on its
 * collector, asks the metadata API for [radioId]'s now-playing track with the device token
 * (serviceWork 1, a blocking call: the caller runs the flow on the IO dispatcher) and emits the
 * timed answer.
 */
fun b(deviceToken: String, radioId: Long, completion: Continuation<*>?): Function2<Any?, Continuation<Any?>, Any?> {
    val block: suspend (Any?) -> Unit = { collector ->
        (collector as FlowCollector<Any?>).emit(serviceWork(1, deviceToken, radioId))
    }
    return block as Function2<Any?, Continuation<Any?>, Any?>
}
