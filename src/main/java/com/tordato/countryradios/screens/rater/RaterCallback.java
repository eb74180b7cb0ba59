/*
 * Declares an empty interface; RaterClickListener casts values of this type to RaterActivity.
 */
package com.tordato.countryradios.screens.rater;

public interface RaterCallback {
}
