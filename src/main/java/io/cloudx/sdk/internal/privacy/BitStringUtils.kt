package io.cloudx.sdk.internal.privacy

import android.util.Base64

/**
 * Shared utilities for bit-level reading of base64-encoded IAB consent strings (TC String, GPP sections).
 */
internal object BitStringUtils {

    /**
     * Base64URL-decodes a string and converts it to a binary digit string (e.g. "101010..."),
     * eight digits per decoded byte.
     */
    fun base64UrlToBits(encoded: String): String {
        // Pad to a multiple of 4 before decoding
        val padded = encoded + "=".repeat((4 - encoded.length % 4) % 4)
        // Example: a 6-character input gets (4 - 2) % 4 = 2 padding characters; 8 characters get
        // none. Masking with 0xFF turns negative bytes into 0..255, so each byte always yields
        // exactly 8 digits.
        return Base64.decode(padded, Base64.URL_SAFE or Base64.NO_WRAP)
            .joinToString("") { byte -> (byte.toInt() and 0xFF).toString(2).padStart(8, '0') }
    }

    /** Reads a single bit at the given index. Returns false if out of bounds. */
    fun readBit(bits: String, index: Int): Boolean =
        index < bits.length && bits[index] == '1'

    /** Reads an integer from `length` bits starting at `offset`. Returns 0 if out of bounds. */
    fun readInt(bits: String, offset: Int, length: Int): Int =
        if (offset + length <= bits.length) {
            // Intended for lengths up to 31 bits; a longer all-ones field would overflow Int,
            // toIntOrNull gives null, and the result is 0.
            bits.substring(offset, offset + length).toIntOrNull(2) ?: 0
        } else 0
}
