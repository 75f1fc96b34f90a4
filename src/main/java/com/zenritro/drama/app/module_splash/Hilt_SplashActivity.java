/*
 * Connects SplashActivity to the dependency graph: lazyComponentManager creates one component
 * manager on first use, generatedComponent asks it for the activity component, and inject copies
 * the preferences and a SessionManager wrapping the session store from that component's app
 * component into the splash. onCreate gives the manager's delegate the default view-model creation
 * extras when it needs them, and onDestroy clears them.
 */
package com.zenritro.drama.app.module_splash;

import app.ui.ActivityInjector;

import delegate.ActivityDelegate;

import di.ActivityComponentImpl;
import di.AppComponentImpl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;

import app.language.AppPreferences;
import app.session.UserSessionStore;

import session.SessionManager;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

/**
 * Lazily owns one component manager and injects the preferences and the session store once. The
 * splash sets its content view itself, so this base takes no layout.
 */
public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_SplashActivity() {
        super();
        // Constructing any subclass other than SplashActivity fails at this cast; the listener is
        // added in the constructor, before the activity has a context.
        this.addOnContextAvailableListener(new ActivityInjector((SplashActivity) this, 8));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field makes a manager set by another thread
            // visible to the unlocked check, and the second check under the lock stops two
            // managers being made.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public GeneratedComponentOwner componentManager() {
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j_2.s(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Later calls return without work, so the fields are assigned once.
        if (!injected) {
            injected = true;
            SplashActivity splashActivity = (SplashActivity) this;
            AppComponentImpl appComponent = ((ActivityComponentImpl) generatedComponent()).appComponent;
            splashActivity.appPreferences = (AppPreferences) appComponent.preferencesProvider.get();
            splashActivity.sessionManager = new SessionManager((UserSessionStore) appComponent.sessionStoreProvider.get());
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        delegate = lazyComponentManager().getDelegate();
        if (delegate.needsExtras()) {
            delegate.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // delegate is still null if onCreate did not get past super.onCreate.
        if (delegate != null) {
            delegate.extras = null;
        }
    }
}
