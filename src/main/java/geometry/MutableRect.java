/*
 * Keeps a rectangle's four float edges as mutable fields: intersect shrinks them in place, isEmpty
 * tests them, and toString formats each one through CrashUtils.
 */
package geometry;

import codeless.listeners.CrashUtils;

public final class MutableRect {

    public float left;
    public float top;
    public float right;
    public float bottom;

    /**
     * Clips this rectangle to its overlap with the given edges; for example, (0,0,10,10) against
     * (5,5,20,20) becomes (5,5,10,10).
     */
    public final void intersect(float otherLeft, float otherTop, float otherRight, float otherBottom) {
        this.left = Math.max(otherLeft, this.left);
        this.top = Math.max(otherTop, this.top);
        this.right = Math.min(otherRight, this.right);
        this.bottom = Math.min(otherBottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Zero width or zero height counts as empty, and so do the inverted edges left by
        // intersecting disjoint rectangles.
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + CrashUtils.format(this.left) + ", " + CrashUtils.format(this.top) + ", " + CrashUtils.format(this.right) + ", " + CrashUtils.format(this.bottom) + ")";
    }
}
