package com.garlano.player.transport

import java.io.InputStream

/**
 * The streaming protocols the player hands on as they are (kind 0 mms, 1 rtmp, 2 rtmpt, 3 rtsp):
 * nothing is opened here, so there is no stream, redirect or playlist.
 */
class StreamingTransport(kind: Int) : AbsTransport(kind) {
    override fun W() {}

    override fun b0(): InputStream? = null

    override fun V() {}
}
