// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Uk; InMobi is not served): an ad listener relay; each a(relay, value) posts one callback value, kept as the last event.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

public final class Uk {
    public Object lastEvent;

    public static void a(Uk relay, V1_2 event) {
        relay.lastEvent = event;
    }

    public static void a(Uk relay, AdMetaInfo info) {
        relay.lastEvent = info;
    }

    public static void a(Uk relay, xk ad) {
        relay.lastEvent = ad;
    }

    public static void a(Uk relay, InMobiAdRequestStatus status) {
        relay.lastEvent = status;
    }

    public static void a(Uk relay, String message) {
        relay.lastEvent = message;
    }
}
