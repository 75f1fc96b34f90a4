/*
 * Hooks PlayerActivity into a dependency-injection component and injects its sessionManager field.
 * The constructor adds an ActivityInjector that runs when a context becomes available. A lazily
 * built ComponentManager is shared by generatedComponent, componentManager, inject and onCreate,
 * so whichever is called first creates it. inject pulls the session store from the app component
 * held by the activity component. The onCreate and onDestroy methods give and then withdraw the
 * delegate's ViewModel creation extras.
 */
package com.zenritro.drama.app.module_player;

import app.ui.ActivityInjector;

import player.PlayerActivityComponent;

import delegate.ActivityDelegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import app.session.UserSessionStore;

import di.ActivityComponentImpl;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

public abstract class Hilt_PlayerActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile because lazyComponentManager reads it without holding componentLock.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_PlayerActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ActivityInjector((PlayerActivity) this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        // The outer test skips locking after the first creation. The inner test keeps a racing
        // thread from replacing a manager that is already set.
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
        // The flag makes injection happen once.
        if (!injected) {
            injected = true;
            PlayerActivityComponent injector = (PlayerActivityComponent) generatedComponent();
            PlayerActivity playerActivity = (PlayerActivity) this;
            // Relies on the component being an ActivityComponentImpl. The session store comes from
            // its appComponent's sessionStoreProvider.
            playerActivity.sessionManager = (UserSessionStore) ((ActivityComponentImpl) injector).appComponent.sessionStoreProvider.get();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        delegate = lazyComponentManager().getDelegate();
        // The delegate gets the extras only when it says it needs them.
        if (delegate.needsExtras()) {
            delegate.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            // Drops the extras reference at destruction. The null check handles a delegate that
            // was never assigned.
            delegate.extras = null;
        }
    }
}
