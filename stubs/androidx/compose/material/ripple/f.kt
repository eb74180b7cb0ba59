// Minified name androidx.compose.material.ripple.f: the app's R8 gave it to a group of compiled flow
// collectors, one selector per collector, that the flow transforms (FlowTransform) put between a
// flow and its collector. Written for the build: 14 runs its block on each value, then hands the
// value on (the served onEach does the same); 2 turns the metadata API's timed answers into tracks;
// 1 hands a ripple (r) each interaction; 13 hands values on while its predicate holds and then
// ends the collection with the flow's abort (the served takeWhile does the same); the others that
// are built with their downstream collector first hand each value on as it comes. Selectors built
// otherwise (a renderer's state) are not written yet and throw
// UnsupportedOperationException naming themselves.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.material.ripple

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class f(@JvmField val a_3: Int, @JvmField val b_3: Any?, @JvmField val c_3: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when {
            a_3 == 1 -> (b_3 as r).a(value as androidx.compose.foundation.interaction.Interaction)
            a_3 == 14 -> {
                (c_3 as suspend (Any?) -> Any?).invoke(value)
                (b_3 as FlowCollector<Any?>).emit(value)
            }
            a_3 == 13 -> {
                if ((b_3 as suspend (Any?) -> Any?).invoke(value) == true) {
                    (c_3 as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            // 2 (the coordinator's metadata answers; c_3 the country code the
            // subscription is keyed by): an answer of the metadata API becomes the track the
            // session shows, from the time of the answer; other values go on as they are. The artwork
            // goes third, where the session reads a track's artwork (MetadataUpdateLambda's `album`,
            // as MetadataResponse orders an answer).
            a_3 == 2 && value is com.garlano.ituner.media.service2.dependencies.metadata.TimedMetadata && value.metadata != null -> {
                val answer = value.metadata!!
                (b_3 as FlowCollector<Any?>).emit(
                    com.garlano.ituner.media.service2.dependencies.metadata.TrackMetadata(
                        answer.artistName, answer.trackName, answer.artworkUrlLarge, answer.artworkUrlLarge, answer.itunesSongId,
                        value.timestamp ?: java.util.Date(), answer.previewUrl,
                    )
                )
            }
            b_3 is FlowCollector<*> -> (b_3 as FlowCollector<Any?>).emit(value)
            else -> throw UnsupportedOperationException("androidx.compose.material.ripple.f $a_3")
        }
    }

    /** emit in its compiled form, which the telephony store's resume frames call with their own continuation. */
    @JvmName("emitCompiled")
    fun emit(value: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        kotlinx.coroutines.callSuspend(continuation) { emit(value) }
}
