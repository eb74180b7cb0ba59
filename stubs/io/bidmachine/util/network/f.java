// Stand-in for the minified name io.bidmachine.util.network.f (BidMachine not served): reads a
// response from an open HTTP connection (i).
package io.bidmachine.util.network;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface f {
    Object i(HttpURLConnection connection) throws IOException;
}
