// Minified name androidx.core.view.accessibility.c (an R8 class-verification helper): b casts a
// list element to the AudioProfile it is (API 31).
package androidx.core.view.accessibility;

import android.media.AudioProfile;

public final class c {
    private c() {
    }

    public static AudioProfile b(Object profile) {
        return (AudioProfile) profile;
    }
}
