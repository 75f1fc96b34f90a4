// Stands in for the Xiaomi GetApps ad SDK's HTTP client holder (com.zeus.gmc.sdk.mobileads.columbus.remote
// .module.network.HttpClientProvider; the SDK is not served): one shared OkHttp client.
package com.zeus.gmc.sdk.mobileads.columbus.remote.module.network;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {
    private static volatile OkHttpClient client;

    private HttpClientProvider() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }
}
