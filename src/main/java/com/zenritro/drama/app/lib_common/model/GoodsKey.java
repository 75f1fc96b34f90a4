/*
 * Immutable key that pairs a goods ID with a goods type. Two keys are equal only when both numbers
 * match, and hashCode mixes the same two fields, so keys behave correctly in hash maps and sets.
 */
package com.zenritro.drama.app.lib_common.model;

import app.dispatch.StringUtils;

/**
 * 商品键值
 *
 * @property goodsId 商品 ID
 * @property goodsType 商品类型
 */
public final class GoodsKey {
    private final int goodsId;
    private final int goodsType;


    public GoodsKey(int goodsId, int goodsType) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
    }

    public final int getGoodsId() {
        return this.goodsId;
    }


    @Override
    public final String toString() {
        return StringUtils.toDataString(this.goodsId, this.goodsType, "GoodsKey(goodsId=", ", goodsType=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoodsKey)) {
            return false;
        } else {
            GoodsKey that = (GoodsKey) o;
            if (this.goodsId != that.goodsId) {
                return false;
            } else {
                return this.goodsType == that.goodsType;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, goodsId 3 and goodsType 5 give 3 * 31 + 5 = 98, while swapping them gives 5
        // * 31 + 3 = 158, so field order matters.
        int result = Integer.hashCode(this.goodsId);
        result = result * 31 + Integer.hashCode(this.goodsType);
        return result;
    }
}
