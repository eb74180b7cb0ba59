package com.cyleren;

/**
 * Parses Wi-Fi information elements; kind is the parser's role.
 */
public class k5 {
    public int kind;

    public k5(int kind) {
        this.kind = kind;
    }

}
