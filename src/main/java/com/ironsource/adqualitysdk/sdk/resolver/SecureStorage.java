// Written for the build: the ad quality SDK's call context that each ApiCallHandler
// receives, held by no source file. The handlers in the build use none of its members.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class SecureStorage {
}
