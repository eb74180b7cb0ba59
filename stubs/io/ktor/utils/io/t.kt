// Minified name io.ktor.utils.io.t: ktor's byte read channel (the served ByteReadChannel).
package io.ktor.utils.io

interface t : ByteReadChannel
