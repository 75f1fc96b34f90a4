/*
 * Pairs a MediaCodec.CryptoInfo with its own Pattern, created with zero encrypted and zero skipped
 * blocks.
 */
package app.media.crypto;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;

    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

}
