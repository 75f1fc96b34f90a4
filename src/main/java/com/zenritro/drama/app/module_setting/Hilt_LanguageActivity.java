/*
 * Connects LanguageActivity to a dependency-injection component without injecting fields. The
 * constructor adds an ActivityInjector that runs once a context is available. A single lazily
 * created ComponentManager is shared by generatedComponent, componentManager and onCreate.
 * onCreate takes the ActivityDelegate from that manager and supplies ViewModel creation extras
 * only when the delegate needs them, and onDestroy clears them again.
 */
package com.zenritro.drama.app.module_setting;

import app.ui.ActivityInjector;

import delegate.ActivityDelegate;

import app.feedback.LanguageActivityComponent;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

public abstract class Hilt_LanguageActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so that the double-checked read in lazyComponentManager is sound.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_LanguageActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ActivityInjector((LanguageActivity) this, 6));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        // The outer check avoids locking after the first call. The inner check ensures that two
        // threads racing on the first call end up sharing one manager.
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
        // Guarded so the body runs at most once.
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and activity types are checked
            LanguageActivityComponent injector = (LanguageActivityComponent) generatedComponent();
            LanguageActivity languageActivity = (LanguageActivity) this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Called after super.onCreate; creates the manager here if nothing else has yet.
        delegate = lazyComponentManager().getDelegate();
        if (delegate.needsExtras()) {
            delegate.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            // Drops the delegate's extras at destruction. The null check handles an onCreate that
            // never assigned delegate.
            delegate.extras = null;
        }
    }
}
