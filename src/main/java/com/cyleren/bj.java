package com.cyleren;

/**
 * A service of the SDK that depends on the connectivity state and is told when it changes.
 */
public interface bj {
}
