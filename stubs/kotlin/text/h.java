// Stand-in for the minified name kotlin.text.h: one match of a kotlin.text.m; a() is the list of
// its group values (group 0 is the whole match). Hands on to the served MatchResult.
package kotlin.text;

public final class h implements g {
    private final MatchResult result;

    public h(MatchResult result) {
        this.result = result;
    }

    @Override
    public kotlin.collections.k0 a() {
        return new kotlin.collections.k0(result.getGroupValues());
    }
}
