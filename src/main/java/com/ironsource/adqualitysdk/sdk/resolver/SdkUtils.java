// Written for the build: the ad quality SDK's helper for call arguments, held
// by no source file: castArg gives the argument at an index as the class asked for.
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.List;

public final class SdkUtils {
    private SdkUtils() {
    }

    public static <T> T castArg(List args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }
}
