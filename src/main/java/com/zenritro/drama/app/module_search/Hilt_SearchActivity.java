/*
 * Ties SearchActivity to a dependency-injection component without injecting any fields. The
 * constructor registers an ActivityInjector to run once a context exists. A single
 * ComponentManager, built on first use, is shared by generatedComponent, componentManager and
 * onCreate. onCreate obtains the ActivityDelegate and passes it the default ViewModel creation
 * extras when requested, and onDestroy clears the reference.
 */
package com.zenritro.drama.app.module_search;

import app.ui.ActivityInjector;

import app.drama.exposure.SearchActivityComponent;

import delegate.ActivityDelegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

public abstract class Hilt_SearchActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so that a thread reading it outside the lock sees a complete manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_SearchActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ActivityInjector((SearchActivity) this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        // Locking happens only while the manager is still null. The re-check inside the lock
        // ensures a single manager even if two threads race.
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
        // Overridable to supply a different manager. It is invoked once per instance through
        // lazyComponentManager.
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
        // Repeat calls are ignored once the flag is set.
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and activity types are checked
            SearchActivityComponent injector = (SearchActivityComponent) generatedComponent();
            SearchActivity searchActivity = (SearchActivity) this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Runs after super.onCreate. If no earlier call built the manager, it is built here.
        delegate = lazyComponentManager().getDelegate();
        if (delegate.needsExtras()) {
            delegate.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.extras = null;
        }
    }
}
