// The app's preference cipher, under the minified name androidx.media3.extractor.text.dvb.h that
// R8 gave it: a(secret, text) encrypts, b(secret, text) decrypts. Encryption is deterministic
// (AES-CBC, the key from the secret, the IV from the salt), so an encrypted key name finds the
// same entry again; the text is Base64.
package androidx.media3.extractor.text.dvb

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class h(@JvmField val salt: String) {
    private val ivSpec = IvParameterSpec(digest(salt).copyOf(16))

    private fun digest(text: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))

    private fun cipher(mode: Int, secret: String): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(digest(secret).copyOf(16), "AES"), ivSpec) }

    fun a(secret: String, text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, secret).doFinal(text.toByteArray(Charsets.UTF_8)))

    fun b(secret: String, text: String): String =
        String(cipher(Cipher.DECRYPT_MODE, secret).doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
}
