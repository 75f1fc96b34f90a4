package util;

/** Glide's Preconditions under the name the loaders use. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(value, message);
    }
}
