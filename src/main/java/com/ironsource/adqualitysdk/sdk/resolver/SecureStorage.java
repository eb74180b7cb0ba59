// Written for the build: the ad quality SDK's call context that each ApiCallHandler
// receives, missing from the first commit. The handlers in the build use none of its members.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class SecureStorage {
}
