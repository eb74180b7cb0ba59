/*
 * Declares an empty interface; RaterRateClickListener casts values of this type to RaterActivity.
 */
package com.tordato.countryradios.screens.rater;

public interface RaterDialogView {
}
