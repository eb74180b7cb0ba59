// Stand-in for the minified name io.bidmachine.media3.common.n (BidMachine's media3 copy, not
// served): a media format; n its sample MIME type.
package io.bidmachine.media3.common;

public class n {
    public String n;

    public n(String sampleMimeType) {
        this.n = sampleMimeType;
    }
}
