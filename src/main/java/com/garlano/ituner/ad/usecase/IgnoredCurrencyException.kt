/*
 * Exception type that carries only a message, with no added fields or behavior.
 */
package com.garlano.ituner.ad.usecase

class IgnoredCurrencyException(message: String) : Exception(message)
