/*
 * Holds a zero flag and runs one StringDecoder lookup when the class loads.
 */
package com.brilano.sdk.core.ads;

public abstract class DefaultValues {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        StringDecoder.decodeEntry(8243424238772571930L);
    }
}
