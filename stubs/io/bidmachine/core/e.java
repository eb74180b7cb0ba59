// Stand-in (BidMachine not served) for the minified name io.bidmachine.core.e: an HTTP method of the
// SDK's API requests.
package io.bidmachine.core;

public enum e {
    Get,
    Post
}
