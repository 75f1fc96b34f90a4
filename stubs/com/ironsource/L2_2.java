/*
 * Stand-in for an obfuscated ironSource SDK class (com.ironsource.L2_2; ironSource is not served): a load listener, told how long a load took.
 */
package com.ironsource;

public interface L2_2 {
    void a(f3_2 result, long durationMs);
}
