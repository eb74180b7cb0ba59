// Minified protobuf name com.explorestack.protobuf.b5 (BidMachine's shaded protobuf): a marker type
// that the app's merged adapter (PlayerAdapter) carries; no member of it is called.
package com.explorestack.protobuf;

public interface b5 {
}
