// Stand-in for the minified name androidx.webkit.d: a role the fragment callback adapter takes; its
// callers reach the adapter through its own type, so the role declares no member.
package androidx.webkit;

public interface d {
}
