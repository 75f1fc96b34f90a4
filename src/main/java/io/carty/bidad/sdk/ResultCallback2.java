/*
 * Callback that receives a string result together with a boolean flag.
 */
package io.carty.bidad.sdk;

public interface ResultCallback2 {
    void onResult(String value, boolean flag);
}
