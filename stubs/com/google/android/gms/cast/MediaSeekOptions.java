// Stand-in for the Cast seek options (play-services-cast, not served here): a position, or the live
// edge, and the play state after the seek.
package com.google.android.gms.cast;

import org.json.JSONObject;

public class MediaSeekOptions {
    public static final int RESUME_STATE_UNCHANGED = 0;

    private final long position;
    private final boolean seekToInfinite;
    private final int resumeState;

    MediaSeekOptions(long position, boolean seekToInfinite, int resumeState) {
        this.position = position;
        this.seekToInfinite = seekToInfinite;
        this.resumeState = resumeState;
    }

    public static class Builder {
        private long position;
        private boolean seekToInfinite;
        private int resumeState = RESUME_STATE_UNCHANGED;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder setIsSeekToInfinite(boolean seekToInfinite) {
            this.seekToInfinite = seekToInfinite;
            return this;
        }

        public Builder setResumeState(int resumeState) {
            this.resumeState = resumeState;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            return this;
        }

        public MediaSeekOptions build() {
            return new MediaSeekOptions(position, seekToInfinite, resumeState);
        }
    }
}
