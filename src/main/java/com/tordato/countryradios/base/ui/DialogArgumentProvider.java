/*
 * Supplies one string from a SnackbarDialogFragment's arguments each time invoke is called,
 * picking the key by kind. Kind 0 reads ARG_MESSAGE, 1 reads ARG_POSITIVE, and any other kind
 * reads ARG_NEGATIVE. These are the keys SnackbarDialogHelper.show writes.
 */
package com.tordato.countryradios.base.ui;

import kotlin.jvm.functions.Function0;

public final class DialogArgumentProvider implements Function0 {

    public final int kind;
    public final SnackbarDialogFragment dialog;

    public DialogArgumentProvider(SnackbarDialogFragment snackbarDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = snackbarDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String string;
        switch (this.kind) {
            case 0:
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, while a missing key yields an empty string instead of null.
                string = this.dialog.requireArguments().getString("ARG_MESSAGE");
                if (string == null) {
                    return "";
                }
                return string;
            case 1:
                string = this.dialog.requireArguments().getString("ARG_POSITIVE");
                if (string == null) {
                    return "";
                }
                return string;
            default:
                string = this.dialog.requireArguments().getString("ARG_NEGATIVE");
                if (string == null) {
                    return "";
                }
                return string;
        }
    }
}
