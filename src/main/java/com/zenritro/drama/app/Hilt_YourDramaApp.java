/*
 * Fills YourDramaApp's session store and event reporter fields from the component held by
 * componentManager, then lets the base application's onCreate run.
 */
package com.zenritro.drama.app;

import di.ApplicationComponent;
import di.AppComponentImpl;

import app.analytics2.EventReporter;

import com.zenritro.drama.app.lib_base.BaseApplication;

import app.session.UserSessionStore;

import o9.g_2;

import q9.b_2;

import track.TrackCallback;

public abstract class Hilt_YourDramaApp extends BaseApplication implements b_2 {
    public boolean injected = false;
    public final g_2 componentManager = new g_2(new TrackCallback(this, 12));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag limits the assignment to one run. The casts fail unless this instance
        // is a YourDramaApp and the component is an AppComponentImpl.
        if (!injected) {
            injected = true;
            ApplicationComponent component = (ApplicationComponent) componentManager.generatedComponent();
            YourDramaApp app = (YourDramaApp) this;
            AppComponentImpl builder = (AppComponentImpl) component;
            app.sessionManager = (UserSessionStore) builder.sessionStoreProvider.get();
            app.helperManager = (EventReporter) builder.eventReporterProvider.get();
        }
        super.onCreate();
    }
}
