/*
 * Holds the paused state of LockHolder.tryLock between suspensions. On resume, invokeSuspend
 * stores the outcome in rawResult, sets the top bit of resumeLabel, and calls tryLock again with
 * this same object so it can continue from the saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package androidx.datastore.core

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class AcquireLockContinuation(
    @JvmField val owner: LockHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var mutex: Mutex? = null
    @JvmField var lockedFlag: Boolean = false
    @JvmField var rawResult: Any? = null
    @JvmField var resumeLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.rawResult = result.value
        // flags a resume so the callee reuses this continuation
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        // The null first argument and this continuation make tryLock resume its earlier call.
        return owner.tryLock(null, this)
    }
}
