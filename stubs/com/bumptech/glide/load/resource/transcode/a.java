// Stand-in for the minified name com.bumptech.glide.load.resource.transcode.a: turns a loaded
// resource into the resource of another type (n), given the load's options.
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.engine.z;
import com.bumptech.glide.load.i;

public interface a {
    z n(z resource, i options);
}
