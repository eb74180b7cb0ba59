/*
 * Observes content changes, and on each change recomputes a value from its owner's fields and
 * hands it back, with the kind field choosing how. Kind 0 passes b.c of e's b_3, k and j to e.a.
 * Kind 1 passes g.a of the owner's context to the static a of androidx.profileinstaller.a. Any
 * other kind does the kind-0 work with the bidmachine b.c and hands the result to e.b. The
 * selfChange flag is ignored.
 */
package androidx.media3.exoplayer.audio;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.cyleren.RoutedDeviceInfo;

public final class d extends ContentObserver {

    public final int a_3;
    public final Object d;
    public final ContentResolver b_3;
    public final Uri c;

    public d(Object owner, Handler handler, ContentResolver resolver, Uri uri, int kind) {
        super(handler);
        this.a_3 = kind;
        this.d = owner;
        this.b_3 = resolver;
        this.c = uri;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        switch (this.a_3) {
            case 0: {
                e listener = (e) this.d;
                listener.a(b.c(listener.b_3, (androidx.media3.common.e) listener.k, (androidx.appcompat.app.h0) listener.j));
                return;
            }
            case 1: {
                androidx.profileinstaller.a baseProfile = (androidx.profileinstaller.a) this.d;
                androidx.profileinstaller.a.a(baseProfile, com.google.android.exoplayer2.audio.g.a((Context) baseProfile.b));
                return;
            }
            default: {
                e listener2 = (e) this.d;
                listener2.b(io.bidmachine.media3.exoplayer.audio.b.c(listener2.b_3, (io.bidmachine.media3.common.c) listener2.k, (RoutedDeviceInfo) listener2.j));
            }
        }
    }
}
