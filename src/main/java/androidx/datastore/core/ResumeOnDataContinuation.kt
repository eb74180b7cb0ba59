@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the paused state of DataStoreInternal.readData. On resume, invokeSuspend stores the
 * outcome in rawResult, marks resumeLabel with its top bit, and calls readData again with this
 * same object.
 */
class ResumeOnDataContinuation(
    @JvmField val owner: DataStoreInternal,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var dataStore: DataStoreInternal? = null
    @JvmField var result: ReadResult? = null
    @JvmField var isWriting: Boolean = false
    @JvmField var rawResult: Any? = null
    @JvmField var resumeLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.rawResult = result.value
        // flags a resume so the callee reuses this continuation
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        // The false argument and this continuation let readData pick up from the fields saved
        // here.
        return owner.readData(false, this)
    }
}
