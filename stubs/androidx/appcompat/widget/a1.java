// Stand-in for the minified name androidx.appcompat.widget.a1: a listener of a paged view's
// position (a, c: the scroll state and the selected page; f: the page and its offset while it
// scrolls). The fragment callback adapter takes this role and ignores each call.
package androidx.appcompat.widget;

public interface a1 {
    void a(int value);

    void c(int value);

    void f(int position, float offset);
}
