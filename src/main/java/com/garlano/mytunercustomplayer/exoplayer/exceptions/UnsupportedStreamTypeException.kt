package com.garlano.mytunercustomplayer.exoplayer.exceptions

/**
 * Thrown when a stream url's inferred content type has no media source.
 */
class UnsupportedStreamTypeException(val contentType: Int) :
    Exception("Unsupported stream content type: $contentType")
