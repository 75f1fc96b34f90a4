package io.carty.bidad.sdk;

/**
 * A loader a manager creates for one load of its format.
 */
public interface IAdLoader {
    void load(AdLoadListener listener);
}
