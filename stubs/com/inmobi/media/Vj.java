// Stand-in for the minified name com.inmobi.media.Vj (InMobi not served): an InMobi ad view whose
// images are clicked; it keeps the image last clicked.
package com.inmobi.media;

import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

public class Vj {
    public Image clickedImage;

    public static void a(Vj adView, Image image, View view) {
        adView.clickedImage = image;
    }
}
