// Stand-in for the minified name androidx.preference.m: a preference's summary provider (h gives the
// summary), handing on to the served Preference.SummaryProvider.
package androidx.preference

interface m<T : Preference> : Preference.SummaryProvider<T> {
    fun h(preference: T): CharSequence?

    override fun provideSummary(preference: T): CharSequence? = h(preference)
}
