// Stand-in for Unity Ads' protobuf extensions (the SDK is not served): an opportunity
// id's 16 bytes read as a UUID.
package com.unity3d.ads.core.extensions

import com.google.protobuf.ByteString
import java.nio.ByteBuffer
import java.util.UUID

fun ByteString.toUUID(): UUID {
    val buffer = ByteBuffer.wrap(toByteArray())
    return UUID(buffer.long, buffer.long)
}
