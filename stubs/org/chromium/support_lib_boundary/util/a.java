// Stand-in for the minified collection helper org.chromium.support_lib_boundary.util.a that the code
// calls; hands on to kotlin.collections.CollectionsKt. a_3 and b_3 hold the context and the asset key
// the start-up hands the data SDK (the consent actions read them).
package org.chromium.support_lib_boundary.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a {
    public static android.content.Context a_3;
    public static String b_3;

    private a() {
    }

    /** An index that overflowed while counting a collection's elements: throws, as the counting loops expect. */
    public static void E() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** listOf(elements). */
    @SafeVarargs
    public static <T> List<T> t(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOfNotNull(element). */
    public static <T> List<T> u(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    /**
     * The preference store's hidden JSON field names (the codec is its key helper): looked up like
     * the app's other hidden strings (standin.catalogue.HiddenStrings): the decoding map is not in
     * the source, so the lookup fails as for an unknown key.
     */
    public static String s(String value, com.garlano.mytunerlib.model4.ExecutorHolder codec) {
        return standin.catalogue.HiddenStrings.lookup(value);
    }

    /** listOf(elements), under the name the proxy selector's fallback (ProxySelectorWrapper) calls. */
    @SafeVarargs
    public static <T> List<T> w(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(elements), under the name the key-value store's queries call. */
    @SafeVarargs
    public static <T> List<T> e(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The boundary interface cls backed by the handler (null for a null handler). */
    public static Object i(Class<?> cls, java.lang.reflect.InvocationHandler handler) {
        return handler == null ? null
                : java.lang.reflect.Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, handler);
    }
}
