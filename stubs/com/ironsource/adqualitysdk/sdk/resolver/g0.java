// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.g0 (ad quality SDK not
// served): the kinds a plugin's config names (a when its type is none of the known ones).
package com.ironsource.adqualitysdk.sdk.resolver;

public enum g0 {
    a, b, c, d
}
