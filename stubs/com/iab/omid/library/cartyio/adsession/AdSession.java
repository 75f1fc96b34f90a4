/* Stand-in for IAB Open Measurement SDK (partner build com.iab.omid.library.cartyio), not served by Maven. Keeps the session state in memory; measures nothing. */
package com.iab.omid.library.cartyio.adsession;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public final List<WeakReference<View>> friendlyObstructions = new ArrayList<>();
    public WeakReference<View> adView;
    public boolean started;
    public boolean finished;
    public boolean impressionOccurred;
    public boolean loaded;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!com.iab.omid.library.cartyio.Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("AdSessionConfiguration and AdSessionContext are required");
        }
        return new AdSession(configuration, context);
    }

    public void registerAdView(View view) {
        if (finished) {
            return;
        }
        adView = new WeakReference<>(view);
    }

    /**
     * The purpose and detailedReason are dropped, where the OM SDK keeps the purpose and rejects a
     * reason over 50 characters.
     */
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (finished || view == null) {
            return;
        }
        for (WeakReference<View> ref : friendlyObstructions) {
            if (ref.get() == view) {
                return;
            }
        }
        friendlyObstructions.add(new WeakReference<>(view));
    }

    public void removeAllFriendlyObstructions() {
        if (!finished) {
            friendlyObstructions.clear();
        }
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        adView = null;
        friendlyObstructions.clear();
    }
}
