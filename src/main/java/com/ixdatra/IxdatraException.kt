/*
 * Exception that carries only a message, which may be null.
 */
package com.ixdatra

class IxdatraException(message: String?) : Exception(message)
