package sdk.network.data.security

import android.util.Base64
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Seals an upload batch for the measurement server's EC (P-256) public key: an ephemeral key pair
 * agrees a secret with the server key (ECDH), its SHA-256 is the AES-256-GCM key. The sealed chunk
 * is: length of the ephemeral public key (4 bytes), that key (X.509), the 12-byte IV, the
 * ciphertext with its tag.
 */
object PayloadEncryptor {
    fun preparePayload(payload: String, serverPublicKeyBase64: String): ByteArray {
        val serverKey = KeyFactory.getInstance("EC")
            .generatePublic(X509EncodedKeySpec(Base64.decode(serverPublicKeyBase64, Base64.DEFAULT)))
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"))
        val ephemeral = generator.generateKeyPair()
        val agreement = KeyAgreement.getInstance("ECDH")
        agreement.init(ephemeral.private)
        agreement.doPhase(serverKey, true)
        val aesKey = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret())

        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, iv))
        val sealed = cipher.doFinal(payload.toByteArray(Charsets.UTF_8))

        val ephemeralKey = ephemeral.public.encoded
        return ByteBuffer.allocate(4 + ephemeralKey.size + iv.size + sealed.size)
            .putInt(ephemeralKey.size).put(ephemeralKey).put(iv).put(sealed).array()
    }
}
