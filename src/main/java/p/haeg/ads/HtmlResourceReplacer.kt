/*
 * Replaces any regex match with an empty string, which deletes the matched text.
 */
package p.haeg.ads

object HtmlResourceReplacer {
    fun replaceMatch(match: MatchResult): CharSequence {
        val matchValue = match.value
        return matchValue.replace(matchValue, "", false)
    }
}
