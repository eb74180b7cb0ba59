// Stand-in for the minified name com.facebook.appevents.internal.l: told when a file download the
// Facebook SDK started has finished (b, with the downloaded file).
package com.facebook.appevents.internal;

import java.io.File;

public interface l {
    void b(File file);
}
