/*
 * Both schedulers are trampoline, so work runs queued on the calling thread.
 */
package io.vallelin.xlog.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class ImmediateSchedulerProvider : BaseSchedulerProvider {

  override fun io(): Scheduler = Schedulers.trampoline()

  override fun main(): Scheduler = Schedulers.trampoline()

}
