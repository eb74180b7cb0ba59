/*
 * Implements TextWatcher so that text edits can be watched. Only onTextChanged acts: it hands the
 * current text to the channel object supplied at construction. The before and after callbacks do
 * nothing.
 */
package com.garlano.ituner.ui.view.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.channels.t;
import kotlinx.coroutines.channels.u;

public final class TextChangeListener implements TextWatcher {
    public final u channel;

    public TextChangeListener(u channel) {
        this.channel = channel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Runs on every edit, so whatever reads the channel receives each intermediate text, one per
     * keystroke.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ((t) this.channel).j(charSequence);
    }
}
