// Written for the build: the ad quality SDK's call handler, missing from the first
// commit. Its implementers each make one call into an ad network's SDK with the arguments handed in
// (args) and answer its result; invoke is the form most of them write.
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.ArrayList;

public interface ApiCallHandler {
    Object invoke(ArrayList args, SecureStorage ctx);
}
