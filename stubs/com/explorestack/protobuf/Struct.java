// Stand-in for BidMachine's repackaged protobuf runtime (com.explorestack.protobuf, not served): a
// struct message of named values, handing on to the served protobuf-javalite Struct.
package com.explorestack.protobuf;

public final class Struct {
    public final com.google.protobuf.Struct value;

    public Struct(com.google.protobuf.Struct value) {
        this.value = value;
    }
}
