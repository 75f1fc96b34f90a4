/*
 * Stand-in for the Aliyun ApsaraVideo Player SDK's com.aliyun.player.AliListPlayer (not served
 * here): the list player type that AliPlayerFactory.createAliListPlayer hands out.
 */
package com.aliyun.player;

public interface AliListPlayer extends AliPlayer, IListPlayer {
}
