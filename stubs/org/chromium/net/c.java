// Minified name org.chromium.net.c (Cronet's upload file channel provider, not served): f opens
// the channel the upload reads.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c {
    FileChannel f() throws IOException;
}
