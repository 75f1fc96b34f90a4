/*
 * Wraps one of Glide's media-store thumbnail fetchers as an e_2 InputStream fetcher. create picks
 * the video or image fetcher once. loadData, cleanup and cancel then pass straight through to it,
 * while the data class and source are fixed here.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

import v4.ContentFetcherFactory;

/** Streams the media-store thumbnail of a Uri: the image thumbnail or the video one, as the factory says. */
public final class ThumbnailFetcher implements e_2<InputStream> {
    private final DataFetcher<InputStream> delegate;

    private ThumbnailFetcher(DataFetcher<InputStream> delegate) {
        this.delegate = delegate;
    }

    /**
     * Only factory kind 1 gets the video thumbnail fetcher; every other kind, 0 included, gets the
     * image one. The choice stays fixed for the life of this fetcher.
     */
    public static ThumbnailFetcher create(Context context, Uri uri, ContentFetcherFactory factory) {
        return new ThumbnailFetcher(factory.kind == 1
                ? ThumbFetcher.buildVideoFetcher(context, uri)
                : ThumbFetcher.buildImageFetcher(context, uri));
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        // Data and failures reach the callback directly from the wrapped fetcher, unchanged.
        delegate.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        delegate.cleanup();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
