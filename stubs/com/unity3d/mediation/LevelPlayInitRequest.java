/* Stand-in for LevelPlay's com.unity3d.mediation.LevelPlayInitRequest (not served): the app key. */
package com.unity3d.mediation;

public class LevelPlayInitRequest {
    public final String appKey;

    public LevelPlayInitRequest(String appKey) {
        this.appKey = appKey;
    }
}
