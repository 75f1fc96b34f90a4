/* Stand-in for BidMachine's protobuf models (com.explorestack.protobuf.adcom.Placement), not served here: an adcom placement with its display and video parts, as their set fields. */
package com.explorestack.protobuf.adcom;

public final class Placement extends com.explorestack.protobuf.GeneratedMessageV3 {
    private Placement(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class DisplayPlacement extends com.explorestack.protobuf.GeneratedMessageV3 {
        private DisplayPlacement(java.util.Map<String, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public java.util.List<com.explorestack.protobuf.Any> getExtProtoList() {
            return listField("extProto");
        }

        public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
            public Builder setW(int value) {
                return set("w", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder addExtProto(com.explorestack.protobuf.Any value) {
                return add("extProto", value);
            }

            public Builder addAllExtProto(Iterable<?> values) {
                return addAll("extProto", values);
            }

            public java.util.List<com.explorestack.protobuf.Any> getExtProtoList() {
                return java.util.Collections.unmodifiableList(list("extProto"));
            }

            @Override
            public DisplayPlacement build() {
                return new DisplayPlacement(fields);
            }
        }
    }

    public static final class VideoPlacement extends com.explorestack.protobuf.GeneratedMessageV3 {
        private VideoPlacement(java.util.Map<String, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public java.util.List<com.explorestack.protobuf.Any> getExtProtoList() {
            return listField("extProto");
        }

        public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
            public Builder setW(int value) {
                return set("w", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder addExtProto(com.explorestack.protobuf.Any value) {
                return add("extProto", value);
            }

            public Builder addAllExtProto(Iterable<?> values) {
                return addAll("extProto", values);
            }

            public java.util.List<com.explorestack.protobuf.Any> getExtProtoList() {
                return java.util.Collections.unmodifiableList(list("extProto"));
            }

            @Override
            public VideoPlacement build() {
                return new VideoPlacement(fields);
            }
        }
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        /**
         * Hands a null straight on to set with no check, whereas protobuf's generated String
         * setters throw NullPointerException on null.
         */
        public Builder setTagid(String value) {
            return set("tagid", value);
        }

        /**
         * Passes the builder itself to set, unbuilt, and setVideo does the same; protobuf's
         * builder-taking setters store the result of build() at the call, so later edits to that
         * builder are not seen.
         */
        public Builder setDisplay(DisplayPlacement.Builder value) {
            return set("display", value);
        }

        public Builder setVideo(VideoPlacement.Builder value) {
            return set("video", value);
        }

        @Override
        public Placement build() {
            return new Placement(fields);
        }
    }
}
