/*
 * Declares callbacks for a player that becomes ready, fails with a message, or is released.
 */
package io.carty.bidad.sdk;

public interface NativeEventListener {
    void onReady();

    void onError(String error);

    void onRelease();
}
