package app.player;

/**
 * Marker interface without methods.
 */
public interface PlayerMarker {
}
