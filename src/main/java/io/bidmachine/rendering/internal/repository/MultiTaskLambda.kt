/*
 * Runs one of several unrelated actions as a suspend function of a CoroutineScope, chosen by
 * caseIndex, with receiver and arg1 as that action's inputs. Some cases forward arg1 to a callback
 * and return Unit. Others do I/O and return the result, or null on failure: decoding a bitmap
 * file, a raw-socket HTTP GET, a DNS lookup, fetching a speed-test node, and a DNS-over-HTTP
 * resolve. The fields never change, and caseIndex must match the runtime types of receiver and
 * arg1, or the casts throw ClassCastException.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ironsource.adqualitysdk.sdk.resolver.nb
import io.bidmachine.rendering.model.h0
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.test.SpeedTestNode
import sdk.network.data.remote.doh.DnsOverHttpClient
import sdk.network.data.remote.doh.IpVersion
import sdk.network.data.remote.speedtest.SpeedTestEngine
import sdk.network.LocationSnapshotCallback

class MultiTaskLambda(
    val receiver: Any?,
    val arg1: Any?,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves arg1 null, so it only suits cases that read just receiver or accept a null arg1.
     */
    constructor(receiver: Serializable, caseIndex: Int) : this(receiver, null, caseIndex)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any index outside 0 to 10 falls through to the location-callback branch at the end.
        return when (caseIndex) {
            // If d.value is null nothing is called, yet Unit is still returned.
            0 -> {
                (receiver as l).d.value?.h(arg1)
                Unit
            }
            1 -> {
                ((receiver as nb).a_3 as io.bidmachine.b).c(arg1 as h0)
                Unit
            }
            2 -> {
                ((receiver as nb).a_3 as io.bidmachine.b).onSuccess(arg1)
                Unit
            }
            3 -> {
                (receiver as io.bidmachine.rendering.c).c(arg1 as h0)
                Unit
            }
            4 -> {
                (receiver as io.bidmachine.rendering.c).onSuccess(arg1)
                Unit
            }
            5 -> {
                val file = receiver as File?
                val bitmap = if (file != null) {
                    val f = file
                    val o = arg1 as BitmapFactory.Options?
                    if (com.facebook.appevents.codeless.k.p(f) && f.length() > 0) runCatching { BitmapFactory.decodeFile(f.path, o) }.getOrNull() else null
                } else null
                bitmap
            }
            6 -> {
                val coroutineContext = scope.coroutineContext
                val lambda = receiver as androidx.activity.compose.a
                // Runs the blocking call in the scope's own context, so cancelling the coroutine
                // interrupts the thread running it.
                runInterruptible(coroutineContext) { lambda.invoke() }
            }
            7 -> {
                val raw = receiver as String
                // Sends a plain HTTP GET over a socket and returns the XML part of the response
                try {
                    val url = URL(raw.trim())
                    val host = url.host
                    val port = if (url.port == -1) 80 else url.port
                    val path = url.path.ifEmpty { "/" } + (url.query?.let { "?$it" } ?: "")

                    Socket().use { hello ->
                        hello.connect(InetSocketAddress(host, port), 5000)
                        // Set after connecting, so this 5000 ms limit applies to reads; connect
                        // has its own 5000 ms limit.
                        hello.soTimeout = 5000
                        val output = BufferedWriter(OutputStreamWriter(hello.getOutputStream(), Charsets.UTF_8))
                        output.write("GET $path HTTP/1.1\r\n")
                        output.write("Host: $host\r\n")
                        // Asking the server to close lets readText end at end-of-stream instead of
                        // waiting on a kept-alive socket.
                        output.write("Connection: close\r\n\r\n")
                        output.flush()
                        val response = BufferedReader(InputStreamReader(hello.getInputStream(), Charsets.UTF_8)).use { it.readText() }
                        // The markers are tried in this order and the first one found wins; the
                        // text from there to the end is returned, or null if none appears.
                        val xmlStart = response.indexOf("<?xml").takeIf { it != -1 }
                            ?: response.indexOf("<root").takeIf { it != -1 }
                            ?: response.indexOf("<device").takeIf { it != -1 }
                        xmlStart?.let { response.substring(it) }
                    }
                } catch (e: Exception) {
                    null
                }
            }
            8 -> {
                // Failures and a null hostAddress both give an empty string.
                runCatching { InetAddress.getByName(receiver as String).hostAddress.orEmpty() }.getOrDefault("")
            }
            9 -> {
                try {
                    val connection = FirebasePerfUrlConnection.instrument(
                        (receiver as SpeedTestEngine).deriveNodeUrl(arg1 as String).openConnection()
                    ) as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    try {
                    // Any status other than 200 skips parsing and ends in the null return below.
                    if (connection.responseCode == 200) {
                        // The lines are joined without separators, then parsed into a
                        // SpeedTestNode that is returned from invoke directly.
                        return BufferedReader(InputStreamReader(connection.inputStream)).useLines { lines ->
                            lines.fold(StringBuilder()) { sb, line -> sb.append(line) }
                        }.toString().let {
                            io.bidmachine.media3.common.audio.b.g(it, SpeedTestNode::class.java) as SpeedTestNode
                        }.also { it.toString() }
                    }
                    } finally {
                        // Runs on the early return as well, so the connection is always released.
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }
            // Only IPv4 addresses are requested, and the resolver's result is returned as is.
            10 -> (receiver as DnsOverHttpClient).resolve(arg1 as String, IpVersion.V4)
            else -> {
                (receiver as LocationSnapshotCallback).onSnapshot(arg1 as LocationSnapshot)
                Unit
            }
        }
    }
}
