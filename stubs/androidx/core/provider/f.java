// Stand-in for the minified name androidx.core.provider.f: takes a task's result (a consumer).
package androidx.core.provider;

public interface f<T> {
    void accept(T value);
}
