package com.facebook.internal;

/**
 * Own-tree name for com.facebook.internal.FeatureManager.Callback: f is onCompleted(enabled).
 */
public interface t_2 {
    void f(boolean enabled);
}
