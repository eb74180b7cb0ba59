/*
 * Immutable value holder for a radio deeplink: an id, a title, a favourite flag and an optional
 * Radio. equals, hashCode and toString each walk those four fields in the same order, which keeps
 * equal instances hashing alike.
 */
package com.tordato.countryradios.screens.main;

import androidx.emoji2.text.MetadataRepo$$ExternalSynthetic$IA1;

import com.garlano.mytuner.dataprovider.db.objects.Radio;

import io.grpc.Grpc;

/**
 * Holds the info of a radio deeplink.
 */
public final class RadioDeeplinkInfo {
    public final long id;
    public final String title;
    public final boolean isFavorite;
    public final Radio radio;
    
    public RadioDeeplinkInfo(final long id, final String title, final boolean isFavorite, final Radio radio) {
        this.id = id;
        this.title = title;
        this.isFavorite = isFavorite;
        this.radio = radio;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RadioDeeplinkInfo)) {
            return false;
        }
        final RadioDeeplinkInfo radioDeeplinkInfo = (RadioDeeplinkInfo)o;
        // The id and flag are compared directly, while the title and radio go through
        // Grpc.areEqual; the primitive id check comes first so that most mismatches stop early.
        return this.id == radioDeeplinkInfo.id && Grpc.areEqual(this.title, radioDeeplinkInfo.title) && this.isFavorite == radioDeeplinkInfo.isFavorite && Grpc.areEqual(this.radio, radioDeeplinkInfo.radio);
    }
    
    @Override
    public final int hashCode() {
        int id = Long.hashCode(this.id);
        // n mixes the title into the running hash, which is seeded with id*31; the helper's result
        // is used as it is, as the next partial sum.
        final int n = MetadataRepo$$ExternalSynthetic$IA1.m(this.title, id * 31, 31);
        int i = 0;
        final int n3 = this.isFavorite ? 1 : 0;
        final Radio radio = this.radio;
        if (radio != null) {
            i = radio.hashCode();
        }
        // The favourite flag adds 1 or 0 before the last multiply by 31, and a null radio
        // contributes 0, so a missing radio never throws here.
        id = (n + n3) * 31 + i;
        return id;
    }
    
    @Override
    public final String toString() {
        final long id = this.id;
        final String title = this.title;
        final boolean isFavorite = this.isFavorite;
        final Radio radio = this.radio;
        final StringBuilder sb = new StringBuilder("RadioDeeplinkInfo(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", isFavorite=");
        sb.append(isFavorite);
        sb.append(", radio=");
        sb.append(radio);
        sb.append(")");
        return sb.toString();
    }
}
