package io.carty.bidad.sdk;

/**
 * Shared constant holder of the SDK (no values used yet).
 */
public final class SharedConstants {
}
