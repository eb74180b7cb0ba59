// Stand-in for Smaato's image ad view (Smaato not served): a click on the image goes to the ad's
// click listener.
package com.smaato.sdk.core.mvvm.model.imagead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ImageAdContentView extends FrameLayout {
    public ImageAdContentView(Context context) {
        super(context);
    }

    public static void b(ImageAdContentView adView, View.OnClickListener listener, View view) {
        listener.onClick(view);
    }
}
