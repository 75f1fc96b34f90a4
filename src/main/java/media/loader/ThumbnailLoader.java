/*
 * A model loader for content Uris with three modes set by kind. Kind 0 takes any media Uri and
 * loads it directly through a UriFetcher. Kind 1 takes media Uris without a video path segment and
 * kind 2 takes those with one, and both serve small thumbnails through ThumbnailFetcher with a
 * ContentFetcherFactory. canHandle and buildLoadData both branch on the same kind.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;

import app.cache.key.ObjectKey;
import decoder.ModuleContext;
import helper.ContextDrawableHelper;
import load.Options;
import v4.ContentFetcherFactory;

import java.util.List;

public final class ThumbnailLoader implements ModelLoader {
    public final Context context;

    public final int kind;

    public ThumbnailLoader(Context context, int kind) {
        this.kind = kind;

        // Kinds 1 and 2 keep the application context, which outlives any activity passed in; other
        // kinds keep the context as given.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final boolean canHandle(Object obj) {
        // Kind 1 and the default branch split media Uris by whether a path segment equals video
        // exactly, so a Uri whose segment is videos counts as non-video.
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                return ContextDrawableHelper.isMediaUri(uri);
            case 1:
                Uri uri2 = (Uri) obj;
                if (ContextDrawableHelper.isMediaUri(uri2)) {
                    List<String> pathSegments = uri2.getPathSegments();
                    if (!pathSegments.contains("video")) {
                        return true;
                    }
                }
                return false;
            default:
                Uri uri3 = (Uri) obj;
                if (ContextDrawableHelper.isMediaUri(uri3)) {
                    List<String> pathSegments2 = uri3.getPathSegments();
                    if (pathSegments2.contains("video")) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        LoadData loadData;
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                Object shared = UriFetcher.SHARED;
                // Kind 0 ignores width, height and options, and keys the load by the Uri alone.
                return new LoadData(new ObjectKey(uri), new UriFetcher(0, this.context, uri));
            case 1:
                Uri uri2 = (Uri) obj;
                // Thumbnails are only served for sizes up to 512x384.
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
                    // A width or height of Integer.MIN_VALUE gets no load data. For example,
                    // 400x300 is served, while 600x300 or 400x400 returns null.
                    loadData = null;
                } else if (width > 512 || height > 384) {
                    loadData = null;
                } else {
                    ObjectKey objectKey = new ObjectKey(uri2);
                    Object shared2 = ContentFetcherFactory.SHARED;
                    Context context = this.context;
                    // ContentFetcherFactory is built with kind 0 here, and the video branch passes
                    // 1.
                    loadData = new LoadData(objectKey, ThumbnailFetcher.create(context, uri2, new ContentFetcherFactory(context.getContentResolver(), 0)));
                }
                return loadData;
            default:
                Uri uri3 = (Uri) obj;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    // Besides the size rule, the frame option must be present and equal to -1; a
                    // missing option or any other frame value returns null.
                    Long frame = (Long) options.get(ModuleContext.FRAME_OPTION);
                    if (frame == null || frame.longValue() != -1) {
                        return null;
                    }
                    ObjectKey objectKey2 = new ObjectKey(uri3);
                    Object shared3 = ContentFetcherFactory.SHARED;
                    Context context2 = this.context;
                    return new LoadData(objectKey2, ThumbnailFetcher.create(context2, uri3, new ContentFetcherFactory(context2.getContentResolver(), 1)));
                }
                return null;
        }
    }
}
