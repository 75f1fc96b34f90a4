/*
 * Stand-in for the font reference of the Aliyun ApsaraVideo Player SDK's WebVTT style resolver (not served
 * here; the app names the type subtitle.FontAsset): the context whose assets hold the font and the font's
 * path inside them.
 */
package subtitle;

import android.content.Context;

public final class FontAsset {
    public final Context context;
    public final String assetPath;

    public FontAsset(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }
}
