// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.pb_2; InMobi is not served): a(holder, bid) sets the holder's bid.
package com.inmobi.media;

public final class pb_2 {
    private pb_2() {
    }

    public static Object a(qb_2 holder, W_2 bid) {
        holder.bid = bid;
        return kotlin.Unit.INSTANCE;
    }
}
