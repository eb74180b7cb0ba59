package io.vallelin.xlog.di.annotation

import javax.inject.Qualifier

/**
 * The qualifiers that xlog's modules tell their HTTP logging interceptors apart by (held by no
 * source file, written from LibraryModule): the one for headers and the one for bodies.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Header

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Body

/** The exception endpoint's own client and Retrofit builder (ExceptionNetworkModule). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Exception
