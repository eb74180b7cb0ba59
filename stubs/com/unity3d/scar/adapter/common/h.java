// Stand-in for the minified name com.unity3d.scar.adapter.common.h: the SCAR adapter's
// error base, as its subclass a builds it (an error code, a message, the message's arguments) and
// answers getDomain.
package com.unity3d.scar.adapter.common;

public abstract class h {
    private final Enum<?> code;
    private final String description;
    private final Object[] errorArguments;

    public h(Enum<?> code, String description, Object[] errorArguments) {
        this.code = code;
        this.description = description;
        this.errorArguments = errorArguments;
    }

    public abstract String getDomain();
}
