// Stand-in for the minified name kotlin.text.m: a regular expression as the code uses it (d matches
// the whole input, e tells whether the whole input matches, f replaces every match, findAll and replace with a transform as on Regex), handing on to the served kotlin.text.Regex.
package kotlin.text;

import java.util.regex.Pattern;

public final class m {
    private final Regex regex;

    public m(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** The pattern with java.util.regex flags (0 for none). */
    public m(String pattern, int flags) {
        this.regex = new Regex(Pattern.compile(pattern, flags));
    }

    /** matchEntire: the match of the whole input, or null */
    public h d(CharSequence input) {
        MatchResult result = regex.matchEntire(input);
        return result == null ? null : new h(result);
    }

    /** matches: whether the whole input matches */
    public boolean e(CharSequence input) {
        return regex.matches(input);
    }

    /** replace every match */
    public String f(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** every match in the input, in order */
    public kotlin.sequences.Sequence<MatchResult> findAll(CharSequence input) {
        return regex.findAll(input, 0);
    }

    /** replace every match by what the transform makes of it */
    public String replace(CharSequence input, kotlin.jvm.functions.Function1<? super MatchResult, ? extends CharSequence> transform) {
        return regex.replace(input, transform);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
