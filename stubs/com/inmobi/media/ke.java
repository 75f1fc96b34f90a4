// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.ke; InMobi is not served): a(receiver, packet) appends the packet to the receiver.
package com.inmobi.media;

public final class ke {
    private ke() {
    }

    public static Object a(Be receiver, short packet) {
        receiver.packets.add(packet);
        return kotlin.Unit.INSTANCE;
    }
}
