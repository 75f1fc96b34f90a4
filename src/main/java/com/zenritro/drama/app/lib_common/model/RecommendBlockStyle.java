/*
 * Maps integer style codes to recommendation block styles. fromCode does the lookup through an
 * explicit switch rather than by searching the constants, and any code it does not list, including
 * 0 and 6, yields UNKNOWN.
 */
package com.zenritro.drama.app.lib_common.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 推荐模块展示样式。
 *
 * 未识别的数值由 [fromCode] 归为 [UNKNOWN]。
 */
public enum RecommendBlockStyle {

    TWO_ROW(1),

    THREE_ROW(2),

    HORIZONTAL(3),

    SEARCH_RANK(4),

    GRID_RANK(5),

    /**
     * No constant uses code 6, so fromCode(6) falls through to the default and returns UNKNOWN.
     */
    HORIZONTAL_INTRO(7),

    SWITCH_CARD(8),

    RANK_INTRO_SWITCH(9),

    FREE_PLAY_COMBO(10),

    /**
     * UNKNOWN carries code 0 but has no case of its own; fromCode(0) reaches it through the
     * default branch.
     */
    UNKNOWN(0);

    private final int code;

    RecommendBlockStyle(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {

        /**
         * 将数字转为枚举；未登记的数字一律为 [RecommendBlockStyle.UNKNOWN]。
         */
        public static RecommendBlockStyle fromCode(int code) {
            // The cases must match the constructor codes above. A new constant cannot be reached
            // through fromCode until a case is added for its code.
            switch (code) {
                case 1:
                    return RecommendBlockStyle.TWO_ROW;
                case 2:
                    return RecommendBlockStyle.THREE_ROW;
                case 3:
                    return RecommendBlockStyle.HORIZONTAL;
                case 4:
                    return RecommendBlockStyle.SEARCH_RANK;
                case 5:
                    return RecommendBlockStyle.GRID_RANK;
                case 7:
                    return RecommendBlockStyle.HORIZONTAL_INTRO;
                case 8:
                    return RecommendBlockStyle.SWITCH_CARD;
                case 9:
                    return RecommendBlockStyle.RANK_INTRO_SWITCH;
                case 10:
                    return RecommendBlockStyle.FREE_PLAY_COMBO;
                default:
                    return RecommendBlockStyle.UNKNOWN;
            }
        }
    }

    private static final EnumEntries<RecommendBlockStyle> entries = EnumEntriesKt.enumEntries(RecommendBlockStyle.values());

    public static final Companion Companion = new Companion();
}
