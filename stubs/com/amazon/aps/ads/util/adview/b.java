// Stand-in for the minified name com.amazon.aps.ads.util.adview.b: a Runnable R8 merged from
// several lambdas, chosen by kind. Written here: 1 applies new MibeFen parameters (the context is
// the application, the second value the MibeFenParams; the API key is the blank one the ad
// configurator holds, so the SDK initializer skips it as it skips any blank key), 4 shows a short
// message (the context is an activity, the second value the text).
package com.amazon.aps.ads.util.adview;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.garlano.coreprovider.ads.DefaultAdsSdkInitializer;
import com.garlano.coreprovider.ads.mibefen.MibeFenParams;

public final class b implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public b(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                DefaultAdsSdkInitializer.INSTANCE.initMibeFen((Application) a, "", (MibeFenParams) b);
                break;
            case 4:
                Toast.makeText((Context) a, (CharSequence) b, Toast.LENGTH_SHORT).show();
                break;
            case 3: {
                // CallbackAdapter.onAdStateChanged: the loaded banner (taken off its old parent there) shows in
                // the banner manager's container in place of the one before.
                android.view.ViewGroup container = ((com.garlano.coreprovider.ads.banners.BannerManager) a).container;
                container.removeAllViews();
                container.addView((android.view.View) b);
                break;
            }
            default:
                throw new IllegalStateException("adview.b kind " + kind + " is not written");
        }
    }
}
