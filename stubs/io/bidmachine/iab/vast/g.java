// Stand-in for BidMachine's VAST request state under its minified name
// io.bidmachine.iab.vast.g: the merged banner listener's other role keeps one; no member of it is
// called. No VAST ad is requested here.
package io.bidmachine.iab.vast;

public class g {
}
