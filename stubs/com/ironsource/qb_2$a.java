/*
 * Stand-in for an obfuscated IronSource SDK class (com.ironsource.qb_2$a; IronSource is not served):
 * c(sdk, request, context, callback, listener) initialises LevelPlay; with no SDK it reports failure.
 */
package com.ironsource;

import android.content.Context;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class qb_2$a {
    public static void c(ae sdk, LevelPlayInitRequest request, Context context, f5_2 callback, LevelPlayInitListener listener) {
        listener.onInitFailed("LevelPlay SDK is not available");
    }
}
