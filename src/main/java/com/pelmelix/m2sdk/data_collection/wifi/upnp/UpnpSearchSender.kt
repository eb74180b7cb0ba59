/*
 * Discovers UPnP devices over SSDP. Each search target from UpnpDiscovery gets its own UDP socket,
 * which multicasts an M-SEARCH three times and then reads replies for an 8-second window. Each
 * reply goes to parseLocationUrl, which fills the shared devicesByLocation map. After every target
 * is done, the collector gets the JSON built from that map plus the result of stopMulticast(). The
 * map is then cleared and finishSearch runs, even after an error.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp

import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

/**
 * Sends SSDP M-SEARCH requests for each search target and hands the collected devices to the collector.
 */
class UpnpSearchSender(
    private val manager: UpnpDiscovery
) {
    fun sendSearchRequest() {
        try {
            M2SDKLogger.getLogger("WIFI").e("UPNP", "sendSearchRequest")
            manager.analytics?.pushEvent("tag_upnp", "upnp_scan_start")

            manager.prepareSearch()
            // This is the standard SSDP multicast group; requests go to it on port 1900.
            val group = InetAddress.getByName("239.255.255.250")

            for(searchTarget in manager.getSearchTargets()){
                DatagramSocket().use { socket ->
                    socket.soTimeout = 8000
                    socket.reuseAddress = true
                    socket.broadcast = true

                    manager.prepareSearch()
                    // SSDP needs CRLF line endings and a blank line at the end, hence the replace
                    // and the appended CRLF pair. MX: 3 lets devices delay their reply by up to 3
                    // s.
                    val request = """
                        M-SEARCH * HTTP/1.1
                        HOST: 239.255.255.250:1900
                        MAN: "ssdp:discover"
                        MX: 3
                        ST: $searchTarget
                        """.trimIndent().replace("\n", "\r\n") + "\r\n\r\n"

                    val bytes = request.toByteArray()
                    val packet = DatagramPacket(bytes, bytes.size, group, 1900)

                    // The counter is declared inside the socket block, so it restarts at zero for
                    // each search target.
                    var nResponses = 0
                    // The same datagram is sent three times, 100 ms apart, which gives a lost UDP
                    // packet more chances and adds about 300 ms per target.
                    for (i in 0 until 3) {
                        socket.send(packet)
                        M2SDKLogger.getLogger("WIFI").e("UPNP", "sendSearchRequest Sent M-SEARCH [$searchTarget] (try ${i + 1})")
                        SDKState.getInstance().setCompleteWifiUpnp("Sent M-SEARCH [$searchTarget] (try ${i + 1})")
                        Thread.sleep(100L) // delay between tries
                    }

                    // Collect responses
                    val start = System.currentTimeMillis()
                    // The window is only checked between receives. A receive that starts 7 s in
                    // can block for another 8 s, so one target can take about 15 s.
                    while (System.currentTimeMillis() - start < 8000) {
                        try {
                            // Any part of a datagram longer than 2048 bytes is dropped by
                            // DatagramPacket.
                            val buf = ByteArray(2048)
                            val responsePacket =
                                DatagramPacket(buf, buf.size)
                            socket.receive(responsePacket)
                            val response = String(responsePacket.data, 0, responsePacket.length)
                            nResponses++
                            M2SDKLogger.getLogger("WIFI").d("UPNP", "sendSearchRequest Location $response")
                            manager.parseLocationUrl(response)
                        } catch (_: SocketTimeoutException) {
                            // no packet within window
                            if(nResponses == 0) {
                                manager.analytics?.pushEvent("tag_upnp", "upnp_scan_no_devices_found")
                            }

                            M2SDKLogger.getLogger("WIFI").e(
                                "UPNP",
                                "sendSearchRequest Timeout $searchTarget"
                            )
                        }
                    }
                }
            }

            // Reached only if no target threw, so an exception skips the collector entirely.
            manager.getCollector()(manager.buildDevicesJson(manager.devicesByLocation), manager.stopMulticast())
            M2SDKLogger.getLogger("WIFI").e("UPNP", "SENDSEARCH COMPLETE")

        } catch (t: Throwable) {
            manager.analytics?.pushEvent("tag_upnp", "upnp_scan_error_search_request")
            M2SDKLogger.getLogger("WIFI").e("UPNP", "sendSearchRequest Error sending M-SEARCH: ${t.message}")
            SDKState.getInstance().setCompleteWifiUpnp("Error sending M-SEARCH: ${t.message}")
        }

        // Runs after both success and error, so the next search starts with an empty map.
        manager.devicesByLocation.clear()
        manager.finishSearch()
        manager.analytics?.pushEvent("tag_upnp", "upnp_scan_stop")
    }
}
