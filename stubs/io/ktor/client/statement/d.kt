// Minified name io.ktor.client.statement.d: a response body with the type it is to be read as (the
// served HttpResponseContainer's pair); a.a is the wanted class.
package io.ktor.client.statement

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass

class d(@JvmField val a: Info, @JvmField val b: Any) {
    class Info(@JvmField val typeInfo: TypeInfo) {
        val a: KClass<*>
            get() = typeInfo.type
    }
}
