/*
 * Backs io with RxJava's io thread pool and main with Android's main thread.
 */
package io.vallelin.xlog.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : BaseSchedulerProvider {

  override fun io(): Scheduler = Schedulers.io()

  override fun main(): Scheduler = AndroidSchedulers.mainThread()

}
