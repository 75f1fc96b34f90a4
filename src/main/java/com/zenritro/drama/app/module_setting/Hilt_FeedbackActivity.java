/*
 * Gives FeedbackActivity a dependency-injection component while injecting nothing into it. The
 * constructor registers an ActivityInjector as a context-available listener. A ComponentManager is
 * created lazily, once, and returned by generatedComponent, componentManager and the delegate
 * lookup in onCreate. The delegate receives ViewModel creation extras in onCreate if it asks for
 * them and loses them in onDestroy.
 */
package com.zenritro.drama.app.module_setting;

import app.ui.ActivityInjector;

import delegate.ActivityDelegate;

import app.feedback.FeedbackActivityComponent;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import components.GeneratedComponentOwner;

import managers.ComponentManager;

public abstract class Hilt_FeedbackActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so that the unsynchronised read in lazyComponentManager is safe to rely on.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityDelegate delegate;

    public Hilt_FeedbackActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ActivityInjector((FeedbackActivity) this, 5));
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public final ComponentManager lazyComponentManager() {
        // Double-checked locking: lock-free after initialisation, and the inner test prevents a
        // second manager under concurrent first access.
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

    /**
     * Returns the same lazily created manager that generatedComponent uses, typed as a
     * GeneratedComponentOwner.
     */
    public GeneratedComponentOwner componentManager() {
        return lazyComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j_2
                .s(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Once set, the flag makes further calls do nothing.
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and activity types are checked
            FeedbackActivityComponent injector = (FeedbackActivityComponent) generatedComponent();
            FeedbackActivity feedbackActivity = (FeedbackActivity) this;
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
            // Removes the extras so the delegate does not keep them past destruction. The guard
            // covers a delegate that was never set.
            delegate.extras = null;
        }
    }
}
