package com.tordato.countryradios.base.ui

/**
 * A confirmation dialog's result, as its fragment-result listener (car/app/utils/a d) reads it:
 * [RESULT_CONFIRMED] is true when the user confirmed; a missing key counts as not confirmed.
 */
class ConfirmationDialogResult {
    companion object {
        const val RESULT_CONFIRMED = "RESULT_CONFIRMED"
    }
}
