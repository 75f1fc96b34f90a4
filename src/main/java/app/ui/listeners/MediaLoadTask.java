/*
 * Runnable that stores an owner, an int and three untyped arguments, then on run casts them
 * according to kind and forwards them to one of six calls. Four constructors fill the same fields
 * in different orders; two fix kind (1 for image loads, 4 for load-started events), and two take
 * it as a parameter. The constructor used, the kind and the types placed in each slot must agree,
 * or run throws ClassCastException.
 */
package app.ui.listeners;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.util.Pair;
import android.widget.ImageView;

import com.applovin.impl.h0_2;
import com.applovin.impl.sdk.p_2;
import com.google.common.util.concurrent.SettableFuture;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Format;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import io.bidmachine.media3.exoplayer.e0_2;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.carty.bidad.sdk.TrackingCallback;
import io.carty.bidad.sdk.ZoomUpdateListener;
import io.carty.bidad.sdk.AdEventTracker;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.ImageLoader;

public final class MediaLoadTask implements Runnable {

    public final int kind;

    public final Object owner;

    /**
     * Passed through as the int argument of every target call.
     */
    public final int index;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    /**
     * Used for kinds 0 and 2: first goes to arg1, second to arg2, third to arg3, and the int to
     * index.
     */
    public MediaLoadTask(Object o, Object first, Object second, int i, Object third, int type) {
        this.kind = type;
        this.owner = o;
        this.arg1 = first;
        this.arg2 = second;
        this.index = i;
        this.arg3 = third;
    }

    /**
     * Fixes kind at 4: the Pair goes to arg1, load info to arg2, media data to arg3.
     */
    public MediaLoadTask(e0_2 eventSource,
                         Pair pair,
                         LoadEventInfo loadEventInfo,
                         MediaLoadData mediaLoadData, int i) {
        this.kind = 4;
        this.owner = eventSource;
        this.arg1 = pair;
        this.arg2 = loadEventInfo;
        this.arg3 = mediaLoadData;
        this.index = i;
    }

    /**
     * Used for kind 3 and the default: the bytes go to arg1, the future to arg2 and the format to
     * arg3; format is untyped and is cast only at run time.
     */
    public MediaLoadTask(
            Object o,
            int i,
            byte[] bArr,
            SettableFuture settableFuture,
            Object format, int type) {
        this.kind = type;
        this.owner = o;
        this.index = i;
        this.arg1 = bArr;
        this.arg2 = settableFuture;
        this.arg3 = format;
    }

    /**
     * Fixes kind at 1; note the ImageView goes to arg2 and the string to arg3, the reverse of the
     * parameter order.
     */
    public MediaLoadTask(ImageLoader imageLoader,
                         AdEventTracker response,
                         int position,
                         String str,
                         ImageView imageView) {
        this.kind = 1;
        this.owner = imageLoader;
        this.arg1 = response;
        this.index = position;
        this.arg3 = str;
        this.arg2 = imageView;
    }

    @Override
    public void run() {
        // Read once up front because most cases pass it on.
        int i = this.index;
        Object o;
        switch (kind) {
            case 0:
                // requestAd takes the fields in the order arg2, index, arg3, arg1, not the order
                // they are stored.
                String str = (String) this.arg3;
                ((ZoomUpdateListener) this.owner).requestAd(
                        (CTAdRequest) this.arg2,
                        i,
                        str,
                        (TrackingCallback) this.arg1);
                return;
            case 1:
                // Case 1 casts arg2 to ImageView, matching the slot the image constructor filled.
                o = this.arg2;
                ((ImageLoader) this.owner).loadImage(
                        (AdEventTracker) this.arg1,
                        i,
                        (String) this.arg3,
                        (ImageView) o);
                return;
            case 2:
                // Case 2 expects arg1 a SensorEventListener, arg2 a Sensor and arg3 a p_2, all set
                // through the first constructor.
                h0_2.a(
                        (h0_2) this.owner,
                        (SensorEventListener) this.arg1,
                        (Sensor) this.arg2,
                        i,
                        (p_2) this.arg3);
                return;
            case 3:
                // Case 3 expects the byte array, the SettableFuture and a Format from the same
                // package as this OfflineLicenseHelper.
                OfflineLicenseHelper.c(
                        (OfflineLicenseHelper) this.owner,
                        i,
                        (byte[]) this.arg1,
                        (SettableFuture) this.arg2,
                        (Format) this.arg3);
                return;
            case 4:
                // The Pair is unpacked into its first element, cast to Integer, and its second,
                // cast to MediaSource.MediaPeriodId, before the call.
                Pair pair = (Pair) this.arg1;
                ((e0_2) this.owner).Y.h.onLoadStarted(
                        (Integer) pair.first,
                        (MediaSource.MediaPeriodId) pair.second,
                        (LoadEventInfo) this.arg2,
                        (MediaLoadData) this.arg3,
                        i);
                return;
            default:
                // Reached for any kind other than 0 to 4, such as 5; it uses the other
                // OfflineLicenseHelper class, so arg3 must be that package's Format.
                io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper.a(
                        (io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper) this.owner,
                        i,
                        (byte[]) this.arg1,
                        (SettableFuture) this.arg2,
                        (io.bidmachine.media3.common.Format) this.arg3);
                return;
        }
    }

}
