package com.cyleren;

import java.util.Collections;

/**
 * The test list of a config that has none: the placeholder config holds this one instance.
 */
public final class EmptyTests extends TestList {
    public static final EmptyTests INSTANCE = new EmptyTests();

    private EmptyTests() {
        super(Collections.<TestDefinition>emptyList());
    }
}
