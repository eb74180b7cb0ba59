package com.mibefen.sdk.engine

/**
 * The ad networks and mediators MibeFen tells apart; [id] is the number configs and intents carry.
 */
enum class AdSdk(val id: Int) {
    NONE(-1),
    ADMOB(1),
    GAM(2),
    MAX(3),
    APPLOVIN(4),
    IRONSOURCE(5),
    LEVELPLAY(6),
    UNITY(7),
    VUNGLE(8),
    FACEBOOK(9),
    INMOBI(10),
    MINTEGRAL(11),
    CHARTBOOST(12),
    FYBER(13),
    PANGLE(14),
    ADCOLONY(15),
    MYTARGET(16),
    YANDEX(17),
    MOLOCO(18),
    PREBID(19),
    ADMOST(20),
    GRAVITE(21),
    BIGO_ADS(22),
    BID_MACHINE(23),
    VIBER_EXCHANGE(24),
    GFP(25),
    XMEDIATOR(26),
    PUBMATIC(27),
    NIMBUS(28),
    MESON(29),
    AMAZON(30);

    /** The network's name (the constant's), for Java callers. */
    fun getName(): String = name

    companion object {
        /** An unknown or missing id gives [NONE]. */
        @JvmStatic
        fun valueFrom(id: Int?): AdSdk = entries.firstOrNull { it.id == id } ?: NONE
    }
}
