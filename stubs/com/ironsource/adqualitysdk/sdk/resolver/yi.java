// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.yi (ad quality SDK not
// served): the info an ad event hands to pi.f; its callers read none of it.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class yi {
}
