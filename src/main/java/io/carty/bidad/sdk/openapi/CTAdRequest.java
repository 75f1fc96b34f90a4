/*
 * Immutable description of one ad request, assembled through Builder and copied field by field
 * into final fields by the constructor. Placement, floor price, load type, context, ad markup,
 * mute flag, size and extra parameters travel together; the builder sets size only through an
 * AdSize preset, which fills both width and height.
 */
package io.carty.bidad.sdk.openapi;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public class CTAdRequest {

    public final String placementId;

    public final float bidFloor;

    public final int loadType;

    public final Context context;

    public final String admString;

    public final boolean mute;

    public final int width;

    public final int height;

    /**
     * Declared as a raw Map while the builder setter and this getter use Map<String,
     * Serializable>; the reference is kept as given, not copied, so later changes to the caller's
     * map show through.
     */
    public final Map extraParams;

    public CTAdRequest(Builder builder) {
        this.placementId = builder.placementId;
        this.bidFloor = builder.bidFloor;
        this.loadType = builder.loadType;
        this.context = builder.context;
        this.admString = builder.admString;
        this.mute = builder.mute;
        this.width = builder.width;
        this.height = builder.height;
        this.extraParams = builder.extraParams;
    }

    public String getPlacementId() {
        return placementId;
    }

    public float getBidFloor() {
        return bidFloor;
    }

    public int getLoadType() {
        return loadType;
    }

    public Context getContext() {
        return context;
    }

    public String getAdmString() {
        return admString;
    }

    public boolean isMute() {
        return mute;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Unchecked conversion from the raw field; null when setExtraParams was never called.
     */
    public Map<String, Serializable> getExtraParams() {
        return extraParams;
    }

    public static class Builder {

        public String placementId;

        public float bidFloor;

        public int loadType;

        public Context context;

        public String admString;

        /**
         * Width and height stay 0 unless setAdSize is called.
         */
        public int width;

        public int height;

        public Map extraParams;

        /**
         * Only mute has a non-default starting value: requests are muted unless setMute(false) is
         * called.
         */
        public boolean mute = true;

        public Builder() {
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setBidFloor(float bidFloor) {
            this.bidFloor = bidFloor;
            return this;
        }

        public Builder setLoadType(int loadType) {
            this.loadType = loadType;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAdmString(String admString) {
            this.admString = admString;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        /**
         * Copies both dimensions from the preset, e.g. BANNER_300_250 gives width 300 and height
         * 250; a null adSize throws NullPointerException.
         */
        public Builder setAdSize(AdSize adSize) {
            this.width = adSize.getWidth();
            this.height = adSize.getHeight();
            return this;
        }

        public Builder setExtraParams(Map<String, Serializable> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public CTAdRequest build() {
            return new CTAdRequest(this);
        }
    }

    /**
     * Fixed banner sizes given as width, then height; setAdSize fills the builder's dimensions
     * only from these.
     */
    public enum AdSize {

        BANNER_320_50(320, 50),

        BANNER_320_100(320, 100),

        BANNER_300_250(300, 250);

        public final int width;

        public final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

}
