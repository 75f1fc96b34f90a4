package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/**
 * Own-tree name for the Moloco renderer's web view state source: WebViewStateProviderImpl gives
 * an observable state of a web view.
 */
public interface WebViewStateProvider {
}
