/*
 * Holds the integer resource id of the refresh_loading animation.
 */
package app.resources;

public abstract class AnimIds {
    public static int refresh_loading = 2131820555;
}
