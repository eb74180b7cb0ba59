/*
 * Mutable holder for an id, a name and an int count, with a getter and setter for each; no value
 * is checked and nothing ties the count to another field.
 */
package com.garlano.mytuner.dataprovider.api;

public final class Country {

    public long id;
    public String name;
    public int count;

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
