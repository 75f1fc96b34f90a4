/*
 * Starts the SDK and reads SDK-level values. init runs its setup at most once, guarded by
 * SdkManager.initCalled, and notifies queued CTInitListener objects a single time through
 * callbackDispatched; later calls either answer at once from the stored result or queue their
 * listener. getBuyerUid serializes the current sdk, app, device and source sections into JSON and
 * returns them encrypted with AESUtil.
 */
package io.carty.bidad.sdk.openapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.carty.bidad.sdk.AdCacheHelper;
import io.carty.bidad.sdk.AdEventTracker;
import io.carty.bidad.sdk.ActivityLifecycleMonitor;
import io.carty.bidad.sdk.BuyerUidHolder;
import io.carty.bidad.sdk.CartyLog;
import io.carty.bidad.sdk.CrashHandler;
import io.carty.bidad.sdk.CrashReporter;
import io.carty.bidad.sdk.DeviceInfo2;
import io.carty.bidad.sdk.EventTimer;
import io.carty.bidad.sdk.EventUploader;
import io.carty.bidad.sdk.OpenManager;
import io.carty.bidad.sdk.SdkEvent;
import io.carty.bidad.sdk.SdkManager;
import io.carty.bidad.sdk.internal.common.util.AESUtil;
import io.carty.bidad.sdk.internal.network.api.CTBidApi;
import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSourceInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class CTAdSdk {

    /**
     * 初始化 SDK
     *
     * @param context  上下文，建议传入 Application Context
     * @param config   初始化配置，不能为空
     * @param listener 初始化监听
     */
    public static void init(Context context, CTAdConfig config, CTInitListener listener) {
        SdkManager sdkManager = SdkManager.getInstance();
        // Only the first caller enters this branch; initCalled stays true even when setup fails
        // below, so later calls never retry and go to the else branch.
        if (sdkManager.initCalled.compareAndSet(false, true)) {
            sdkManager.listeners.add(listener);
            CartyLog.logInfoDetail("init", config == null ? "" : config.toString());
            // A validation failure reports through notifyInitFailed and returns before any of the
            // remaining setup runs.
            if (context == null || context.getApplicationContext() == null) {
                sdkManager.notifyInitFailed(10000, "context is null");
                return;
            }
            Context appContext = context.getApplicationContext();
            DeviceInfo2 deviceInfo = DeviceInfo2.getInstance();
            // The application context is stored before appId is checked, so it is kept even when
            // init fails with 10001.
            synchronized (deviceInfo) {
                if (appContext != null) {
                    deviceInfo.context = appContext;
                }
            }
            if (config == null || TextUtils.isEmpty(config.getAppId())) {
                sdkManager.notifyInitFailed(10001, "appId is empty");
                return;
            }
            // The same timestamp is handed to requestOpenAsync below.
            sdkManager.initTime = System.currentTimeMillis();
            DeviceInfo2 configuredInfo = DeviceInfo2.getInstance();
            configuredInfo.appId = config.getAppId();
            configuredInfo.debug = config.isDebug();
            ActivityLifecycleMonitor.getInstance().register(appContext);
            AdCacheHelper.init(appContext);
            CrashReporter crashReporter = CrashReporter.getInstance();
            CrashHandler crashHandler = crashReporter.crashStore;
            // The default uncaught exception handler is replaced only when the crash reporter has
            // a CrashHandler.
            if (crashHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            }
            crashReporter.scheduleCrashUpload();
            // Obtains the uploader singleton; the returned instance is not used here.
            EventUploader.getInstance();
            // restart the periodic event timer
            EventTimer eventTimer = EventTimer.getInstance();
            // Removing any pending callback before posting keeps this handler from holding two
            // queued uploads.
            eventTimer.handler.removeCallbacks(eventTimer.uploadListener);
            eventTimer.handler.postDelayed(eventTimer.uploadListener, eventTimer.getUploadInterval());
            AdEventTracker.saveEvent(new SdkEvent(110), "");

            OpenManager.getInstance().requestOpenAsync(sdkManager.initTime);
            Log.i("CartySDK", "init success");
            // Success is stored before dispatch so that a listener arriving later in the else
            // branch can be answered from it.
            sdkManager.initSuccess = new AtomicBoolean(true);
            // The compare-and-set lets the queued listeners hear the outcome once; null entries,
            // such as a null listener from the first call, are skipped, and the list is cleared
            // afterwards.
            if (sdkManager.callbackDispatched.compareAndSet(false, true)) {
                for (CTInitListener onceListener : sdkManager.listeners) {
                    if (onceListener != null) {
                        onceListener.onInitSuccess();
                    }
                }
                sdkManager.listeners.clear();
            }
        } else {
            // A null listener or one already queued is ignored.
            if (listener != null && !sdkManager.listeners.contains(listener)) {
                if (sdkManager.callbackDispatched.get()) {
                    AtomicBoolean atomicBoolean = sdkManager.initSuccess;
                    // If callbacks were dispatched but initSuccess was never stored, the listener
                    // gets no callback at all.
                    if (atomicBoolean != null) {
                        if (atomicBoolean.get()) {
                            listener.onInitSuccess();
                        } else {
                            listener.onInitFailed(sdkManager.initError);
                        }
                    }
                } else {
                    // Queued until the pending dispatch runs.
                    sdkManager.listeners.add(listener);
                    Log.i("CartySDK", "init called more than once");
                }
            }
        }
    }

    public static String getSdkVersionName() {
        // Called only for the side effect of creating the manager; the version itself is a
        // constant.
        SdkManager.getInstance();
        return "1.5.1";

    }

    public static int getSdkVersionCode() {
        SdkManager.getInstance();
        return 10501;
    }

    /**
     * 获取买家ID
     *
     * @return 买家ID
     */
    public static String getBuyerUid() {
        SdkManager.getInstance();
        // Double-checked creation of the shared BuyerUidHolder; the holder is not otherwise used
        // in this method.
        if (BuyerUidHolder.instance == null) {
            synchronized (BuyerUidHolder.class) {
                if (BuyerUidHolder.instance == null) {
                    BuyerUidHolder.instance = new BuyerUidHolder();
                }
            }
        }
        try {
            long startTime = System.currentTimeMillis();
            CTBidApi bidApi = new CTBidApi();
            CTSdkInfo sdkInfo = CTSdkInfo.newSdkInfo();
            CTAppInfo appInfo = CTAppInfo.newAppInfo();
            CTDeviceInfo deviceInfo = CTDeviceInfo.newDeviceInfo();
            CTSourceInfo sourceInfo = CTSourceInfo.newSourceInfo();
            bidApi.setSdk(sdkInfo);
            bidApi.setApp(appInfo);
            bidApi.setDevice(deviceInfo);
            bidApi.setSource(sourceInfo);
            // Gson writes the four sections set above into one JSON document, which is logged in
            // plain form before encryption.
            String json = new Gson().toJson(bidApi);
            CartyLog.logDebugDetail("CTS2SManager", "buyerUid: " + json);
            String encrypted = AESUtil.encrypt(json);
            CartyLog.logDebugDetail("CTS2SManager",
                    "encryptBuyerUid: " + encrypted + " duration:" + (System.currentTimeMillis() - startTime));
            return encrypted;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public interface CTInitListener {

        /**
         * 初始化成功
         */
        void onInitSuccess();

        /**
         * 初始化失败
         *
         * @param error 初始化失败错误
         */
        void onInitFailed(CTAdError error);

    }

}
