// Minified Guava name com.google.common.collect.b1: a list multimap as a
// MultimapBuilder builds it: d the backing map of keys, f the factory of each key's value list.
package com.google.common.collect;

import com.google.common.base.Supplier;

import java.util.Map;

public final class b1 {
    public Map d;
    public Supplier f;
}
