// Minified name io.bidmachine.rendering.view.c (the ad renderer's privacy sheet, not served): the
// dialog whose actions SwitchedCallback case 8 runs with its context.
package io.bidmachine.rendering.view;

import android.app.Dialog;
import android.content.Context;

public class c extends Dialog {
    public c(Context context) {
        super(context);
    }
}
