// Minified helper org.jsoup.helper.b under the name the code calls, between Kotlin's Result (boxed,
// as it reaches Java) and the app's Result2:
// r turns a Result into a Success with its value or a Failure with its error; q is a Result2's value
// and throws the Failure's error; s is the value or null for a failure, of a Result2 or of a boxed
// Result (the value itself).
package org.jsoup.helper;

import com.garlano.mytunerlib.core.Failure;
import com.garlano.mytunerlib.core.Result2;
import com.garlano.mytunerlib.core.Success;

public final class b {
    private b() {
    }

    @androidx.annotation.Nullable
    public static Object s(@androidx.annotation.Nullable Object result) {
        if (result instanceof Result2) {
            return result instanceof Success ? ((Success) result).value : null;
        }
        return result instanceof kotlin.Result.Failure ? null : ResultBox.valueOf(result);
    }

    public static Object q(Result2 result) {
        if (result instanceof Failure) {
            throw sneaky(((Failure) result).error);
        }
        return ((Success) result).value;
    }

    public static Result2 r(@androidx.annotation.Nullable Object result) {
        Throwable error = result instanceof kotlin.Result.Failure
                ? ((kotlin.Result.Failure) result).exception : ResultBox.errorOf(result);
        if (error != null) {
            return new Failure(error);
        }
        return new Success(ResultBox.valueOf(result));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable error) throws E {
        throw (E) error;
    }
}
