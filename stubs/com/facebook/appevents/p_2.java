// Stand-in for the minified name com.facebook.appevents.p_2, a helper class R8 merged from several:
// e/f/g clamp a value into a range (coerceIn), v(context) the default shared preferences, j(class) a
// view model made with its no-argument constructor, E(range) a random number in the range, a_3 the
// app token the consent code hands on, H(from, to) the range from until to, u(interval, block) a timed source's events (PeriodicFlow).
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;

import java.lang.reflect.InvocationTargetException;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class p_2 {
    public static String a_3;

    private p_2() {
    }

    public static float e(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int f(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long g(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static SharedPreferences v(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** from until to: the ints from, from + 1, ..., to - 1 (empty when to <= from). */
    public static kotlin.ranges.k H(int from, int to) {
        return new kotlin.ranges.k(from, to - 1, 1);
    }

    public static int E(IntRange range) {
        return RandomKt.nextInt(Random.Default, range);
    }

    public static <T extends ViewModel> T j(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e.getCause());
        }
    }

    /** The array's items in a new ArrayList (callers cast the result to ArrayList). */
    public static <T> java.util.ArrayList<T> t(T[] array) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(array));
    }

    /** The block's result at once and then every intervalMillis (PeriodicFlow). */
    public static kotlinx.coroutines.flow.e1 u(long intervalMillis, kotlin.jvm.functions.Function1<?, ?> block) {
        return PeriodicFlow.periodicFlow(intervalMillis, block);
    }
}
