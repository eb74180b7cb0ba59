// Stand-in for the Pangle SDK's HTTP response: yz says whether it succeeded, lb is its code, jnr its
// message and ajl its body.
package com.bytedance.sdk.component.ro.fm;

import java.io.Closeable;

public interface onz extends Closeable {
    boolean yz();

    int lb();

    String jnr();

    fhx ajl();
}
