/*
 * Holds a single shared SharedConstants instance, created when this class loads.
 */
package io.carty.bidad.sdk;

public abstract class Constants {
    public static final SharedConstants sharedInstance = new SharedConstants();
}
