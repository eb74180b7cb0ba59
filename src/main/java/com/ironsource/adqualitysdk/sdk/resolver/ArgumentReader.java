// Written for the build: the ad quality SDK's helper for call arguments, held
// by no source file, with only the members that the call handlers in the build use: each gives
// the argument at an index as the class asked for (the names its callers write). Its other members,
// which decode the SDK's hidden strings, are not written.
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.List;

public final class ArgumentReader {
    private ArgumentReader() {
    }

    public static <T> T getArgument(List args, int index, Class<T> type) {
        return RuntimeUtils.argument(args, index, type);
    }

    public static <T> T getArg(List args, int index, Class<T> type) {
        return RuntimeUtils.argument(args, index, type);
    }

    public static <T> T findItem(List args, int index, Class<T> type) {
        return RuntimeUtils.argument(args, index, type);
    }

    public static <T> T findFirst(List args, int index, Class<T> type) {
        return RuntimeUtils.argument(args, index, type);
    }

    public static <T> T argumentAt(List args, int index, Class<T> type) {
        return RuntimeUtils.argument(args, index, type);
    }

    public static <T> T extractArgument(List args, int index, Class<T> type) {
        return RuntimeUtils.argument(args, index, type);
    }
}
