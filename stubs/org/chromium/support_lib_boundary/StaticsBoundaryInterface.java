// Stand-in for org.chromium.support_lib_boundary.StaticsBoundaryInterface (the WebView support boundary,
// shipped with androidx.webkit, which is not served here): the interface of WebView's static calls as the
// WebView implementation offers it. No WebView provider offers it under Robolectric.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
