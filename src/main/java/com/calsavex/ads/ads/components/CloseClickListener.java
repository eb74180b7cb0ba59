/*
 * Click listener that takes a delay argument; its constructor and onClick do nothing.
 */
package com.calsavex.ads.ads.components;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public CloseClickListener(int delay) {
    }

    @Override
    public final void onClick(View v) {
    }
}
