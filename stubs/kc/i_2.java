/* Own-tree name for kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL: h is that kind. */
package kc;

import kotlinx.serialization.descriptors.SerialKind;

public final class i_2 {
    public static final SerialKind h = SerialKind.CONTEXTUAL.INSTANCE;

    private i_2() {
    }
}
