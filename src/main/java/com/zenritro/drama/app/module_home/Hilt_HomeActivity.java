/*
 * Connects HomeActivity to a dependency-injection component without injecting any fields. The
 * constructor registers an ActivityInjector that fires once a context is available. A single
 * ComponentManager is built lazily and shared by generatedComponent, componentManager and
 * onCreate. onCreate takes the manager's ActivityDelegate and gives it ViewModel creation extras
 * when it reports needing them, and onDestroy clears those extras.
 */
package com.zenritro.drama.app.module_home;

import app.ui.ActivityInjector;

import app.ui.HomeActivityComponent;

import delegate.ActivityDelegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

public abstract class Hilt_HomeActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so that a thread which skips the lock in lazyComponentManager still sees a fully
     * built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_HomeActivity(int contentLayoutId) {
        super(contentLayoutId);
        // The cast requires every instance to be a HomeActivity, and each activity class here
        // passes its own index.
        this.addOnContextAvailableListener(new ActivityInjector((HomeActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        // Double-checked locking: the outer test avoids locking once the manager exists, and the
        // inner test stops two racing threads from each creating a manager.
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
        // The flag turns repeat calls into no-ops.
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and activity types are checked
            HomeActivityComponent injector = (HomeActivityComponent) generatedComponent();
            HomeActivity homeActivity = (HomeActivity) this;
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
            // Clearing extras stops the delegate from holding this destroyed activity's extras;
            // the null check covers an instance whose onCreate never assigned delegate.
            delegate.extras = null;
        }
    }
}
