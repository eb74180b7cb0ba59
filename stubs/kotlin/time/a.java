// Stand-in for the minified name kotlin.time.a: the type of the duration class's companion (b), which
// callers touch before they make a duration.
package kotlin.time;

public final class a {
    a() {
    }
}
