/*
 * Fetches the SDK's open configuration from the server while keeping the last saved response
 * usable. requestOpen first restores the cached response from shared preferences and sets the
 * status to 2. It then picks the endpoint once and builds a JSON body from sdk, app and device
 * info. Finally it sends an encrypted, gzipped POST whose result goes, through HttpCallback, to an
 * OpenCallback carrying the start time. requestOpenAsync runs the same steps on the network
 * executor instead of the calling thread.
 */
package io.carty.bidad.sdk;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.carty.bidad.sdk.internal.network.api.CTOpenApi;
import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;
import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;

/** ct open接口管理器 */
public final class OpenManager {
    public static volatile OpenManager instance;
    /**
     * The last parsed response, which CrashHandler reads for the crash event context. It is null
     * until one is parsed.
     */
    public CTOpenResponse openResponse;
    /** open接口状态, 读取到缓存的响应时为 2 */
    public int responseStatus = 0;

    public static OpenManager getInstance() {
        if (null == instance) {
            synchronized (OpenManager.class) {
                if (null == instance) {
                    instance = new OpenManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求open接口
     */
    public void requestOpen(final long startTime) {
        PrefsStore prefsStore = PrefsStore.getInstance();
        String key = "key_ct_open_response";
        String spResponse = "";
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences preferences = prefsStore.prefs;
            if (preferences != null) {
                // Stays empty when the preferences object is missing or nothing was saved, and
                // that skips the restore below.
                spResponse = preferences.getString(key, "");
            }
        }
        CartyLog.logChunked("CTOpenManager", "sp response:" + spResponse);
        if (!TextUtils.isEmpty(spResponse)) {
            try {
                Gson gson = new Gson();
                // If parsing throws, openResponse keeps its earlier value. If parsing yields null,
                // openResponse becomes null and the status is left unchanged.
                openResponse = gson.fromJson(spResponse, CTOpenResponse.class);
                if (openResponse != null) {
                    responseStatus = 2;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        final OpenCallback openCallback = new OpenCallback(this, startTime);
        final ResponseHolder holder = new ResponseHolder();
        // The endpoint is chosen only while SdkConfig.url is empty, so after the first call it is
        // reused. The CartySDKTestMode meta-data boolean selects the test server.
        if (TextUtils.isEmpty(SdkConfig.url)) {
            DeviceInfo2.getInstance();
            if (MetaDataHelper.getBoolean("CartySDKTestMode")) {
                SdkConfig.url = "http://test01.sandbox.example/api/open";
            } else {
                SdkConfig.url = "https://api.service.example/api/open";
            }
        }
        String path = SdkConfig.url;
        String urlLog = "CTOpenHttpRequest url: " + path;
        if (CartyLog.isLogEnabled()) {
            Log.d("CTOpenHttpRequest", urlLog);
        }
        StringRequest request = new StringRequest(path, new HttpCallback(holder, openCallback));
        request.encrypt = true;
        request.gzip = true;
        request.method = "POST";
        String requestParams = "";
        // If building the body fails, the error is printed and the request still goes out with an
        // empty body.
        try {
            CTOpenApi openApi = new CTOpenApi();
            CTSdkInfo sdkInfo = CTSdkInfo.newSdkInfo();
            CTAppInfo appInfo = CTAppInfo.newAppInfo();
            CTDeviceInfo deviceInfo = CTDeviceInfo.newDeviceInfo();
            openApi.setSdk(sdkInfo);
            openApi.setApp(appInfo);
            openApi.setDevice(deviceInfo);
            String params = new Gson().toJson(openApi);
            CartyLog.logChunked("CTOpenHttpRequest", "CTOpenHttpRequest requestParams: " + params);
            requestParams = params;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // send must come last, after the body and headers are set on the request.
        request.setBody(requestParams).addHeader("Content-Type", "text/plain; charset=utf-8")
                .addHeader("Accept-Encoding", "gzip").addHeader("Content-Encoding", "gzip")
                .send();
    }

    /**
     * 异步请求open接口
     */
    public void requestOpenAsync(final long startTime) {
        ThreadManager threadManager = ThreadManager.getInstance();
        // startTime is captured unchanged, so it reflects when the caller asked, not when the
        // executor runs the task.
        threadManager.networkExecutor.execute(() -> requestOpen(startTime));
    }
}
