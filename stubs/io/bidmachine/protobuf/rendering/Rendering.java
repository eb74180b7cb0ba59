// Stand-in for BidMachine's rendering protobuf model (BidMachine not served): the enums its callers
// name. Each enum has the value protobuf gives a number it does not know (UNRECOGNIZED); the
// anchors are the ones the renderer maps.
package io.bidmachine.protobuf.rendering;

public final class Rendering {
    private Rendering() {
    }

    public static final class Phase {
        private Phase() {
        }

        public static final class Event {
            private Event() {
            }

            public enum EventName {
                UNRECOGNIZED
            }

            public static final class Task {
                private Task() {
                }

                public enum TaskName {
                    UNRECOGNIZED
                }
            }
        }

        public static final class ViewComponent {
            private ViewComponent() {
            }

            public enum ViewComponentType {
                UNRECOGNIZED
            }

            public static final class Layout {
                private Layout() {
                }

                public static final class Constraint {
                    private Constraint() {
                    }

                    public enum Anchor {
                        ANCHOR_UNSPECIFIED,
                        ANCHOR_LEFT,
                        ANCHOR_TOP,
                        ANCHOR_RIGHT,
                        ANCHOR_BOTTOM,
                        ANCHOR_CENTER_X,
                        ANCHOR_CENTER_Y,
                        UNRECOGNIZED
                    }
                }
            }
        }
    }

    public static final class Image {
        private Image() {
        }

        public enum ScaleType {
            UNRECOGNIZED
        }
    }
}
