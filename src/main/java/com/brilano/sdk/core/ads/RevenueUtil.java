/*
 * Turns an ATAdInfo into its publisher revenue and maps a missing info object to 0, so callers can
 * multiply the result without a null check.
 */
package com.brilano.sdk.core.ads;

import com.brilano.sdk.core.api.ATAdInfo;

/**
 * 读取广告信息中的收益。
 */
public abstract class RevenueUtil {

    /**
     * 返回广告信息中的发布者收益，广告信息为空时返回 0。
     */
    public static double getRevenue(ATAdInfo atAdInfo) {
        if (atAdInfo == null) {
            return 0.0;
        }
        return atAdInfo.getPublisherRevenue();
    }
}
