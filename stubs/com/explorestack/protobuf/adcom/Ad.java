// BidMachine's AdCOM protobuf message com.explorestack.protobuf.adcom.Ad (ad SDK, not rebuilt): only
// the native ad's label asset that the app reads (Ad.Display.Native.Asset.LabelAsset): its corner,
// its image as Base64 text and its size; and a video ad's markup (Ad.Video).
package com.explorestack.protobuf.adcom;

public final class Ad {
    private Ad() {
    }

    /** A video ad: its ad markup, as the ad quality SDK reads it. */
    public static final class Video {
        private final String adm;

        public Video(String adm) {
            this.adm = adm;
        }

        public String getAdm() {
            return adm;
        }
    }

    public static final class Display {
        private Display() {
        }

        public static final class Native {
            private Native() {
            }

            public static final class Asset {
                private Asset() {
                }

                public static final class LabelAsset {
                    private final NativeAssetPosition pos;
                    private final String content;
                    private final int w;
                    private final int h;

                    public LabelAsset(NativeAssetPosition pos, String content, int w, int h) {
                        this.pos = pos;
                        this.content = content;
                        this.w = w;
                        this.h = h;
                    }

                    public NativeAssetPosition getPos() {
                        return pos;
                    }

                    public String getContent() {
                        return content;
                    }

                    public int getW() {
                        return w;
                    }

                    public int getH() {
                        return h;
                    }
                }
            }
        }
    }
}
