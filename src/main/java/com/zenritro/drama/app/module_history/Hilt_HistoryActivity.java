/*
 * Base for HistoryActivity that wires up dependency injection and view-model creation extras. The
 * constructor registers a context-available listener, so inject runs once the activity has a
 * context. componentManagerInternal lazily creates the single component manager that
 * generatedComponent, inject and onCreate all use. onCreate fills the holder's creation extras,
 * and onDestroy clears them.
 */
package com.zenritro.drama.app.module_history;

import activity.ActivityDelegate;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.j_2;
import com.zenritro.drama.app.module_base.ui.BaseActivity;

import q9.b_2;

import component.HistoryComponent;

public abstract class Hilt_HistoryActivity extends BaseActivity implements b_2 {
    public volatile o9.b_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_HistoryActivity(
            int layoutId) {
         super(layoutId);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public b_2 componentManager() {
        return componentManagerInternal();
    }

    /**
     * Double-checked locking: the volatile field and the lock ensure that concurrent first callers
     * create only one manager, and later calls skip the lock.
     */
    public final o9.b_2 componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public o9.b_2 createComponentManager() {
        return new o9.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j_2.s(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag limits the body to one run. The cast throws ClassCastException unless this
     * instance is a HistoryActivity, and getClass throws if the component is null; no fields are
     * assigned.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            HistoryComponent component = (HistoryComponent) generatedComponent();
            HistoryActivity activity = (HistoryActivity) this;
            component.getClass();
         }
    }



    public ActivityDelegate viewModelHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        viewModelHolder = componentManagerInternal().b();
        // Extras are set only when the holder reports that it needs them, so a holder that already
        // has extras keeps them.
        boolean isFirstCreation = viewModelHolder.needsExtras();
        if (isFirstCreation) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
           }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing extras on destroy drops the reference to the creation extras. The null check
        // covers a destroy that runs before onCreate assigned the holder.
        if (viewModelHolder != null) {
              viewModelHolder.extras = null;
         }
    }
}
