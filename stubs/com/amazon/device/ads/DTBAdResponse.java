// Stand-in for Amazon Publisher Services (APS), not served here: a bid's response, which the
// ad-quality engine looks up inside a MAX ad by its type.
package com.amazon.device.ads;

public class DTBAdResponse {
}
