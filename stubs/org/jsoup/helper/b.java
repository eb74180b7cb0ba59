// Minified helper org.jsoup.helper.b under the name the code calls: s is Result.getOrNull on a boxed
// result value (null for a failure, else the value itself); r unboxes a kotlin.Result.
package org.jsoup.helper;

public final class b {
    private b() {
    }

    /** The value a kotlin.Result holds, null for a failure. */
    @androidx.annotation.Nullable
    public static Object r(@androidx.annotation.Nullable Object result) {
        return ResultForms.unbox(result);
    }

    @androidx.annotation.Nullable
    public static Object s(@androidx.annotation.Nullable Object result) {
        return result instanceof kotlin.Result.Failure ? null : result;
    }
}
