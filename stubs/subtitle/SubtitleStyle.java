/*
 * Stand-in for the text attributes that the Aliyun ApsaraVideo Player SDK's WebVTT subtitle view
 * takes (not served here; the app names the type subtitle.SubtitleStyle): text size, colour,
 * shadow and the bottom margin of the cues, from the display density.
 */
package subtitle;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class SubtitleStyle {
    public float textSizePx;
    public int textColor = Color.WHITE;
    public int shadowColor = Color.BLACK;
    public float shadowRadiusPx;
    public int bottomMarginPx;

    public SubtitleStyle(Context context) {
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, context.getResources().getDisplayMetrics());
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        textSizePx = 16f * sp;
        shadowRadiusPx = 2f * dp;
        bottomMarginPx = Math.round(8f * dp);
    }
}
