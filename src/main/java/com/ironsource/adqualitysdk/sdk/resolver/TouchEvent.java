// Written for the build: the ad quality SDK's touch or media event that its web view
// listeners pass on, held by no source file. The files in the build call none of its members.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class TouchEvent {
}
