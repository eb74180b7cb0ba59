// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.tf: the filter that
// picks the found fields a lookup keeps (p: whether a field with its value matches).
package com.ironsource.adqualitysdk.sdk.resolver;

public interface tf {
    boolean p(uf item);
}
