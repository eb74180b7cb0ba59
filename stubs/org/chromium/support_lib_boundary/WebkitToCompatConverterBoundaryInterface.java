// Stand-in for org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface (the WebView support boundary,
// shipped with androidx.webkit, which is not served here): the interface of converter between the framework's WebView objects and the support library's as the
// WebView implementation offers it. No WebView provider offers it under Robolectric.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
