package io.vallelin.networkmodule.scheduler

/**
 * The network module names xlog's scheduler provider (not in the first commit under this
 * package), as it does BaseSchedulerProvider: one type under both names.
 */
typealias SchedulerProvider = io.vallelin.xlog.scheduler.SchedulerProvider
