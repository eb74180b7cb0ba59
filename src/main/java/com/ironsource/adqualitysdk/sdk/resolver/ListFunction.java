/*
 * Function type that maps a list of arguments to one result object.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.List;

public interface ListFunction {
    Object apply(List argsList);
}
