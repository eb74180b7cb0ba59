// Stand-in for com.google.android.play.core.hsdp.protocol.PrewarmRequest (Play core not served):
// one app the Play service is asked to prewarm, as sent in a parcel: its package name, its link,
// its extras and options.
package com.google.android.play.core.hsdp.protocol;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PrewarmRequest implements Parcelable {
    public final String packageName;
    public final String link;
    public final Bundle extras;
    public final Bundle options;

    public PrewarmRequest(String packageName, String link, Bundle extras, Bundle options) {
        this.packageName = packageName;
        this.link = link;
        this.extras = extras;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(link);
        dest.writeBundle(extras);
        dest.writeBundle(options);
    }

    public static final Creator<PrewarmRequest> CREATOR = new Creator<PrewarmRequest>() {
        @Override
        public PrewarmRequest createFromParcel(Parcel in) {
            return new PrewarmRequest(in.readString(), in.readString(), in.readBundle(PrewarmRequest.class.getClassLoader()),
                    in.readBundle(PrewarmRequest.class.getClassLoader()));
        }

        @Override
        public PrewarmRequest[] newArray(int size) {
            return new PrewarmRequest[size];
        }
    };
}
