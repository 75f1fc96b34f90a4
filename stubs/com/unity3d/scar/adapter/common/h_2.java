/* Stand-in for an obfuscated Unity Ads SCAR adapter class (com.unity3d.scar.adapter.common.h_2; Unity Ads is not served): a runnable carrying a kind, the receiver it came from and a broadcast action; run() delivers the action, kept as the last action received. */
package com.unity3d.scar.adapter.common;

public final class h_2 implements Runnable {
    /** The action delivered last, and the receiver it came from. */
    public static volatile String lastAction;
    public static volatile Object lastReceiver;

    public final int kind;
    public final Object receiver;
    public final String action;

    public h_2(int kind, Object receiver, String action) {
        this.kind = kind;
        this.receiver = receiver;
        this.action = action;
    }

    @Override
    public void run() {
        lastReceiver = receiver;
        lastAction = action;
    }
}
