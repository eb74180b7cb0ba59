package io.vallelin.networkmodule.scheduler

/**
 * The network module names xlog's scheduler provider (held by no source file under this
 * package), as it does BaseSchedulerProvider: one type under both names.
 */
typealias SchedulerProvider = io.vallelin.xlog.scheduler.SchedulerProvider
