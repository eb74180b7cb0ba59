// Stand-in for Amazon's ad SDK ApsAsyncUtil, not served (ad SDKs get plain stand-ins): runs steps off the main thread; a hands a step's result and value to its listener.
package com.amazon.aps.shared.util;

public class ApsAsyncUtil {
    public interface ApsExecutionListener {
        void a(ApsResult result, Object value);
    }

    public static void a(ApsExecutionListener listener, ApsResult result, Object value) {
        listener.a(result, value);
    }
}
