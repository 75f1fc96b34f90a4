/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.TrackSelectionParameters); not served here. Track selection constraints: the viewport, the overrides per track group and the disabled track types; buildUpon() gives a builder to change them. */
package io.bidmachine.media3.common;

/**
 * Unlike media3's TrackSelectionParameters, this stub has no equals or hashCode, so parameters
 * compare by identity.
 */
public class TrackSelectionParameters {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    public TrackSelectionParameters(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
        this.overrides = java.util.Collections.emptyMap();
        this.disabledTrackTypes = java.util.Collections.emptySet();
    }

    public final java.util.Map<TrackGroup, TrackSelectionOverride> overrides;
    public final java.util.Set<Integer> disabledTrackTypes;

    private TrackSelectionParameters(Builder builder) {
        this.viewportWidth = builder.viewportWidth;
        this.viewportHeight = builder.viewportHeight;
        this.viewportOrientationMayChange = builder.viewportOrientationMayChange;
        this.overrides = java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>(builder.overrides));
        this.disabledTrackTypes = java.util.Collections.unmodifiableSet(new java.util.LinkedHashSet<>(builder.disabledTrackTypes));
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    /**
     * Unlike media3's builder, this one cannot change the viewport; only overrides and disabled
     * track types can be altered.
     */
    public static final class Builder {
        private final int viewportWidth;
        private final int viewportHeight;
        private final boolean viewportOrientationMayChange;
        private final java.util.Map<TrackGroup, TrackSelectionOverride> overrides;
        private final java.util.Set<Integer> disabledTrackTypes;

        Builder(TrackSelectionParameters parameters) {
            this.viewportWidth = parameters.viewportWidth;
            this.viewportHeight = parameters.viewportHeight;
            this.viewportOrientationMayChange = parameters.viewportOrientationMayChange;
            this.overrides = new java.util.LinkedHashMap<>(parameters.overrides);
            this.disabledTrackTypes = new java.util.LinkedHashSet<>(parameters.disabledTrackTypes);
        }

        /** Replaces every override of the same track type with this one. */
        public Builder setOverrideForType(TrackSelectionOverride override) {
            overrides.values().removeIf(existing -> existing.getType() == override.getType());
            overrides.put(override.mediaTrackGroup, override);
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
