package io.carty.bidad.sdk.internal.adverts.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import io.carty.bidad.sdk.EdgeToEdgeActivity;
import io.carty.bidad.sdk.SplashAdImpl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shows one splash ad full screen. The ad registers itself by request id before starting this
 * activity; the countdown view it builds finishes the activity on close or skip.
 */
public class CTSplashActivity extends EdgeToEdgeActivity {
    public static final ConcurrentHashMap<String, SplashAdImpl> pendingSplashImpls = new ConcurrentHashMap<>();
    public SplashAdImpl splashAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String requestId = getIntent() == null ? null : getIntent().getStringExtra("requestId");
        splashAd = TextUtils.isEmpty(requestId) ? null : pendingSplashImpls.remove(requestId);
        if (splashAd == null) {
            finish();
            return;
        }
        splashAd.splashActivity = this;
        View content = splashAd.createSplashView(this);
        if (content == null) {
            finish();
            return;
        }
        setContentView(content);
    }

    @Override
    public void onBackPressed() {
        // The splash is closed by its skip or close button only.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.splashActivity = null;
        }
    }
}
