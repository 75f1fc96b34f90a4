package crypto

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES for the event uploader's batches: AES/CBC/PKCS5Padding with a fresh 16-byte IV put in front
 * of the cipher text, the same layout as [CryptoUtil].
 */
object AesCipher {
    private val random = SecureRandom()

    @JvmStatic
    fun encrypt(data: ByteArray, key: ByteArray): ByteArray {
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return iv + cipher.doFinal(data)
    }
}
