/*
 * Maps RecommendBlockStyle constants to the case labels 1, 2 and 3 of an enum switch, indexed by
 * ordinal; any unlisted style reads 0.
 */
package app.classify.ui;

import com.zenritro.drama.app.lib_common.model.RecommendBlockStyle;

public abstract class RecommendBlockStyleSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RecommendBlockStyle.values().length];
        // Catching NoSuchFieldError lets the table load even when a named constant is absent at
        // runtime.
        try {
            mapping[RecommendBlockStyle.SWITCH_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RecommendBlockStyle.RANK_INTRO_SWITCH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RecommendBlockStyle.FREE_PLAY_COMBO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
