// Stand-in for org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface (the WebView support boundary,
// shipped with androidx.webkit, which is not served here): the interface of the WebView's profile store as the
// WebView implementation offers it. No WebView provider offers it under Robolectric.
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
}
