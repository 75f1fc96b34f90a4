package bezier;

import android.graphics.PointF;

/** Lottie's CubicCurveData under the name the shape parser uses: two control points and the vertex. */
public class CubicCurveData extends com.airbnb.lottie.model.CubicCurveData {
    public CubicCurveData(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        super(controlPoint1, controlPoint2, vertex);
    }
}
