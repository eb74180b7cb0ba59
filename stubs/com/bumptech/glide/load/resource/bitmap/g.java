// Minified holder com.bumptech.glide.load.resource.bitmap.g as its callers build it: one value
// (a_3) it is made with (the measurement SDK's collectors and the readers it caches). Made with
// the SDK's container it is also the task dispatcher's INITIALISE_TASKS command, whose body is
// not in this source.
package com.bumptech.glide.load.resource.bitmap;

public class g implements com.cyleren.ei {
    public final Object a_3;

    public g(Object a_3) {
        this.a_3 = a_3;
    }

    @Override
    public void run() {
    }
}
