// Stand-in for the BidMachine ad SDK's minified io.bidmachine.util.version.b, held
// by no source file: an SDK version, shown by its text.
package io.bidmachine.util.version;

public class b {
    public final String a;

    public b(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
