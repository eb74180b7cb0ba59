// Stand-in (BidMachine not served) for the minified name io.bidmachine.rendering.internal.view.g: a
// view holder as its image callback reads it: a_3 the image it shows, b its image view.
package io.bidmachine.rendering.internal.view;

import android.widget.ImageView;

public class g {
    public Object a_3;
    public ImageView b;
}
