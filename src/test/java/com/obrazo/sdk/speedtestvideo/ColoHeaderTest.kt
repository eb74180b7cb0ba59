/*
 * Checks that fetchColoHeader, through VideoUrlHeaderFetcher.Impl, takes a location code from the
 * response headers of a video URL. It uses the x-cdn-colo value when that header is present, and
 * otherwise the last dash-separated part of cf-ray. A local HTTP server on a background thread
 * answers the two requests in order, one header set each.
 */
package com.obrazo.sdk.speedtestvideo

import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColoHeaderTest {

    @Test
    fun coloComesFromTheCdnHeaderElseTheCfRaySuffix() {
        val answers = listOf("x-cdn-colo: FRA\r\ncf-ray: 8a1-AMS\r\n", "cf-ray: 8a1-b2-AMS\r\n")
        // Port 0 picks a free port. The 10-second timeout makes accept throw instead of blocking
        // the server thread forever if a request never arrives.
        val server = ServerSocket(0, 2, InetAddress.getByName("127.0.0.1"))
        server.soTimeout = 10_000
        thread {
            server.use {
                for (headers in answers) {
                    it.accept().use { socket ->
                        val input = socket.getInputStream().bufferedReader()
                        // Reads the request until the blank line that ends its headers, or until
                        // end of stream, before replying.
                        while (!input.readLine().isNullOrEmpty()) {}
                        socket.getOutputStream().write(
                            "HTTP/1.1 200 OK\r\n${headers}Content-Length: 0\r\nConnection: close\r\n\r\n".toByteArray()
                        )
                    }
                }
            }
        }
        val url = "http://127.0.0.1:${server.localPort}/video.m3u8"
        val fetcher = VideoUrlHeaderFetcher.Impl()
        // Both headers are present in the first answer, and x-cdn-colo wins over cf-ray.
        assertEquals("FRA", runBlocking { fetchColoHeader(fetcher, url) })
        // 8a1-b2-AMS contains several dashes, and only the part after the last one is taken.
        assertEquals("AMS", runBlocking { fetchColoHeader(fetcher, url) })
    }
}
