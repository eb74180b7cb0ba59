// Stand-in for the minified name kotlin.k: thrown when a when over all cases finds none
// (the served NoWhenBranchMatchedException).
package kotlin;

public class k extends NoWhenBranchMatchedException {
    public k() {
        super();
    }
}
