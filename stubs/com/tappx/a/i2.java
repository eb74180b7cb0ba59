// Stand-in for the minified name com.tappx.a.i2 (Tappx SDK not served): a filter that tells whether
// a string is taken (a).
package com.tappx.a;

public interface i2 {
    boolean a(String value);
}
