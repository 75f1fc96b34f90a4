package com.brilano.sdk.core.ads;

public abstract class ConfigHolder {

    /**
     * The value is assigned in the static block, so reading it triggers the library load.
     */
    public static final int defaultFlag;

    // Loads the native library whose name is stored XOR-encoded.
    static {
        defaultFlag = 0;
        System.loadLibrary(XorDecoder.decode());
    }

}
