// Stand-in (grpc-core and grpc-okhttp internals are not served here; grpc-api is) for the minified name io.grpc.e: the transport attribute keys (a the remote address, b_3 the local one, c_3 the TLS
// session: the served Grpc keys), and a channel's logger (j: a message at a level, {0}-style
// placeholders filled from the arguments).
package io.grpc;

import java.net.SocketAddress;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSession;

public class e {
    public static final Attributes.Key<SocketAddress> a = Grpc.TRANSPORT_ATTR_REMOTE_ADDR;
    public static final Attributes.Key<SocketAddress> b_3 = Grpc.TRANSPORT_ATTR_LOCAL_ADDR;
    public static final Attributes.Key<SSLSession> c_3 = Grpc.TRANSPORT_ATTR_SSL_SESSION;

    private static final Logger LOG = Logger.getLogger("io.grpc.ChannelLogger");

    public void j(int level, String template, Object... args) {
        LOG.log(level >= 2 ? Level.FINE : Level.FINEST, MessageFormat.format(template, args));
    }
}
