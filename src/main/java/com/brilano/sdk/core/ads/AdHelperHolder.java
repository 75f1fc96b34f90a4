/*
 * Holds one process-wide AdAdapter, created when this class is first initialized.
 */
package com.brilano.sdk.core.ads;

public abstract class AdHelperHolder {
    public static final AdAdapter sharedInstance = new AdAdapter();
}
