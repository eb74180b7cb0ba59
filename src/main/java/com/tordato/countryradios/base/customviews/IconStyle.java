/*
 * Icon styles; the only constant is AlternativeWithoutIcon, with ordinal 0.
 */
package com.tordato.countryradios.base.customviews;

public enum IconStyle {
    AlternativeWithoutIcon;

    private IconStyle() {
    }
}
