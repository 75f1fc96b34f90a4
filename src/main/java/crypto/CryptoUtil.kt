package crypto

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encryption of the start key exchange and of gateway bodies. Both use AES/CBC/PKCS5Padding with
 * a fresh 16-byte IV put in front of the cipher text, the whole encoded as Base64 (no line
 * breaks).
 * - [encrypt]: the key is the 16-character dynamic key itself (its UTF-8 bytes).
 * - [encryptKey]: wraps the dynamic key; the AES key is the MD5 of the fixed key, so a fixed key
 *   of any length gives a 16-byte key.
 */
object CryptoUtil {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val random = SecureRandom()

    @JvmStatic
    fun encrypt(plain: String, key: String): String = encryptWith(plain, key.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun encryptKey(dynamicKey: String, fixedKey: String): String =
        encryptWith(dynamicKey, MessageDigest.getInstance("MD5").digest(fixedKey.toByteArray(Charsets.UTF_8)))

    private fun encryptWith(plain: String, keyBytes: ByteArray): String {
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }
}
