/*
 * Hashes the device's ANDROID_ID with MD5 into a 32-digit uppercase hex string and wraps it in a
 * zero- or one-element list. Any failure yields null instead of an exception. The public
 * getTestDevices returns an empty list.
 */
package com.garlano.coreprovider.test

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections

object AdMobTestDevices {
    private var devices: List<String>? = null

    @SuppressLint("HardwareIds")
    private fun getHashedTestDeviceId(context: Context): String? {
        val contentResolver = context.contentResolver
        // A missing content resolver or an absent ANDROID_ID both end the method with null.
        val token =
            if (contentResolver == null) {
                null
            } else {
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID,
                )
            } ?: return null
        return md5(token)
    }

    private fun getList(context: Context): List<String> {
        val hashedTestDeviceId = getHashedTestDeviceId(context)
        return if (hashedTestDeviceId == null) {
            Collections.emptyList()
        } else {
            Collections.singletonList(hashedTestDeviceId)
        }
    }

    private fun md5(token: String): String? {
        for (retry in 0..2) {
            try {
                val digester = MessageDigest.getInstance("MD5")
                digester.update(token.toByteArray(Charsets.UTF_8))
                // Signum 1 reads the 16 digest bytes as unsigned; %032X left-pads with zeros, so a
                // digest beginning with byte 0x0A prints as "0A…" at full 32-digit length.
                return String.format("%032X", BigInteger(1, digester.digest()))
            } catch (ignore: NoSuchAlgorithmException) {
                // Retried up to three times
            } catch (ignore: ArithmeticException) {
                ignore.printStackTrace()
                // An arithmetic failure returns null at once without trying again.
                return null
            }
        }

        // And if it does come to it we have to move on.
        RuntimeException("Unable to calculate MD5").printStackTrace()
        return null
    }

    /**
     * The list is empty whatever context is passed.
     */
    fun getTestDevices(context: Context): List<String> {
        return Collections.emptyList()
    }
}
