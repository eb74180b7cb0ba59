/*
 * Restyles a time string after each edit and shows it in the binding's splashIcon text view. When
 * one of the given AM/PM labels appears, the character before the earliest match is hidden with
 * one span and the label onward is shrunk with another. The text then replaces splashIcon's text.
 * Only afterTextChanged does any work.
 */
package com.tordato.countryradios.screens.player;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;

import androidx.appcompat.widget.AppCompatTextView;

import com.tordato.countryradios.databinding.ActivitySplashCrBinding;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt__StringsKt;

public final class IncludeClockModeBindingExtKt$applyClockModeElements$$inlined$addTextChangedListener$default$1 implements TextWatcher {
    /**
     * The spans are the same objects on every edit, but each edit attaches them to a fresh
     * SpannableString.
     */
    public final ActivitySplashCrBinding $this_applyClockModeElements$inlined;
    public final List $amPmLabels$inlined;
    public final RelativeSizeSpan $zeroSizeSpan$inlined;
    public final RelativeSizeSpan $downsizeSpan$inlined;
    
    public IncludeClockModeBindingExtKt$applyClockModeElements$$inlined$addTextChangedListener$default$1(final ActivitySplashCrBinding binding, final List amPmLabels, final RelativeSizeSpan zeroSizeSpan, final RelativeSizeSpan downsizeSpan) {
        this.$this_applyClockModeElements$inlined = binding;
        this.$amPmLabels$inlined = amPmLabels;
        this.$zeroSizeSpan$inlined = zeroSizeSpan;
        this.$downsizeSpan$inlined = downsizeSpan;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        final ActivitySplashCrBinding binding = this.$this_applyClockModeElements$inlined;
        // This falls through unchanged when editable is null, so setText gets null. When no label
        // is found, the plain editable is shown.
        CharSequence charSequence = editable;
        if (editable != null) {
            // The search starts at index 0 and is case-sensitive. It returns the earliest match's
            // index and label, or null when none occur.
            final Pair anyOf$StringsKt__StringsKt = StringsKt__StringsKt.findAnyOf$StringsKt__StringsKt(editable, (Collection)this.$amPmLabels$inlined, 0, false);
            int intValue;
            if (anyOf$StringsKt__StringsKt != null) {
                intValue = ((Number)anyOf$StringsKt__StringsKt.first).intValue();
            }
            else {
                intValue = -1;
            }
            // For "10:30 PM" with labels [AM, PM], the index is 6. The space at 5..6 is hidden and
            // "PM" at 6..8 is shrunk.
            if (intValue != -1) {
                // Hide the character before the AM/PM label and shrink the label itself
                final SpannableString charSequence2 = new SpannableString(editable);
                // Covers exactly one character, the one before the label. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not pulled into the
                // span. If the label sits at index 0 there is no character before it to hide.
                if (intValue > 0) {
                    charSequence2.setSpan(this.$zeroSizeSpan$inlined, intValue - 1, intValue, 33);
                }
                // The shrink span runs to the end of the text, so anything after the label is
                // shrunk too.
                charSequence2.setSpan(this.$downsizeSpan$inlined, intValue, charSequence2.length(), 33);
                charSequence = charSequence2;
            }
        }
        ((AppCompatTextView)binding.splashIcon).setText(charSequence);
    }
    
    /**
     * Edits are handled only once they are complete, so this callback and onTextChanged do
     * nothing.
     */
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
