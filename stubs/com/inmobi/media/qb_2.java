// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.qb_2; InMobi is not served): a bid holder; pb_2.a(holder, bid) sets its bid.
package com.inmobi.media;

public class qb_2 {
    public W_2 bid;
}
