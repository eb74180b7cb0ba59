/*
 * A dialog fragment that inflates its own layout, then fills and wires three views in
 * onViewCreated. dismissWithResult hands the outcome back through the parent fragment manager
 * instead of a direct callback.
 */
package com.tordato.countryradios.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tordato.radios.egypt.R

/**
 * A small prompt shown by SnackbarDialogHelper: the message and its two labels come from the
 * arguments (DialogArgumentProvider); the positive button posts "SnackbarDialogFragment.RESULT"
 * with true under SnackbarDialogHelper.BUNDLE_KEY_RESULT, the negative one only dismisses.
 */
class SnackbarDialogFragment : DialogFragment() {

    /**
     * attachToRoot stays false because the dialog framework attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_snackbar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Indices 0, 1 and 2 pick the message, the positive label and the negative label. A value
        // that is not a String fails here with ClassCastException, and requireViewById throws when
        // the layout lacks the id.
        view.requireViewById<TextView>(R.id.snackbarMessage).text = DialogArgumentProvider(this, 0).invoke() as String
        view.requireViewById<TextView>(R.id.snackbarPositive).apply {
            text = DialogArgumentProvider(this@SnackbarDialogFragment, 1).invoke() as String
            setOnClickListener(SnackbarDismissListener(this@SnackbarDialogFragment, 0))
        }
        view.requireViewById<TextView>(R.id.snackbarNegative).apply {
            text = DialogArgumentProvider(this@SnackbarDialogFragment, 2).invoke() as String
            setOnClickListener(SnackbarDismissListener(this@SnackbarDialogFragment, 1))
        }
    }

    fun dismissWithResult(result: Boolean) {
        // The result goes to the listener the parent fragment manager holds for
        // "SnackbarDialogFragment.RESULT". With no listener registered yet, the manager keeps the
        // latest result until one is.
        parentFragmentManager.setFragmentResult(
            "SnackbarDialogFragment.RESULT",
            bundleOf(SnackbarDialogHelper.BUNDLE_KEY_RESULT to result)
        )
    }
}
