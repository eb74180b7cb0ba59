/*
 * Shows a non-cancelable alert dialog built from argument strings. A positive click is reported to
 * the parent fragment along with the dialog's tag, so the parent can tell several dialogs apart.
 */
package com.tordato.utils.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.tordato.radios.egypt.R

class MessageDialog : DialogFragment() {

  init {
    isCancelable = false
  }

  fun interface Listener {
    fun onDialogConfirmed(tag: String?)
  }

  private var listener: Listener? = null

  /**
   * Read lazily on first use in onCreateDialog, so arguments must be set by then. Title and
   * negative fall back to null when absent.
   */
  private val title by lazy { requireArguments().getString(ARG_TITLE, null) }
  private val message by lazy { requireArguments().getString(ARG_MESSAGE) }
  private val positive by lazy { requireArguments().getString(ARG_POSITIVE) }
  private val negative by lazy { requireArguments().getString(ARG_NEGATIVE, null) }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The parent fragment must implement Listener. With no parent fragment, requireParentFragment
    // throws IllegalStateException.
    listener = requireParentFragment() as Listener
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext(), R.style.Best_Base_Dialog)
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(positive) { _, _ -> listener?.onDialogConfirmed(tag) }
      .setNegativeButton(negative, null)
      .create()
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  companion object {

    private const val ARG_TITLE = "ARG_TITLE"
    private const val ARG_MESSAGE = "ARG_MESSAGE"
    private const val ARG_POSITIVE = "ARG_POSITIVE"
    private const val ARG_NEGATIVE = "ARG_NEGATIVE"

  }

}
