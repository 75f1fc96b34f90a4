/*
 * Base for OrderListActivity that handles dependency injection and view-model creation extras. The
 * constructor hooks inject to the moment a context becomes available. componentManagerInternal
 * lazily builds the one component manager shared by generatedComponent, inject and onCreate.
 * onCreate supplies creation extras to the holder, and onDestroy releases them.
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

import component.OrderListComponent;

public abstract class Hilt_OrderListActivity extends BaseActivity implements b_2 {
    public volatile o9.b_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_OrderListActivity(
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
     * The volatile read outside the lock, repeated inside it, ensures that only one manager is
     * ever created when threads race on first access.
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
     * The injected flag makes this run once. The cast throws ClassCastException unless the
     * instance is an OrderListActivity, and getClass throws on a null component; nothing is
     * assigned.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            OrderListComponent component = (OrderListComponent) generatedComponent();
            OrderListActivity activity = (OrderListActivity) this;
            component.getClass();
         }
    }



    public ActivityDelegate viewModelHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        viewModelHolder = componentManagerInternal().b();
        // The holder receives extras only when it reports needing them; otherwise its existing
        // extras stay in place.
        boolean isFirstCreation = viewModelHolder.needsExtras();
        if (isFirstCreation) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
           }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
              // Setting extras to null on destroy releases the creation extras. The null check
              // guards a destroy that happens before onCreate set the holder.
              viewModelHolder.extras = null;
         }
    }
}
