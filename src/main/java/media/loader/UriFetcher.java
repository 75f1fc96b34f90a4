/*
 * Looks up the file path of a media-store Uri by querying its DATA column, then hands Glide a File
 * for it. A missing path is reported through the callback instead of being thrown. All the work
 * happens synchronously inside loadData, so cleanup and cancel have nothing to release or stop.
 */
package media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.e_2;

import java.io.File;
import java.io.FileNotFoundException;

/** Resolves a media-store Uri to the File it stands for, through the store's data column. */
public final class UriFetcher implements e_2<File> {
    public static final Object SHARED = new Object();

    public final int kind;
    public final Context context;
    public final Uri uri;

    public UriFetcher(int kind, Context context, Uri uri) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
        String path = null;
        // A null cursor leaves path null, so the load ends in onLoadFailed.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row is read; an empty result also leaves path null.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } finally {
                // Closing in finally releases the cursor even when getColumnIndexOrThrow throws.
                cursor.close();
            }
        }
        // Null and empty paths both count as not found, so an empty DATA value fails instead of
        // producing new File("").
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        } else {
            callback.onDataReady(new File(path));
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<File> getDataClass() {
        return File.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
