/*
 * Pairs a one-element attribute array, BlurView, with BlurView_blurOverlayColor. That field is 0,
 * the index of the array's single entry.
 */
package app.res.ids;

public abstract class BlurViewStyleable {
    public static int BlurView_blurOverlayColor;
    public static int[] BlurView;

    static {
        BlurView_blurOverlayColor = 0;
        BlurView = new int[] {
                2130968737
        };
    }
}
