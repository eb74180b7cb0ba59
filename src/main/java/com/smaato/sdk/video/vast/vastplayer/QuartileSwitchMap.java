/*
 * Holds a lookup array that maps each Quartile constant's ordinal to a small case number, filled
 * once when the class is initialised.
 */
package com.smaato.sdk.video.vast.vastplayer;

public abstract class QuartileSwitchMap {

    /**
     * Indexed by ordinal and sized to the current constant count. Slots for any constant not
     * assigned below stay 0.
     */
    public static final int[] $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile = new int[VastVideoPlayerModel$Quartile.values().length];

    static {
        // Each assignment has its own try, so a missing constant only skips its own slot: the
        // NoSuchFieldError is swallowed and the remaining entries are still filled. FIRST maps to
        // 1, MID to 2, THIRD to 3 and ZERO to 4.
        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.MID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.ZERO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
