/*
 * Stand-in for the Aliyun ApsaraVideo Player SDK's com.aliyun.player.IListPlayer (not served
 * here): the list player's uid-keyed sources, moves between them and preload settings.
 */
package com.aliyun.player;

public interface IListPlayer extends IPlayer {

    enum SceneType { SCENE_NONE, SCENE_VERY_SHORT, SCENE_SHORT, SCENE_MIDDLE, SCENE_LONG }

    enum StrategyType { STRATEGY_DYNAMIC_PRELOAD_DURATION }

    void setPreloadCount(int count);

    void setPreloadScene(SceneType scene);

    void enablePreloadStrategy(StrategyType type, boolean enable);

    void setPreloadStrategy(StrategyType type, String strategyParam);

    void addUrl(String url, String uid);

    void removeSource(String uid);

    void clear();

    String getCurrentUid();

    boolean moveTo(String uid);

    boolean moveToNext();

    boolean moveToPrev();
}
