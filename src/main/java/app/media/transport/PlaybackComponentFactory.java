/*
 * Guava Supplier whose kind, fixed at construction, decides what each get call returns: static a()
 * calls on several media library classes, a new load control, a random identifier or a video frame
 * processor factory. Kind 7 and the default branch load their factory builder reflectively by
 * class name, so a missing class surfaces only when get runs, as IllegalStateException.
 */
package app.media.transport;

import Q1.Z_2;

import app.dispatch4.C_2;

import android.util.Base64;

import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;

import io.bidmachine.media3.common.VideoFrameProcessor;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.datasource.DataSourceBitmapLoader;
import io.bidmachine.media3.exoplayer.DefaultLoadControl;

import java.util.Objects;

public final class PlaybackComponentFactory implements Supplier {
    public final int kind;

    public PlaybackComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.a();
            case 1:
                return new Z1.k_2();
            case 2:
                byte[] bArr = new byte[12];
                C_2.i.nextBytes(bArr);
                // Flags 10 are URL_SAFE plus NO_WRAP; 12 bytes encode to exactly 16 characters
                // with no padding, since 12 is divisible by 3.
                return Base64.encodeToString(bArr, 10);
            case 3:
                return DefaultPlaybackSessionManager.a();
            case 4:
                return com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager.a();
            case 5:
                return new DefaultLoadControl();
            case 6:
                return io.bidmachine.media3.exoplayer.analytics.DefaultPlaybackSessionManager.a();
            case 7:
                try {
                    Class<?> builderClass = Class.forName("io.bidmachine.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object builder = builderClass.getConstructor().newInstance();
                    // Any failure, including a missing class, no public no-argument constructor or
                    // a null build result, is rethrown as IllegalStateException by the catch
                    // below.
                    return (VideoFrameProcessor.Factory) Assertions.checkNotNull(builderClass.getMethod("build").invoke(builder));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            // Every kind not matched above, negatives included, takes this branch, which mirrors
            // kind 7 with the androidx builder class.
            default:
                try {
                    Class<?> builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object builder = builderClass.getConstructor().newInstance();
                    Object factory = builderClass.getMethod("build").invoke(builder);
                    Objects.requireNonNull(factory);
                    return (Z_2) factory;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
