package com.garlano.mytunercustomplayer.exoplayer.exceptions

/**
 * Thrown when a stream url's inferred content type has no media source.
 */
class UnsupportedStreamTypeException(val contentType: Int) :
    RuntimeException("Unsupported stream content type: $contentType")
