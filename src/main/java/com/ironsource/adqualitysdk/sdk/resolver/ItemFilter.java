/*
 * A single-method predicate over FilterItem: accept returns true or false to say whether the given
 * item passes.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

public interface ItemFilter {

    boolean accept(FilterItem item);
}
