/*
 * Keeps an Android context, either as given or reduced to its application context, plus a Boolean
 * field that starts null.
 */
package androidx.media3.exoplayer.audio;

public final class t {
    public final android.content.Context a;
    public java.lang.Boolean b;

    public t(android.content.Context context, int type) {
        switch (type) {
            case 1:
                this.a = context;
                return;
            default:
                // Any type other than 1 keeps the application context, so a null context stays
                // null.
                this.a = context == null ? null : context.getApplicationContext();
                return;
        }
    }
}
