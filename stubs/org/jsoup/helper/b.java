// Minified helper org.jsoup.helper.b under the name the code calls: s is Result.getOrNull on a boxed
// result value (null for a failure, else the value itself).
package org.jsoup.helper;

public final class b {
    private b() {
    }

    @androidx.annotation.Nullable
    public static Object s(@androidx.annotation.Nullable Object result) {
        return result instanceof kotlin.Result.Failure ? null : result;
    }
}
