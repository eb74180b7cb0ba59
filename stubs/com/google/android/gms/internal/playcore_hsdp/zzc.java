// Stand-in for the minified name com.google.android.gms.internal.playcore_hsdp.zzc (Play services
// not served): writes a call's arguments into its parcel: zzc a parcelable (a presence flag, then
// the value), zzd a callback's binder.
package com.google.android.gms.internal.playcore_hsdp;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzc {
    private zzc() {
    }

    public static void zzc(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void zzd(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
