// Stand-in for BidMachine's protobuf message InitResponse (BidMachine not served): the answer to the
// SDK's init request, as its init manager hands it on. No field is read from it here.
package io.bidmachine.protobuf;

public final class InitResponse {
}
