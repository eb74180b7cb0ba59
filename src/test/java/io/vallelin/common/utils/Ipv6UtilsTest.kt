/*
 * Checks that isIpv6Valid accepts full and compressed IPv6 literals and rejects IPv4, host names
 * and null.
 */
package io.vallelin.common.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Ipv6UtilsTest {

    @Test
    fun onlyIpv6LiteralsAreValid() {
        assertTrue(Ipv6Utils.isIpv6Valid("FE80::1"))
        assertTrue(Ipv6Utils.isIpv6Valid("2001:DB8:0:0:0:0:0:1"))
        assertFalse(Ipv6Utils.isIpv6Valid("192.168.0.1"))
        // Two "::" runs make the address ambiguous, so it is rejected.
        assertFalse(Ipv6Utils.isIpv6Valid("FE80::1::2"))
        assertFalse(Ipv6Utils.isIpv6Valid("example.org"))
        assertFalse(Ipv6Utils.isIpv6Valid(null))
    }
}
