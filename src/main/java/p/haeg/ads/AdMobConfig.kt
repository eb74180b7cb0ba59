package p.haeg.ads

/** The AdMob ad's settings for its features: its player's config. */
class AdMobConfig(val playerConfig: AdPlayerConfig)
