/*
 * Supplies swappable schedulers for background work and main-thread results.
 */
package io.vallelin.xlog.scheduler

import io.reactivex.Scheduler

interface BaseSchedulerProvider {

  fun io(): Scheduler

  fun main(): Scheduler

}
