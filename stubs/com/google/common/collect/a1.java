// Minified Guava name com.google.common.collect.a1: the value-list factory of a list
// multimap built by a MultimapBuilder, on the served Supplier: each key gets a new ArrayList.
package com.google.common.collect;

import com.google.common.base.Supplier;

import java.util.ArrayList;
import java.util.List;

public final class a1 implements Supplier<List<Object>>, java.io.Serializable {
    @Override
    public List<Object> get() {
        return new ArrayList<>();
    }
}
