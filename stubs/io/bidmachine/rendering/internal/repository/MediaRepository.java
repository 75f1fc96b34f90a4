/*
 * Stand-in for BidMachine's rendering SDK media repository (io.bidmachine.rendering.internal.repository
 * .MediaRepository; not served here). Gives an ad's media: images decoded from base64 text, content
 * URIs or files of the media cache, and cached media files for URLs. Each call finishes at once (it
 * never suspends); a failure comes back as a failed Result (kotlin.ResultKt.createFailure).
 */
package io.bidmachine.rendering.internal.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import io.bidmachine.rendering.Repository;
import io.bidmachine.rendering.model.Base64MediaSource;
import io.bidmachine.util.ImageUtilsKt;
import io.bidmachine.util.cache.MediaFileCacheManager;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public class MediaRepository {

    /** Holds the callback a result goes to; it may be replaced until the result is reported. */
    public static final class CallbackProvider {
        private volatile Repository.ResultCallback callback;

        public CallbackProvider(Repository.ResultCallback callback) {
            this.callback = callback;
        }

        public void setCallback(Repository.ResultCallback callback) {
            this.callback = callback;
        }

        public static Repository.ResultCallback access$getCallback(CallbackProvider provider) {
            return provider.callback;
        }
    }

    private final Context context;
    private final MediaFileCacheManager cacheManager;

    public MediaRepository(Context context, MediaFileCacheManager cacheManager) {
        this.context = context;
        this.cacheManager = cacheManager;
    }

    public static MediaFileCacheManager access$getCacheManager(MediaRepository repository) {
        return repository.cacheManager;
    }

    public Object decodeBase64(String base64, BitmapFactory.Options options) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Object failure(String message) {
        return ResultKt.createFailure(new Exception(message));
    }

    public Object getBase64Image(Base64MediaSource source, BitmapFactory.Options options, Continuation continuation) {
        if (source == null) {
            return failure("No base64 source");
        }
        Object bitmap = decodeBase64(source.getBase64(), options);
        return bitmap != null ? bitmap : failure("Can't decode image from base64");
    }

    /** An image from base64 text, a content URI or a URL, by the kind of source. */
    public Object getImage_0E7RQCE(Object source, BitmapFactory.Options options, Continuation continuation) {
        if (source instanceof Base64MediaSource) {
            return getBase64Image((Base64MediaSource) source, options, continuation);
        }
        if (source instanceof Uri) {
            return getImageUri_0E7RQCE((Uri) source, options, continuation);
        }
        if (source != null) {
            return getUrlImage(source.toString(), options, null, continuation);
        }
        return failure("No image source");
    }

    public Object getImageUri_0E7RQCE(Uri uri, BitmapFactory.Options options, Continuation continuation) {
        if (uri == null) {
            return failure("No image uri");
        }
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = input != null ? BitmapFactory.decodeStream(input, null, options) : null;
            return bitmap != null ? bitmap : failure("Can't decode image from " + uri);
        } catch (Exception e) {
            return ResultKt.createFailure(e);
        }
    }

    public Object getList(List<?> sources, BitmapFactory.Options options, Continuation continuation) {
        List<Object> images = new ArrayList<>();
        if (sources != null) {
            for (Object source : sources) {
                images.add(getImage_0E7RQCE(source, options, continuation));
            }
        }
        return images;
    }

    /** The cached media file for a URL source; any other source is given back as it is. */
    public Object getSource(Object source, Continuation continuation) {
        if (source instanceof String) {
            return getUrlSource((String) source, null, continuation);
        }
        return source != null ? source : failure("No source");
    }

    public Object getUrlImage(String url, BitmapFactory.Options options, Object holder, Continuation continuation) {
        Object file = getUrlSource(url, holder, continuation);
        if (!(file instanceof File)) {
            return file;
        }
        Bitmap bitmap = ImageUtilsKt.decodeToBitmapSafely((File) file, options);
        return bitmap != null ? bitmap : failure("Can't decode image from " + url);
    }

    public Object getUrlSource(String url, Object holder, Continuation continuation) {
        if (url == null || cacheManager == null) {
            return failure("No media cache for " + url);
        }
        File file = cacheManager.getResourceCacheFile$bidmachine_android_sdk_ca_3_5_1(url);
        return file != null ? file : failure("Media is not cached: " + url);
    }

    public Object getVideo_0E7RQCE(Object source, Object holder, Continuation continuation) {
        if (source == null) {
            return failure("No video source");
        }
        return getUrlSource(source.toString(), holder, continuation);
    }
}
