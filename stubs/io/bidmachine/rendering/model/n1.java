// Minified name io.bidmachine.rendering.model.n1 (the ad renderer's privacy sheet action, not
// served): c the text it acts on, a its kind as the code keeps enums, an int from 1 (1 opens c as
// a link, 2 copies c; io.bidmachine.rendering.view.b maps them).
package io.bidmachine.rendering.model;

public class n1 {
    public final int a;
    public final String c;

    public n1(int a, String c) {
        this.a = a;
        this.c = c;
    }
}
