package com.garlano.mytunerlib.net.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class ProxySelectorWrapper extends ProxySelector {
    public final ProxySelector delegate;

    public ProxySelectorWrapper(ProxySelector delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
        this.delegate.connectFailed(uri, socketAddress, iOException);
    }

    @Override
    public final List select(URI uri) {
        try {
            return delegate.select(uri);
        } catch (IllegalArgumentException ignored) {
            // fall back to a direct connection when the delegate rejects the URI
            return org.chromium.support_lib_boundary.util.a.w(new Proxy[]{Proxy.NO_PROXY});
        }
    }
}
