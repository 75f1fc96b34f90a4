package content;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** Lottie's ShapeData under the name the shape parser uses: a start point, the closed flag and the curves. */
public class ShapeData extends com.airbnb.lottie.model.content.ShapeData {
    public ShapeData(PointF initialPoint, boolean closed, List<? extends com.airbnb.lottie.model.CubicCurveData> curves) {
        super(initialPoint, closed, new ArrayList<>(curves));
    }
}
