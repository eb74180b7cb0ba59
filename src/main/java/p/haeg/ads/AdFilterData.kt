package p.haeg.ads

/** What the ad's filters extracted: the filter that matched, if any. */
class AdFilterData(val filterName: String?, val matched: Boolean) {
    fun isValid(): Boolean = matched && !filterName.isNullOrBlank()
}
