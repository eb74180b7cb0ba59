/*
 * Handles keyboard actions for the search field. The search action, or an IME_NULL action whose
 * key event is Enter, passes the held EditText to d.v and returns true. Every other action returns
 * false, so the event goes on to other handlers.
 */
package com.tordato.countryradios.screens.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    public SearchEditorActionListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            androidx.arch.core.executor.d.v(editText);
            return true;
        } else if (actionId == EditorInfo.IME_NULL &&
                keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // The Enter path matches the search action, so a hardware or plain Enter key behaves
            // the same as the search key.
            androidx.arch.core.executor.d.v(editText);
            return true;
        }
        return false;
    }
}
