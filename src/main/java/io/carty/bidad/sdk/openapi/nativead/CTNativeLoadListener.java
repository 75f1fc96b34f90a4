/*
 * Load-only native callbacks: success with the ad, failure with an error.
 */
package io.carty.bidad.sdk.openapi.nativead;

import io.carty.bidad.sdk.openapi.interfaces.ICTAdLoadListener;

public interface CTNativeLoadListener extends ICTAdLoadListener {
}
