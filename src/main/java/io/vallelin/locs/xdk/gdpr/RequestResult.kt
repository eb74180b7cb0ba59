/*
 * Pairs a Result with any throwable raised while producing it.
 */
package io.vallelin.locs.xdk.gdpr

class RequestResult(val result: Result) {

  var throwable: Throwable? = null
}
