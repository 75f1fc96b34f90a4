package io.carty.bidad.sdk.openapi.interfaces;

/**
 * A loaded ad of any format.
 */
public interface ICTAd {
}
