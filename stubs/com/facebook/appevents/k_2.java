/* Own-tree name for the Facebook SDK's InternalAppEventsLogger (served): d(parameters, eventName) logs an implicit event through it. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class k_2 {
    private final InternalAppEventsLogger logger;

    public k_2(Context context, String applicationId) {
        logger = new InternalAppEventsLogger(context, applicationId);
    }

    public void d(Bundle parameters, String eventName) {
        logger.logEventImplicitly(eventName, parameters);
    }
}
