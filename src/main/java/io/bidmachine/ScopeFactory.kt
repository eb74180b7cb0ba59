package io.bidmachine

import kotlin.jvm.internal.Lambda

// Supplies a new coroutine scope each time it is invoked.
class ScopeFactory(arity: Int) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Any {
        return kotlinx.coroutines.e0.b(
            kotlin.coroutines.i.a(kotlinx.coroutines.e0.e(), kotlinx.coroutines.scheduling.d.c)
        )
    }

    companion object {

        /**
         * This is the shared instance, with arity 0 matching Function0, which takes no arguments.
         */
        @JvmField
        val instance = ScopeFactory(0)
    }
}
