// Stand-in for the Pangle SDK's response body: fm is its length, lb its stream.
package com.bytedance.sdk.component.ro.fm;

import java.io.Closeable;
import java.io.InputStream;

public interface fhx extends Closeable {
    long fm();

    InputStream lb();
}
