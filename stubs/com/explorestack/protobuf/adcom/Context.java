/* Stand-in for BidMachine's protobuf models (com.explorestack.protobuf.adcom.Context), not served here: the adcom context (device and its geo), as its set fields. */
package com.explorestack.protobuf.adcom;

public final class Context extends com.explorestack.protobuf.GeneratedMessageV3 {
    private Context(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Device extends com.explorestack.protobuf.GeneratedMessageV3 {
        private Device(java.util.Map<String, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Connection extends com.explorestack.protobuf.GeneratedMessageV3 {
            private Connection(java.util.Map<String, Object> fields) {
                super(fields);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
                public Builder setType(ConnectionType value) {
                    return set("type", value);
                }

                public Builder setVpn(boolean value) {
                    return set("vpn", value);
                }

                public Builder setProxy(boolean value) {
                    return set("proxy", value);
                }

                @Override
                public Connection build() {
                    return new Connection(fields);
                }
            }
        }

        public static final class AudioContext extends com.explorestack.protobuf.GeneratedMessageV3 {
            private AudioContext(java.util.Map<String, Object> fields) {
                super(fields);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
                public Builder setVolumelevel(float value) {
                    return set("volumelevel", value);
                }

                @Override
                public AudioContext build() {
                    return new AudioContext(fields);
                }
            }
        }

        public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
            public Builder setType(DeviceType value) {
                return set("type", value);
            }

            public Builder setOs(OS value) {
                return set("os", value);
            }

            /**
             * Hands a null straight on to set with no check, as do the other String setters here,
             * whereas protobuf's generated String setters throw NullPointerException on null.
             */
            public Builder setOsv(String value) {
                return set("osv", value);
            }

            public Builder setPxratio(float value) {
                return set("pxratio", value);
            }

            public Builder setPpi(int value) {
                return set("ppi", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setIfa(String value) {
                return set("ifa", value);
            }

            public Builder setLmt(boolean value) {
                return set("lmt", value);
            }

            public Builder setContype(ConnectionType value) {
                return set("contype", value);
            }

            public Builder setMake(String value) {
                return set("make", value);
            }

            public Builder setUa(String value) {
                return set("ua", value);
            }

            public Builder setModel(String value) {
                return set("model", value);
            }

            public Builder setHwv(String value) {
                return set("hwv", value);
            }

            public Builder setLang(String value) {
                return set("lang", value);
            }

            public Builder setMccmnc(String value) {
                return set("mccmnc", value);
            }

            public Builder setCarrier(String value) {
                return set("carrier", value);
            }

            public Builder setConnection(Connection value) {
                return set("connection", value);
            }

            /**
             * Passes the Geo builder itself to set, unbuilt; protobuf's setGeo(Geo.Builder) stores
             * the result of build() at the time of the call, so later edits to that builder are
             * not seen there.
             */
            public Builder setGeo(Geo.Builder value) {
                return set("geo", value);
            }

            @Override
            public Device build() {
                return new Device(fields);
            }
        }
    }

    public static final class Geo extends com.explorestack.protobuf.GeneratedMessageV3 {
        private Geo(java.util.Map<String, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
            public Builder setLat(float value) {
                return set("lat", value);
            }

            public Builder setLon(float value) {
                return set("lon", value);
            }

            public Builder setAccur(int value) {
                return set("accur", value);
            }

            public Builder setLastfix(int value) {
                return set("lastfix", value);
            }

            public Builder setType(int value) {
                return set("type", value);
            }

            public Builder setCountry(String value) {
                return set("country", value);
            }

            public Builder setRegion(String value) {
                return set("region", value);
            }

            public Builder setCity(String value) {
                return set("city", value);
            }

            public Builder setZip(String value) {
                return set("zip", value);
            }

            public Builder setUtcoffset(int value) {
                return set("utcoffset", value);
            }

            @Override
            public Geo build() {
                return new Geo(fields);
            }
        }
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        @Override
        public Context build() {
            return new Context(fields);
        }
    }
}
