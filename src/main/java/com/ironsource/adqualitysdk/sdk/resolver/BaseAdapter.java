/*
 * Abstract type that adds no members to BaseAdapterParent.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

public abstract class BaseAdapter extends BaseAdapterParent {
}
