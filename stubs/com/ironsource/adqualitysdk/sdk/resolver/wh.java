// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.wh: a marker its
// implementers (the config readers that also implement vh) carry; no member of theirs is called
// through it.
package com.ironsource.adqualitysdk.sdk.resolver;

public interface wh {
}
