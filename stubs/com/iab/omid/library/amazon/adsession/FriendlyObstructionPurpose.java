// Stand-in for the Open Measurement SDK (Amazon's copy), not served: why a view over an ad is not counted as hiding it.
package com.iab.omid.library.amazon.adsession;

public class FriendlyObstructionPurpose {
}
