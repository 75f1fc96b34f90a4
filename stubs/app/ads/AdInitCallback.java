/*
 * Stand-in for the Vungle SDK's initialization callback under the app's name (app.ads.AdInitCallback; Vungle is not served): told whether the SDK started.
 */
package app.ads;

public interface AdInitCallback {
    void onSuccess();

    void onError(String message);
}
