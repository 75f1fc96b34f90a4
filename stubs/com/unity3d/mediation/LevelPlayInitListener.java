/* Stand-in for LevelPlay's com.unity3d.mediation.LevelPlayInitListener (not served). */
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitFailed(String error);
}
