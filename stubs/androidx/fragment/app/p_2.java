// Stand-in for the minified name androidx.fragment.app.p_2: what a fragment transition runs for (o
// whether it is a pop of the back stack).
package androidx.fragment.app;

public class p_2 {
    public final boolean o;

    public p_2(boolean isPop) {
        this.o = isPop;
    }
}
