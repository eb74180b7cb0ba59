/*
 * Compares two InetAddress values by address family only. Kind 0 tests each address for IPv6 and
 * every other kind tests for IPv4. The two resulting flags are handed to a helper, the second
 * address's flag first, and the helper's result becomes the order.
 */
package de.pellatec.truth;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

public final class InetAddressComparator implements Comparator {
   public final int kind;

   public InetAddressComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int order;
      switch(this.kind) {
      case 0:
         order = _COROUTINE.a.k((InetAddress)second instanceof Inet6Address, (InetAddress)first instanceof Inet6Address);
         break;
      default:
         order = _COROUTINE.a.k((InetAddress)second instanceof Inet4Address, (InetAddress)first instanceof Inet4Address);
      }

      return order;
   }
}
