package io.carty.bidad.sdk;

/** Takes a playback position in milliseconds (AudioPositionTask kind 0). */
public interface b1_2 {
    void b(long position);
}
