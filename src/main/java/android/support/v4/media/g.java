package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat;

public final class g {
    public final Context a;
    public final MediaBrowser b;
    public final Bundle c;
    public i f;
    public Messenger g;
    public MediaSessionCompat.Token h;
    public final b d = new b(this);
    public final androidx.collection.ArrayMap e = new androidx.collection.ArrayMap(0);

    public g(Context context, ComponentName componentName, d callback) {
        this.a = context;
        Bundle bundle = new Bundle();
        this.c = bundle;
        bundle.putInt("extra_client_version", 1);
        bundle.putInt("extra_calling_pid", android.os.Process.myPid());
        callback.b_3 = this;
        this.b = new MediaBrowser(context, componentName, (c) callback.a_3, bundle);
    }
}
