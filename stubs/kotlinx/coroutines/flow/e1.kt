// Stand-in for the minified name kotlinx.coroutines.flow.e1: a flow whose compiled block (called
// with the collector) emits its values, handing on to the served flow builder.
package kotlinx.coroutines.flow

import kotlinx.coroutines.invokeBlock

class e1(block: Function2<*, *, *>) : m<Any?>, Flow<Any?> by flow<Any?>({ invokeBlock(block, this) }) {
    /** A flow whose merged suspend block emits its values (the collector is the block's receiver). */
    constructor(block: standin.minified.SuspendBlockType) : this(block as Function2<*, *, *>)
}
