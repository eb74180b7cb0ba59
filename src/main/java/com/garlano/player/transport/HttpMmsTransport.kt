package com.garlano.player.transport

import java.io.InputStream

/**
 * MMS over HTTP (mmsh, mmst): the player hands the URL on as it is; nothing is opened here, so
 * there is no stream, redirect or playlist.
 */
class HttpMmsTransport(kind: Int) : AbsTransport(kind) {
    override fun W() {}

    override fun b0(): InputStream? = null

    override fun V() {}
}
