// Stand-in for the minified name androidx.media3.exoplayer.rtsp.c0, here a class R8 merged from the
// measurement SDK's commands: the dispatcher's command of branch 11, built with the SDK, the task
// id it read from the task's Bundle and its kind. The command's own body is not in this source:
// it keeps what the dispatcher builds it with.
package androidx.media3.exoplayer.rtsp;

import com.cyleren.d3;
import com.cyleren.ei;

public final class c0 implements ei {
    public final d3 a;
    public final long b;
    public final int c;

    public c0(d3 sdk, long taskId, int kind) {
        this.a = sdk;
        this.b = taskId;
        this.c = kind;
    }

    @Override
    public void run() {
    }
}
