package com.cyleren;

/**
 * Reads the memory state.
 */
public class z {
    public Object memory;

    public z(Object memory) {
        this.memory = memory;
    }

}
