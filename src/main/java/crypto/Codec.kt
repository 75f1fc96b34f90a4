package crypto

import android.util.Base64

/** Base64 both ways for the uploader: its key is given in Base64, its batches are sent in Base64. */
object Codec {
    @JvmStatic
    fun decodeKey(key: String): ByteArray = Base64.decode(key.trim(), Base64.NO_WRAP)

    @JvmStatic
    fun base64Encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
