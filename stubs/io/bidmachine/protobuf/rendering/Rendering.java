/* Stand-in for BidMachine's adaptive-rendering protobuf messages (io.bidmachine.protobuf.rendering.Rendering; the BidMachine SDK is not served): only the enums the app's lazy log values convert. */
package io.bidmachine.protobuf.rendering;

/**
 * These are plain Java enums without getNumber or forNumber, unlike protobuf-generated enums, and
 * the enclosing message classes hold no fields.
 */
public final class Rendering {
    private Rendering() {
    }

    public enum CacheType {
        CACHE_TYPE_UNSPECIFIED, CACHE_TYPE_NONE, CACHE_TYPE_PARTIAL, CACHE_TYPE_FULL, UNRECOGNIZED
    }

    public enum Orientation {
        ORIENTATION_UNSPECIFIED, ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE, UNRECOGNIZED
    }

    public static final class Phase {
        private Phase() {
        }

        public static final class Event {
            private Event() {
            }

            public enum EventName {
                EVENT_NAME_UNSPECIFIED, OnStart, OnImpression, OnFirstQuartile, OnMidpoint, OnThirdQuartile, OnComplete,
                OnClick, OnSkip, OnClose, OnPause, OnResume, OnMute, OnUnMute, OnExpand, OnCollapse, OnProgress,
                OnNavigate, OnScheduled, OnUseCustomClose, UNRECOGNIZED
            }
        }

        public static final class ViewComponent {
            private ViewComponent() {
            }

            public enum ViewComponentType {
                VIEW_COMPONENT_TYPE_UNSPECIFIED, VIEW_COMPONENT_TYPE_IMAGE, VIEW_COMPONENT_TYPE_VIDEO,
                VIEW_COMPONENT_TYPE_HTML, VIEW_COMPONENT_TYPE_TEXT, VIEW_COMPONENT_TYPE_BUTTON,
                VIEW_COMPONENT_TYPE_PROGRESS, UNRECOGNIZED
            }

            public static final class Layout {
                private Layout() {
                }

                public static final class Constraint {
                    private Constraint() {
                    }

                    public enum Anchor {
                        ANCHOR_UNSPECIFIED, ANCHOR_TOP_LEFT, ANCHOR_TOP_CENTER, ANCHOR_TOP_RIGHT, ANCHOR_CENTER_LEFT,
                        ANCHOR_CENTER, ANCHOR_CENTER_RIGHT, ANCHOR_BOTTOM_LEFT, ANCHOR_BOTTOM_CENTER,
                        ANCHOR_BOTTOM_RIGHT, UNRECOGNIZED
                    }
                }
            }
        }
    }
}
