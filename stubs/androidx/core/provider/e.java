// Stand-in for the minified name androidx.core.provider.e: a task whose result a reply runnable
// hands on (a Callable).
package androidx.core.provider;

import java.util.concurrent.Callable;

public interface e<T> extends Callable<T> {
}
