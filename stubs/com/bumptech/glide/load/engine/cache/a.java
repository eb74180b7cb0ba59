// Minified Glide name com.bumptech.glide.load.engine.cache.a: the disk cache: m the file kept for a
// key (null when none), n writes an entry for a key through the writer it is handed.
package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.load.f;
import com.garlano.mytunerlib.continuations2.CodecAdapter;
import java.io.File;

public interface a {
    File m(f key);

    void n(f key, CodecAdapter writer);
}
