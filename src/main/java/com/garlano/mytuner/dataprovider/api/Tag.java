/*
 * Mutable holder pairing a numeric id with a name, each reachable through its public field or
 * getter and setter.
 */
package com.garlano.mytuner.dataprovider.api;

public final class Tag {
    public long id;
    public String name;

    public Tag() {
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
