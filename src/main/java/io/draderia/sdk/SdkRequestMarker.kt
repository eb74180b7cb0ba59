package io.draderia.sdk

/**
 * Marks a Retrofit call of the SDK's own API, written from its reader RetrofitRequestUtils: the
 * SDK's interceptors (gzip, encryption) act only on requests whose method carries it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkRequestMarker
