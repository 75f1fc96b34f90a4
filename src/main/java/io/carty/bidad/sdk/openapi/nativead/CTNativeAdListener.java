/*
 * Native ad callbacks: only the inherited load and show callbacks, with none added.
 */
package io.carty.bidad.sdk.openapi.nativead;

import io.carty.bidad.sdk.openapi.interfaces.ICTAdListener;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdLoadListener;

public interface CTNativeAdListener extends ICTAdListener, ICTAdLoadListener {
}
