package io.carty.bidad.sdk;

/**
 * Marks the banner refresh controller.
 */
public interface LayoutIds {
}
