// Written for the build: the ad quality SDK's media event info, held by no
// source file; the files in the build hand it on and call none of its members.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class MediaErrorInfo {
}
