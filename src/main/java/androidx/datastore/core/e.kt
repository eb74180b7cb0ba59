// Stand-in for the minified name androidx.datastore.core.e: the continuation frame of g.a
// (runMigrations). g.a reads and writes its fields: t the delivered result, v the label (sign bit
// set on a resumption), r and s the values kept across a suspension. On a resumption g.a continues
// at label 1 or 2, where it reads neither its list nor its API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package androidx.datastore.core

import kotlin.coroutines.jvm.internal.ContinuationImpl

class e(@JvmField val owner: g, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField var t: Any? = null
    @JvmField var v = 0
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        t = result.value
        v = v or Int.MIN_VALUE
        return g.a(owner, emptyList<Any?>(), resumedApi, this)
    }

    private companion object {
        val resumedApi = n { _, _ -> throw IllegalStateException("runMigrations resumed at label 0") }
    }
}
