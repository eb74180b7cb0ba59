package com.tordato.countryradios.common.miniplayer;

/**
 * The two layouts MiniPlayerABtestView can inflate: the old one (cr_fragment_miniplayer) and the
 * March 2024 one (cr_fragment_miniplayer_v2), in that ordinal order.
 */
public enum MiniPlayerABtestView$Implementation {
    OldPlayer,
    March2024Player
}
