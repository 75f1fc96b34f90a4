/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The parameters of a NAST (native ad) network: a(value) reads a tracking URL as text, b(value) reads a list of them. */
package io.bidmachine.ads.networks.nast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NastParams {
    private NastParams() {
    }

    public static Object a(Object value) {
        return value != null ? value.toString().trim() : null;
    }

    public static Object b(Object value) {
        List<String> urls = new ArrayList<>();
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                if (item != null) {
                    urls.add(item.toString().trim());
                }
            }
        } else if (value != null) {
            urls.add(value.toString().trim());
        }
        return urls;
    }
}
