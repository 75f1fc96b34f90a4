/*
 * Models an immutable rounded rectangle: four float edges plus one packed long per corner.
 * CornerRadii reads the x and y out of each long and compares two of them. equals and hashCode
 * cover all eight fields. toString picks the shortest of three formats that still describes every
 * corner.
 */
package geometry;

import hashing.HashCombiner;

import ads.AdConfig;

import dispatch.Hashing;

import app.util.StringHelpers;

import codeless.listeners.CrashUtils;

public final class RoundRect {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * Each corner radius is one long; CornerRadii.x and CornerRadii.y read its horizontal and
     * vertical radius.
     */
    public final long topLeftCornerRadius;
    public final long topRightCornerRadius;
    public final long bottomRightCornerRadius;
    public final long bottomLeftCornerRadius;

    static {
        long zero = CornerRadii.ZERO;
        // Runs once when the class loads; the AdConfig.of result built from the x and y of
        // CornerRadii.ZERO is not kept.
        AdConfig.of(CornerRadii.x(zero), CornerRadii.y(zero));
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftCornerRadius, long topRightCornerRadius, long bottomRightCornerRadius, long bottomLeftCornerRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftCornerRadius = topLeftCornerRadius;
        this.topRightCornerRadius = topRightCornerRadius;
        this.bottomRightCornerRadius = bottomRightCornerRadius;
        this.bottomLeftCornerRadius = bottomLeftCornerRadius;
    }

    public final float getHeight() {
        // Nothing orders the edges, so an inverted rectangle gives a negative height.
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RoundRect)) {
                return false;
            }
            RoundRect other2 = (RoundRect) other;
            // Edges compare through Float.compare, so NaN edges match each other; corners must
            // match through CornerRadii.same, in the order top-left, top-right, bottom-right,
            // bottom-left.
            if (Float.compare(this.left, other2.left) != 0 || Float.compare(this.top, other2.top) != 0 || Float.compare(this.right, other2.right) != 0 || Float.compare(this.bottom, other2.bottom) != 0 || !CornerRadii.same(this.topLeftCornerRadius, other2.topLeftCornerRadius) || !CornerRadii.same(this.topRightCornerRadius, other2.topRightCornerRadius) || !CornerRadii.same(this.bottomRightCornerRadius, other2.bottomRightCornerRadius) || !CornerRadii.same(this.bottomLeftCornerRadius, other2.bottomLeftCornerRadius)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = CornerRadii.SIZE;
        int value = Hashing.mix(Hashing.mix(Hashing.mix(HashCombiner.combine(this.bottom, HashCombiner.combine(this.right, HashCombiner.combine(this.top, Float.hashCode(this.left) * 31, 31), 31), 31), 31, this.topLeftCornerRadius), 31, this.topRightCornerRadius), 31, this.bottomRightCornerRadius);
        return Long.hashCode(this.bottomLeftCornerRadius) + value;
    }

    @Override
    public final String toString() {
        String rect = CrashUtils.format(this.left) + ", " + CrashUtils.format(this.top) + ", " + CrashUtils.format(this.right) + ", " + CrashUtils.format(this.bottom);
        long topLeft = this.topLeftCornerRadius;
        long topRight = this.topRightCornerRadius;
        // Chaining three same checks shows that all four corners match, so describing top-left
        // alone describes the whole shape.
        boolean same = CornerRadii.same(topLeft, topRight);
        long bottomRight = this.bottomRightCornerRadius;
        long bottomLeft = this.bottomLeftCornerRadius;
        if (same && CornerRadii.same(topRight, bottomRight) && CornerRadii.same(bottomRight, bottomLeft)) {
            // With all corners alike, an equal x and y prints one "radius=" value, and unequal
            // ones print "x=" and "y=" separately.
            if (CornerRadii.x(topLeft) == CornerRadii.y(topLeft)) {
                StringBuilder sb = StringHelpers.newBuilderConcat("RoundRect(rect=", rect, ", radius=");
                sb.append(CrashUtils.format(CornerRadii.x(topLeft)));
                sb.append(')');
                return sb.toString();
            }
            StringBuilder sb2 = StringHelpers.newBuilderConcat("RoundRect(rect=", rect, ", x=");
            sb2.append(CrashUtils.format(CornerRadii.x(topLeft)));
            sb2.append(", y=");
            sb2.append(CrashUtils.format(CornerRadii.y(topLeft)));
            sb2.append(')');
            return sb2.toString();
        }
        // Mixed corners fall back to listing all four in clockwise order from top-left, each
        // formatted by CornerRadii.describe.
        StringBuilder sb3 = StringHelpers.newBuilderConcat("RoundRect(rect=", rect, ", topLeft=");
        sb3.append((Object) CornerRadii.describe(topLeft));
        sb3.append(", topRight=");
        sb3.append((Object) CornerRadii.describe(topRight));
        sb3.append(", bottomRight=");
        sb3.append((Object) CornerRadii.describe(bottomRight));
        sb3.append(", bottomLeft=");
        sb3.append((Object) CornerRadii.describe(bottomLeft));
        sb3.append(')');
        return sb3.toString();
    }
}
