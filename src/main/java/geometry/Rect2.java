/*
 * Models an immutable float rectangle by its four edges. It offers derived size and center values,
 * and each translation returns a new instance instead of changing this one. Equality and hashing
 * compare all four edges bit for bit through Float.compare and Float.hashCode.
 */
package geometry;

import hashing.HashCombiner;

import offsets.OffsetPacker;

import codeless.listeners.CrashUtils;

public final class Rect2 {

    /**
     * Zero on every edge, which gives zero width, height and center.
     */
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getHeight() {
        // Nothing orders the edges, so bottom below top gives a negative height.
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final long getCenter() {
        // Halves each size and adds the near edge; for (0,0,10,4) that is (5,2), packed by
        // OffsetPacker into one long.
        return OffsetPacker.pack((getWidth() / 2.0f) + this.left, (getHeight() / 2.0f) + this.top);
    }

    public final Rect2 translate(float otherLeft, float otherTop) {
        return new Rect2(this.left + otherLeft, this.top + otherTop, this.right + otherLeft, this.bottom + otherTop);
    }

    public final Rect2 translateOffset(long packedOffset) {
        // Unpacks x and y from the packed offset and adds them to both edges on the matching axis.
        return new Rect2(this.left + PackedOffset.x(packedOffset), this.top + PackedOffset.y(packedOffset), this.right + PackedOffset.x(packedOffset), this.bottom + PackedOffset.y(packedOffset));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // this consistent with hashCode.
        if (Float.compare(this.left, rect2.left) != 0 || Float.compare(this.top, rect2.top) != 0 || Float.compare(this.right, rect2.right) != 0 || Float.compare(this.bottom, rect2.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + HashCombiner.combine(this.right, HashCombiner.combine(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + CrashUtils.format(this.left) + ", " + CrashUtils.format(this.top) + ", " + CrashUtils.format(this.right) + ", " + CrashUtils.format(this.bottom) + ")";
    }
}
