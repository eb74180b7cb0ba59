// Stand-in for the minified name kotlin.text.g: a regex match as a type (MatchResult); h is the
// match a kotlin.text.m finds.
package kotlin.text;

public interface g {
    kotlin.collections.k0 a();
}
