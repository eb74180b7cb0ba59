// Stand-in for the minified name androidx.activity.result.c: the served
// ActivityResultLauncher under the name the nearby scanner's second form takes it by.
package androidx.activity.result;

public abstract class c<I> extends ActivityResultLauncher<I> {
}
