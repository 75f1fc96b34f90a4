/*
 * Gives MyListActivity a dependency-injection component while leaving its fields untouched. The
 * constructor adds an ActivityInjector as a context-available listener. One ComponentManager is
 * created on first use and then shared by generatedComponent, componentManager and onCreate. In
 * onCreate the manager supplies an ActivityDelegate, which receives the default ViewModel creation
 * extras only if it asks for them; onDestroy removes the extras.
 */
package com.zenritro.drama.app.module_mylist;

import app.ui.ActivityInjector;

import app.mylist.MyListActivityComponent;

import delegate.ActivityDelegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

public abstract class Hilt_MyListActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so that the unlocked read in lazyComponentManager never sees a partly constructed
     * manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_MyListActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ActivityInjector((MyListActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        // The unlocked check is the fast path once the manager is set. The locked check ensures
        // that only one manager is created under concurrent first calls.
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
        // Not final, so a subclass can supply another manager. lazyComponentManager calls it at
        // most once per instance.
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
        // Guarded so that a second call does nothing.
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and activity types are checked
            MyListActivityComponent injector = (MyListActivityComponent) generatedComponent();
            MyListActivity myListActivity = (MyListActivity) this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // If no earlier call created the manager, it is created here, after super.onCreate has
        // run.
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
