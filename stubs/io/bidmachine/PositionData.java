// Stand-in for io.bidmachine.PositionData (BidMachine not served): the corner a native ad's label
// sits in.
package io.bidmachine;

public enum PositionData {
    TopLeft, TopRight, BottomLeft, BottomRight
}
