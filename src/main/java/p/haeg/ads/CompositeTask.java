/*
 * One object that fills three callback roles, with first and second holding arguments whose types
 * depend on the role invoked. onResult and produce cast them directly, while run picks its target
 * by kind.
 */
package p.haeg.ads;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import java.lang.ref.WeakReference;
import java.util.List;

public final class CompositeTask implements TaskExecutor.Task, ValueTask.Producer, ResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompositeTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void onResult(ResultStatus resultStatus, String str, Object obj) {
        // first and second must match these casts, or a ClassCastException is thrown.
        ResultDispatcher.dispatch((kotlinx.coroutines.c0) this.first, (List) this.second, resultStatus, str, obj);
    }

    @Override
    public Object produce() {
        return ViewTagger.applyTag(this.first, (Integer) this.second);
    }

    @Override
    public void run() {
        // Kind 0 relays a ready GAM interstitial; every other value notifies the URL processor of
        // a block.
        switch (this.kind) {
            case 0:
                GamInterstitialAdapter.relayAdReady((GamInterstitialAdapter) this.first, (AdManagerInterstitialAd) this.second);
                return;
            default:
                AdUrlProcessor.notifyBlocked((AdUrlProcessor) this.first, (WeakReference) this.second);
                return;
        }
    }
}
