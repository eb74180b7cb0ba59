// Stand-in for the minified name io.ktor.client.plugins.b: the body progress plugin's attribute
// keys, a the upload listener's (read from a request builder) and b the download listener's (read
// from a response's request). ktor keeps its own keys private to the plugin, so these are keys of
// the same names that nothing here sets: a lookup finds no listener.
package io.ktor.client.plugins;

import io.ktor.util.AttributeKey;

public final class b {
    public static final AttributeKey<Object> a = new AttributeKey<>("UploadProgressListenerAttributeKey");
    public static final AttributeKey<Object> b = new AttributeKey<>("DownloadProgressListenerAttributeKey");

    private b() {
    }
}
