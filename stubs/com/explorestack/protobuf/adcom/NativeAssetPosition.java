// BidMachine's AdCOM protobuf enum com.explorestack.protobuf.adcom.NativeAssetPosition (ad SDK, not
// rebuilt): the corner a native ad's label asset sits in.
package com.explorestack.protobuf.adcom;

public enum NativeAssetPosition {
    ASSET_POSITION_TOP_LEFT,
    ASSET_POSITION_TOP_RIGHT,
    ASSET_POSITION_BOTTOM_LEFT,
    ASSET_POSITION_BOTTOM_RIGHT,
}
