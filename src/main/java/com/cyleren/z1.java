package com.cyleren;

/**
 * A callback the SDK hands a result to.
 */
public interface z1 {
    void a(Object result);
}
