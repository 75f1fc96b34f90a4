/*
 * Attaches SettingsActivity to a dependency-injection component and injects two fields,
 * sessionManager and appPreferences. The constructor registers an ActivityInjector for context
 * availability. One ComponentManager, created lazily, backs generatedComponent, componentManager,
 * inject and onCreate. inject reads both values from the app-level component reached through the
 * activity component. onCreate passes ViewModel creation extras to the delegate on request, and
 * onDestroy releases them.
 */
package com.zenritro.drama.app.module_setting;

import app.ui.ActivityInjector;

import delegate.ActivityDelegate;

import app.feedback.SettingsActivityComponent;

import di.ActivityComponentImpl;

import di.AppComponentImpl;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import app.session.UserSessionStore;

import app.language.AppPreferences;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

public abstract class Hilt_SettingsActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile because the first null test in lazyComponentManager happens outside the lock.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_SettingsActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ActivityInjector((SettingsActivity) this, 7));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        // Double-checked locking: once the manager exists no lock is taken, and the locked
        // re-check prevents duplicate creation under a race.
        if (this.componentManager == null) {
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
        return j_2
                .s(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Injection happens once, and later calls are skipped.
        if (!injected) {
            injected = true;
            SettingsActivityComponent injector = (SettingsActivityComponent) generatedComponent();
            SettingsActivity settingsActivity = (SettingsActivity) this;
            // Casting to ActivityComponentImpl assumes that concrete component class. Its
            // appComponent holds the providers for both fields.
            AppComponentImpl appComponent = ((ActivityComponentImpl) injector).appComponent;
            settingsActivity.sessionManager = (UserSessionStore) appComponent.sessionStoreProvider.get();
            // The preferences are read from preferencesProvider, just as the session store is read
            // from sessionStoreProvider above.
            settingsActivity.appPreferences = (AppPreferences) appComponent.preferencesProvider.get();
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
        if (delegate != null) {
            // Clears the extras after destruction. The guard covers a delegate that onCreate never
            // assigned.
            delegate.extras = null;
        }
    }
}
