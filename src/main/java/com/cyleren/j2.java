package com.cyleren;

/**
 * Maps speed test results; kind is the mapper's role.
 */
public class j2 {
    public int kind;

    public j2(int kind) {
        this.kind = kind;
    }

}
