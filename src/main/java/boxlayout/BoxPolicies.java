package boxlayout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box measure policies, handed on to androidx.compose.foundation.layout.Box. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    /** The remembered measure policy of a Box with [alignment]. */
    public static MeasurePolicy rememberPolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }
}
