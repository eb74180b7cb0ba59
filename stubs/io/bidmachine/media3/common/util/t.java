// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.common.util.t: a handler on a looper (a_3, media3's HandlerWrapper): c posts
// a task, a(what, obj) makes a message that b() sends, e sends an empty message.
package io.bidmachine.media3.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class t {
    public final Handler a_3;

    public t(Looper looper) {
        this.a_3 = new Handler(looper);
    }

    public t(Looper looper, Handler.Callback callback) {
        this.a_3 = new Handler(looper, callback);
    }

    public boolean c(Runnable task) {
        return a_3.post(task);
    }

    public Msg a(int what, Object obj) {
        return new Msg(a_3.obtainMessage(what, obj));
    }

    public boolean e(int what) {
        return a_3.sendEmptyMessage(what);
    }

    public static final class Msg {
        private final Message message;

        Msg(Message message) {
            this.message = message;
        }

        public void b() {
            message.sendToTarget();
        }
    }
}
