/*
 * Sends a batch of tracking events to the event collector as one POST. The endpoint is resolved
 * once and cached in SdkConfig.eventUrl: the open response's event_api if present, else a staging
 * or production default picked by the CartySDKTestMode log tag. Each event string is parsed from
 * JSON into an AdEventRequest and wrapped, with SDK, app and device info, a random suuid and a
 * timestamp, in a CTEventApi that becomes the body. The result reaches callback through
 * ForwardingHttpCallback.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.carty.bidad.sdk.internal.network.api.CTEventApi;
import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;
import io.carty.bidad.sdk.internal.network.api.bean.CTAppInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTDeviceInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;

import java.util.ArrayList;
import java.util.UUID;

public abstract class EventReporter {

    public static void report(String[] eventStringArray, TrackingCallback callback) {

        // Null or empty arrays send nothing and never call callback.
        if (eventStringArray != null && eventStringArray.length != 0) {
            // Resolved only while empty, so later calls reuse the first URL even if the open
            // response changes.
            if (TextUtils.isEmpty(SdkConfig.eventUrl)) {
                String event_api = "";
                CTOpenResponse openResponse = OpenManager.getInstance().openResponse;
                if (openResponse != null) {
                    event_api = openResponse.getEvent_api();
                }

                if (!TextUtils.isEmpty(event_api)) {
                    SdkConfig.eventUrl = event_api;
                } else {
                    DeviceInfo2.getInstance();
                    // Test mode is on when this tag is loggable at VERBOSE, which can be set
                    // through the log.tag system property.
                    if (LogUtil.isLoggable("CartySDKTestMode")) {
                        SdkConfig.eventUrl = "http://staging-collector.example/api/ev";
                    } else {
                        SdkConfig.eventUrl = "https://collector.example/api/ev";
                    }
                }
            }

            String trackingUrl = SdkConfig.eventUrl;
            String simpleLog = "CTEventHttpRequest url = " + trackingUrl;
            if (CartyLog.isDebugEnabled()) {
                Log.d("CTEventHttpRequest", simpleLog);
            }
            BaseRequest eventRequest = new StringRequest(trackingUrl, new ForwardingHttpCallback(callback));
            eventRequest.gzip = true;
            // Besides the request side, encrypt makes StringRequest AES-decrypt the response body.
            eventRequest.encrypt = true;
            eventRequest.method = "POST";

            String requestParams = null;

            String input;
            try {
                CTEventApi api = new CTEventApi();
                CTSdkInfo sdk = CTSdkInfo.newSdkInfo();
                CTAppInfo app = CTAppInfo.newAppInfo();
                CTDeviceInfo device = CTDeviceInfo.newDeviceInfo();
                String suuid = UUID.randomUUID().toString();
                api.setSuuid(suuid);
                api.setSdk(sdk);
                api.setApp(app);
                api.setDevice(device);
                api.setTime(System.currentTimeMillis());
                Gson gson = new Gson();
                ArrayList<AdEventRequest> eventRequestList = new ArrayList<>();
                // A string that fails to parse is logged and skipped, and a null result, as for
                // "null" or empty input, is dropped, so the batch still goes out with the
                // remaining events.
                for (String event : eventStringArray) {
                    try {
                        AdEventRequest eventRequestOne = gson.fromJson(event, AdEventRequest.class);
                        if (eventRequestOne != null) {
                            eventRequestList.add(eventRequestOne);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();

                    }
                }
                api.setCb(eventRequestList);
                Gson gsonBuilder = new Gson();
                input = gsonBuilder.toJson(api);
                requestParams = input;
                String hintLog = "CTEventHttpRequest requestParams: " + requestParams;
                CartyLog.logInfoDetail("CTEventHttpRequest", hintLog);
            } catch (Throwable tt) {
                tt.printStackTrace();
            }

            // Headers declare gzip for both the request body and the response.
            eventRequest.setBody(requestParams)
                    .addHeader("Content-Type", "text/plain; charset=utf-8")
                    .addHeader("Accept-Encoding", "gzip")
                    .addHeader("Content-Encoding", "gzip")
                    .send();
        }
    }
}
