package com.cyleren;

/**
 * Names test threads: the prefix, then the source's number.
 */
public class ph {
    public String prefix;
    public Object source;
    public Object registry;

    public ph(String prefix, Object source, Object registry) {
        this.prefix = prefix;
        this.source = source;
        this.registry = registry;
    }

}
