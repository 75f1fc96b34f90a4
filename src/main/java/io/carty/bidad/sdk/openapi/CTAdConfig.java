/*
 * Immutable SDK settings made through the nested Builder: build copies the app id, channel and
 * debug flag into final fields, so changing the builder afterwards does not change a config
 * already built.
 */
package io.carty.bidad.sdk.openapi;

public class CTAdConfig {

    public final String appId;

    public final String channel;

    public final boolean debug;

    /**
     * Takes the builder directly; a null builder throws NullPointerException.
     */
    public CTAdConfig(Builder builder) {
        appId = builder.appId;
        channel = builder.channel;
        debug = builder.debug;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public String toString() {
        // CTAdSdk.init logs this string; unset values print as null.
        return "CTAdConfig{" +
                "appId='" + appId + '\'' +
                ", channel='" + channel + '\'' +
                ", debug=" + debug +
                '}';
    }

    public static class Builder {

        public String appId;

        public String channel;

        /**
         * Defaults to false when setDebug is never called.
         */
        public boolean debug;

        public Builder() {
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public CTAdConfig build() {
            return new CTAdConfig(this);
        }

    }

}
