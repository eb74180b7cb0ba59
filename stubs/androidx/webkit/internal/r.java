// Stand-in for the minified name androidx.webkit.internal.r: the WebView provider's factory as the
// code implements it; c() names the WebView features it supports.
package androidx.webkit.internal;

public interface r {
    String[] c();
}
