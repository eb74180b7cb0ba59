// Minified Facebook SDK name com.facebook.j: the grant types of an access token refresh, j the
// refresh grant and f the Instagram one.
package com.facebook;

public interface j {
    String j();

    String f();
}
