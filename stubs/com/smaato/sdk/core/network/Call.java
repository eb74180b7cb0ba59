// Stand-in for the Smaato SDK, not served: a network request in flight.
package com.smaato.sdk.core.network;

public interface Call {
}
