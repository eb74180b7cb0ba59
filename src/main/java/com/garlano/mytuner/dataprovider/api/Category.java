/*
 * Holds an id, a name and an enabled flag; only the name has a getter, so the id and flag are read
 * through their public fields.
 */
package com.garlano.mytuner.dataprovider.api;

public final class Category {
    public long id;
    public String name;
    public boolean enabled;

    public Category() {
    }

    public final String getName() {
        return this.name;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
