package p.haeg.ads

/**
 * The rewarded ad's three timing values: its pre-ri, l and ri metadata, which the AdMob config
 * names primary, secondary and tertiary and the rewarded holder ad timeout, load count and retry
 * count; each form defaults to the next, so an implementer overrides one.
 */
interface RewardedConfigSource {
    fun getPreRiMd(): Int = getPrimaryValue()
    fun getLMd(): Int = getSecondaryValue()
    fun getRiMd(): Int = getTertiaryValue()
    fun getPrimaryValue(): Int = getAdTimeout()
    fun getSecondaryValue(): Int = getLoadCount()
    fun getTertiaryValue(): Int = getRetryCount()
    fun getAdTimeout(): Int = getPreRiMd()
    fun getLoadCount(): Int = getLMd()
    fun getRetryCount(): Int = getRiMd()
}
