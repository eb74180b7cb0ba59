package io.vallelin.networkmodule.dagger.annotation

import javax.inject.Qualifier

/**
 * The qualifiers that the network module's AppModule tells its bindings apart by (held by no
 * source file, written from it): the header and body logging interceptors, the location API's key
 * and headers, and the settings API's headers.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Header

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Body

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Location

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Setting

/** The IPv4 lookup's own client and Retrofit builder (Ipv4Module). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Ipv4
