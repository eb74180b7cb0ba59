// Stand-in for the minified name io.bidmachine.iab.vast.activity.p_2 (BidMachine not served): the
// VAST companion banner: its frame o, the web views the user touched (N), its log tag a_3 and the
// click-through url p. f opens a clicked url.
package io.bidmachine.iab.vast.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    public FrameLayout o;
    public final List<WebView> N = new ArrayList<>();
    public Object a_3 = "VastView";
    public String p;

    /** Opens url, or the banner's own click-through url when url is blank. */
    public static void f(p_2 banner, String clickThrough, String url) {
        String target = url != null && !url.isEmpty() ? url : clickThrough;
        if (target == null || banner.o == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        banner.o.getContext().startActivity(intent);
    }
}
