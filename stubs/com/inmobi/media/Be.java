// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Be; InMobi is not served): a packet receiver; ke.a(receiver, packet) appends a packet to it.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class Be {
    public final List<Short> packets = new ArrayList<>();
}
