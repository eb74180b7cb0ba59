// Minified Glide name com.bumptech.glide.load.l (ResourceEncoder): k writes a resource into a file
// of the disk cache (true when written), u the encode strategy it uses (Glide's EncodeStrategy
// ordinal: 0 source, 1 transformed, 2 none).
package com.bumptech.glide.load;

import java.io.File;

public interface l<T> {
    boolean k(T data, File file, i options);

    int u(i options);
}
