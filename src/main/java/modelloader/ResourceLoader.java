package modelloader;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import load.Options;
import media.loader.LoadData;
import media.loader.ModelLoader;

/** Loads Android resource ids by turning them into android.resource Uris for the Uri loader. */
public final class ResourceLoader implements ModelLoader {
    private final Resources resources;
    private final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData buildLoadData(Object obj, int width, int height, Options options) {
        // The cast relies on canHandle having accepted the model; any non-Integer model would
        // throw ClassCastException here.
        Uri uri = getResourceUri((Integer) obj);
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean canHandle(Object obj) {
        return obj instanceof Integer;
    }

    private Uri getResourceUri(Integer id) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/'
                    + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + id, e);
            }
            // Returning null makes buildLoadData return null, so no load is started for this id.
            return null;
        }
    }
}
