// Written for the build: the item that an ItemFilter accepts or not, held by no
// source file. The files in the build call none of its members.
package com.ironsource.adqualitysdk.sdk.resolver;

public final class FilterItem {
}
