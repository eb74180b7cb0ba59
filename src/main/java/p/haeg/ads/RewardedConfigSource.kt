package p.haeg.ads

/**
 * The rewarded ad's three timing values: its pre-ri, l and ri metadata, which the AdMob config
 * names primary, secondary and tertiary; each side defaults to the other.
 */
interface RewardedConfigSource {
    fun getPreRiMd(): Int = getPrimaryValue()
    fun getLMd(): Int = getSecondaryValue()
    fun getRiMd(): Int = getTertiaryValue()
    fun getPrimaryValue(): Int = getPreRiMd()
    fun getSecondaryValue(): Int = getLMd()
    fun getTertiaryValue(): Int = getRiMd()
}
