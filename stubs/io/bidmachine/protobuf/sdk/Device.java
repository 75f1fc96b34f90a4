/* Stand-in for BidMachine's protobuf models (io.bidmachine.protobuf.sdk.Device), not served here: the SDK device extension of an ad request, as its set fields. */
package io.bidmachine.protobuf.sdk;

public final class Device extends com.explorestack.protobuf.GeneratedMessageV3 {
    private Device(java.util.Map<String, Object> fields) {
        super(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends com.explorestack.protobuf.GeneratedMessageV3.Builder<Builder> {
        public Builder setCpuvendor(String value) {
            return set("cpuvendor", value);
        }

        public Builder setCpuname(String value) {
            return set("cpuname", value);
        }

        public Builder setGpuname(String value) {
            return set("gpuname", value);
        }

        public Builder setGpuvendor(String value) {
            return set("gpuvendor", value);
        }

        public Builder setCharging(boolean value) {
            return set("charging", value);
        }

        public Builder setHeadset(boolean value) {
            return set("headset", value);
        }

        public Builder setBatterysaver(boolean value) {
            return set("batterysaver", value);
        }

        public Builder setAirplane(boolean value) {
            return set("airplane", value);
        }

        public Builder setDnd(boolean value) {
            return set("dnd", value);
        }

        public Builder setDevicename(String value) {
            return set("devicename", value);
        }

        public Builder setHeadsetname(String value) {
            return set("headsetname", value);
        }

        public Builder setTimezone(String value) {
            return set("timezone", value);
        }

        public Builder setRingmute(boolean value) {
            return set("ringmute", value);
        }

        public Builder setIfv(String value) {
            return set("ifv", value);
        }

        public Builder setBmIfv(String value) {
            return set("bmIfv", value);
        }

        public Builder setTotalmem(long value) {
            return set("totalmem", value);
        }

        public Builder setFreemem(long value) {
            return set("freemem", value);
        }

        public Builder setBatterylevel(float value) {
            return set("batterylevel", value);
        }

        public Builder setDarkmode(boolean value) {
            return set("darkmode", value);
        }

        public Builder setConnection(com.explorestack.protobuf.adcom.Context.Device.Connection value) {
            return set("connection", value);
        }

        public Builder setScreenbright(float value) {
            return set("screenbright", value);
        }

        public Builder setLastbootup(long value) {
            return set("lastbootup", value);
        }

        public Builder setApilevel(int value) {
            return set("apilevel", value);
        }

        public Builder setTime(long value) {
            return set("time", value);
        }

        public Builder setDiskspace(int value) {
            return set("diskspace", value);
        }

        public Builder setTotaldisk(int value) {
            return set("totaldisk", value);
        }

        public Builder setJailbreak(boolean value) {
            return set("jailbreak", value);
        }

        public Builder setAudioContext(com.explorestack.protobuf.adcom.Context.Device.AudioContext value) {
            return set("audioContext", value);
        }

        public Builder addInputlanguage(String value) {
            return add("inputlanguage", value);
        }

        /**
         * Takes an Iterable of any element type, whereas protobuf-generated builders take
         * Iterable<String>, so non-string input languages compile here.
         */
        public Builder addAllInputlanguage(Iterable<?> values) {
            return addAll("inputlanguage", values);
        }

        @Override
        public Device build() {
            return new Device(fields);
        }
    }
}
