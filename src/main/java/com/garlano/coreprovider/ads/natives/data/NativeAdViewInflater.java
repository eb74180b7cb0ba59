/*
 * Value object keyed by a native ad layout resource, with equality, hashing and a string form.
 * Only layoutRes differs between instances. The icon frame, icon, media, headline, call-to-action
 * and price view ids are fixed R.id constants; they appear in hashCode and toString but not in
 * equals.
 */
package com.garlano.coreprovider.ads.natives.data;

import android.support.v4.media.m;

import com.tordato.radios.egypt.R;

public final class NativeAdViewInflater {
    /**
     * The layout resource this inflater stands for, and the only field that takes part in
     * equality.
     */
    public final int layoutRes;

    public NativeAdViewInflater(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdViewInflater)) {
            return false;
        }
        NativeAdViewInflater npie = (NativeAdViewInflater) obj;
        // Two inflaters with the same layoutRes are equal even when built separately.
        return this.layoutRes == npie.layoutRes;
    }

    @Override
    public final int hashCode() {
        // Nests m.a calls starting from Integer.hashCode(layoutRes) * 31, passing one view id and
        // 31 at each level. Because the ids are constants, equal layoutRes values always give
        // equal hashes, which keeps hashCode consistent with equals.
        int result = m.a(R.id.appinstall_call_to_action,
                m.a(R.id.appinstall_headline,
                m.a(R.id.ad_media_view_container,
                m.a(R.id.appinstall_app_icon, m.a(R.id.ad_icon_container, Integer.hashCode(this.layoutRes) * 31, 31), 31), 31),
                31), 31);
        // The price id is added after the nested calls instead of being passed to m.a.
        return Integer.hashCode(R.id.appinstall_price) + result;
    }

    @Override
    public final String toString() {
        // Prints the constant view ids next to layoutRes under descriptive names, so log output
        // shows the whole view mapping.
        StringBuilder inner = new StringBuilder("NativeAdViewInflater(layoutRes=");
        inner.append(this.layoutRes);
        inner.append(", iconFrameId=");
        inner.append(R.id.ad_icon_container);
        inner.append(", iconViewId=");
        inner.append(R.id.appinstall_app_icon);
        inner.append(", mediaViewId=");
        inner.append(R.id.ad_media_view_container);
        inner.append(", headlineViewId=");
        inner.append(R.id.appinstall_headline);
        inner.append(", callToActionViewId=");
        inner.append(R.id.appinstall_call_to_action);
        inner.append(", priceViewId=");
        inner.append(R.id.appinstall_price);
        inner.append(")");
        return inner.toString();
    }
}
