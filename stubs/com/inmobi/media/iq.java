// Minified name com.inmobi.media.iq: dialog click listeners that R8 merged into one class, the kind
// picking the body. Written for the build: kind 2, the equalizer's preset list (the mini player's
// equalizer dialog): the tapped row, less the "off" row at 0, is saved as the preset the player
// applies (-1 off), and the dialog closes. Other kinds just close the dialog.
package com.inmobi.media;

import android.content.Context;
import android.content.DialogInterface;

public final class iq implements DialogInterface.OnClickListener {
    public final int a;
    public final Context b;
    public final Object c;

    public iq(int kind, Context context, Object owner) {
        a = kind;
        b = context;
        c = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (a == 2) {
            _COROUTINE.a.E(com.tordato.radios.egypt.R.string.pref_key_eq, b, String.valueOf(which - 1));
        }
        dialog.dismiss();
    }
}
