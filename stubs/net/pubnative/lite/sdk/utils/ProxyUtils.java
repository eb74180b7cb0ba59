// Stand-in for HyBid's ProxyUtils (Verve's SDK is not served): a dynamic proxy hands each call of
// its interface to a ProxyMethodHandler.
package net.pubnative.lite.sdk.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyUtils {
    private ProxyUtils() {
    }

    public interface ProxyMethodHandler {
        Object handleMethod(Object proxy, Method method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    public static <T> T createProxy(Class<T> type, ProxyMethodHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> handler.handleMethod(proxy, method, args));
    }
}
