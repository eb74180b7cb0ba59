package io.vallelin.bluetoothscanning.scheduler

/**
 * The Bluetooth module's scheduler provider (held by no source file under this package,
 * named by its AppModule factory, in Java): xlog's io/main scheduler provider under this name.
 */
interface BaseSchedulerProvider : io.vallelin.xlog.scheduler.BaseSchedulerProvider
