// Written for the build: the ad quality SDK's base of its tasks and adapters
// (BaseAdapter), held by no source file. The files in the build call none of its members.
package com.ironsource.adqualitysdk.sdk.resolver;

public abstract class BaseAdapterParent {
}
