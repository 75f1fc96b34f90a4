/*
 * Stand-in for SVGAPlayer-Android's com.opensource.svgaplayer.SVGAVideoEntity (not served here):
 * a decoded animation; this stand-in keeps only where it came from and its size in bytes, as no
 * SVGA frames are rendered.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;
    private final int byteCount;

    public SVGAVideoEntity(String source, int byteCount) {
        this.source = source;
        this.byteCount = byteCount;
    }

    public String getSource() {
        return source;
    }

    public int getByteCount() {
        return byteCount;
    }
}
