/*
 * Four edges with weights: Left and Right 1, Top and Bottom 2.
 */
package io.bidmachine.rendering.internal.meanbackground;

public enum Edge {
    Left(1),
    Top(2),
    Right(1),
    Bottom(2);

    public final int weight;

    Edge(int weight) {
        this.weight = weight;
    }
}
