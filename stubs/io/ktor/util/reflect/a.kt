// Stand-in for the minified name io.ktor.util.reflect.a: the type of a request's body as ktor reads
// it (class and Kotlin type), the served TypeInfo.
package io.ktor.util.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KType

fun a(type: KClass<*>, kotlinType: KType?): TypeInfo = TypeInfo(type, type.java, kotlinType)
