/*
 * Verifies a store purchase. verifyPurchase rejects empty input, decodes the Base64 X.509 RSA
 * public key, then checks the SHA1withRSA signature over the signed data. A malformed key throws
 * IOException; a bad or mismatched signature only returns false.
 */
package com.garlano.coreprovider.billing.security

import android.util.Base64
import java.io.IOException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signature against the app's licence public key, so only purchases signed by
 * the store count.
 */
object Security {
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // An empty argument counts as unverified rather than as an error.
        if (signedData.isEmpty() || base64PublicKey.isEmpty() || signature.isEmpty()) {
            return false
        }
        return verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey = try {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
    } catch (e: Exception) {
        // Base64 and key-spec failures both become IOException, so callers can tell a broken key
        // apart from a signature that does not match.
        throw IOException("Invalid key specification: $e")
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean = try {
        val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        Signature.getInstance("SHA1withRSA").run {
            initVerify(publicKey)
            // toByteArray encodes as UTF-8, so signedData must be exactly the text that was
            // signed; any change to it fails verification.
            update(signedData.toByteArray())
            verify(signatureBytes)
        }
    } catch (e: Exception) {
        false
    }
}
