package io.vallelin.networkmodule.scheduler

/**
 * The network module names the scheduler provider that the xlog module holds (the same io/main
 * pair; held by no source file under this package): one type under both names.
 */
typealias BaseSchedulerProvider = io.vallelin.xlog.scheduler.BaseSchedulerProvider
