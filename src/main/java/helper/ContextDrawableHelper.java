package helper;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/** Glide's MediaStoreUtil under the name the loaders use. */
public final class ContextDrawableHelper {
    private ContextDrawableHelper() {
    }

    /** True for a content:// Uri of the media store. */
    public static boolean isMediaUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }
}
