package io.vallelin.networkmodule.utils

/**
 * The network module names xlog's gzip interceptor (not in the first commit under this package):
 * one type under both names.
 */
typealias GzipRequestInterceptor = io.vallelin.xlog.network.GzipRequestInterceptor
