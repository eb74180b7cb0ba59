// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.uf: a field found while
// walking an ad object's members, with the value it held; n0() is the field, o0() the value.
package com.ironsource.adqualitysdk.sdk.resolver;

import java.lang.reflect.Field;

public final class uf {
    private final Field field;
    private final Object value;

    public uf(Field field, Object value) {
        this.field = field;
        this.value = value;
    }

    public Field n0() {
        return field;
    }

    public Object o0() {
        return value;
    }
}
