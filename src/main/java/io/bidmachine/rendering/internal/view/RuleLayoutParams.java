/*
 * RelativeLayout params that add one positioning rule from a rule object. The rule anchors to the
 * view of the ad whose model id matches; when no ad matches, an anchorless fallback verb is added
 * instead.
 */
package io.bidmachine.rendering.internal.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.mediarouter.media.t0;

import io.bidmachine.rendering.internal.adform.AdformAd;

import java.util.Iterator;
import java.util.List;

public final class RuleLayoutParams extends RelativeLayout.LayoutParams {
    public final int gravity;
    public final int spanFlags;
    public float scaleX;
    public float scaleY;

    public RuleLayoutParams(int width, int height) {
        super(width, height);
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // The requested width and height are also kept in gravity and spanFlags, and both scales
        // start at 1.
        this.gravity = width;
        this.spanFlags = height;
    }

    public final void applyRule(t0 rule, int matchType, int matchVerb, int otherVerb, int fallbackVerb, List list) {
        if (rule != null) {
            View view = null;
            String str = rule.b;
            boolean isEmpty = TextUtils.isEmpty(str);
            if (!isEmpty) {
                // The first ad whose model id equals the rule's b string wins; an empty string
                // skips the search.
                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    AdformAd adformAd = (AdformAd) it.next();
                    if (adformAd.model.id.equals(str)) {
                        view = adformAd.getView();
                        break;
                    }
                }
            }
            if (view != null) {
                // matchVerb is used when the rule's a value equals matchType, and otherVerb
                // otherwise.
                addRule(rule.a != matchType ? otherVerb : matchVerb, view.getId());
            } else {
                addRule(fallbackVerb);
            }
        }
    }
}
