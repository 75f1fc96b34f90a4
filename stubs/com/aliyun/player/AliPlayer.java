/*
 * Stand-in for the Aliyun ApsaraVideo Player SDK's com.aliyun.player.AliPlayer (not served here):
 * the single-source player type that AliPlayerFactory.createAliPlayer hands out.
 */
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
