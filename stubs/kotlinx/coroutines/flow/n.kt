// Minified name kotlinx.coroutines.flow.n: the flow collector that a compiled flow body receives
// (androidx.compose.foundation.a kinds 26 and 28 read it as their receiver). The served
// FlowCollector under the minified name, so the collector a served flow hands in is one.
package kotlinx.coroutines.flow

typealias n = FlowCollector<Any?>
