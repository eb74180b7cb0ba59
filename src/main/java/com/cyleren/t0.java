package com.cyleren;

/**
 * A small value holder the jobs share; kind is its role.
 */
public class t0 {
    public int kind;

    public t0(int kind) {
        this.kind = kind;
    }

}
