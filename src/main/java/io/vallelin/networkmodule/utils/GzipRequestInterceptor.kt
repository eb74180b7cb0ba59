package io.vallelin.networkmodule.utils

/**
 * The network module names xlog's gzip interceptor (held by no source file under this package):
 * one type under both names.
 */
typealias GzipRequestInterceptor = io.vallelin.xlog.network.GzipRequestInterceptor
