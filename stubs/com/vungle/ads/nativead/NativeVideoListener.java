// Stand-in for the Vungle ad SDK's native video listener (not served; ad SDKs get
// plain stand-ins), as NativeImageLayout keeps it; no member of it is called.
package com.vungle.ads.nativead;

public interface NativeVideoListener {
}
