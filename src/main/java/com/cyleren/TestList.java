/*
 * Holds the config's tests in a list of its own and iterates over them in the order the given
 * collection yields them.
 */
package com.cyleren;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The tests of the SDK config.
 */
public class TestList implements Iterable<TestDefinition> {
    public final List<TestDefinition> tests;

    public TestList(Collection<? extends TestDefinition> tests) {
        // Copies the collection, so later changes to the caller's collection do not reach this
        // list; a null collection throws here.
        this.tests = new ArrayList<>(tests);
    }

    @Override
    public Iterator<TestDefinition> iterator() {
        // The iterator runs over the public list itself, so a remove through it also removes from
        // tests.
        return tests.iterator();
    }
}
