/*
 * Stand-in for the Aliyun ApsaraVideo Player SDK's com.aliyun.player.AliPlayerFactory (not served
 * here): hands out the clock-driven stand-in player (StandInPlayer), which decodes nothing.
 */
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new StandInPlayer();
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }
}
