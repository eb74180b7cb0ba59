// Stand-in for Mintegral's feedback form layout (Mintegral not served): the reason clicked among
// its radio buttons is checked and kept.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class FeedBackLinerLayout extends LinearLayout {
    public RadioButton selected;

    public FeedBackLinerLayout(Context context) {
        super(context);
    }

    public static void b(FeedBackLinerLayout layout, RadioButton button, View view) {
        if (layout.selected != null && layout.selected != button) {
            layout.selected.setChecked(false);
        }
        button.setChecked(true);
        layout.selected = button;
    }
}
