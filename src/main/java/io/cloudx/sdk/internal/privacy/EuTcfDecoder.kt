package io.cloudx.sdk.internal.privacy

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger

/**
 * Decodes an EU TC String (v2) to extract the user's consent for a specific vendor.
 *
 * Decodes purposes 1-2 and selected vendor ID from the TC String
 * bit fields. A vendor has consent if it appears in the selected vendor list.
 */
internal class EuTcfDecoder(private val vendorId: Int) {

    private val logger: CloudXLogger = CXLogger.forComponent("EuTcfDecoder")

    /**
     * Parses a TC String and returns EU TCF consent as [GppConsent].
     *
     * Returns a [GppConsent] with these EU fields:
     * - [GppConsent.euPurposeConsent1]: true if TCF Purpose 1 is consented
     * - [GppConsent.euPurposeConsent2]: true if TCF Purpose 2 is consented
     * - [GppConsent.euVendorConsent]: true if this decoder's vendor is consented
     *
     * Returns null if the TCF string cannot be decoded.
     *
     * @param tcString The base64url-encoded TC String.
     */
    fun decode(tcString: String): GppConsent? {
        // Malformed base64 or any other failure makes the whole result null, rather than a partial
        // consent.
        return try {
            val bits = BitStringUtils.base64UrlToBits(tcString)
            logger.d("Decoded TCF bit string length: ${bits.length} bits")

            // readBit gives false past the end, so a short string yields purpose false instead of
            // an error.
            val purposeConsent1 = BitStringUtils.readBit(bits, PURPOSE_CONSENT_OFFSET)
            val purposeConsent2 = BitStringUtils.readBit(bits, PURPOSE_CONSENT_OFFSET + 1)
            val vendorConsent = parseVendorConsent(bits)

            GppConsent(vendorConsent = vendorConsent, purpose1 = purposeConsent1, purpose2 = purposeConsent2)
        } catch (e: Exception) {
            logger.e("TC string decode failed", e)
            null
        }
    }

    /**
     * Parses the vendor consent section. MaxVendorId (16 bits) is read at [MAX_VENDOR_ID_OFFSET],
     * followed by the 1-bit encoding type at [ENCODING_TYPE_OFFSET], which selects one of two encodings:
     *
     * **BitField** (IsRangeEncoding = 0): each vendor ID maps directly to a single consent bit.
     * Vendor ID N is at bit position (ENCODING_TYPE_OFFSET + N).
     *   Layout: [EncodingType:1][Bit@1][Bit@2]...[Bit@MaxVendorId]
     *
     * **Range** (IsRangeEncoding = 1): after the encoding type comes a 12-bit entry count,
     * followed by a list of range or single-vendor entries. This decoder only checks for entries
     * matching the adapter's integer vendor ID.
     *   Layout: [EncodingType:1][NumEntries:12][Entries...]
     *   Single entry: [0:1][VendorID:16]                        → consent if vendor ID matches directly
     *   Range entry:  [1:1][StartVendorID:16][EndVendorID:16]  → consent if vendor is in [Start..End]
     *
     * Out-of-bounds reads are treated as "not consented".
     */
    private fun parseVendorConsent(bits: String): Boolean {
        return try {
            // Guard: the header portion (up to and including the encoding type bit) must be present.
            if (bits.length < VENDOR_CONSENT_OFFSET) {
                logger.e("TCF string too short (${bits.length} bits), missing vendor consent section")
                return false
            }

            // The length guard ensures bits 213..228 are present, so this read never falls back to
            // 0.
            val maxVendorId = BitStringUtils.readInt(bits, MAX_VENDOR_ID_OFFSET, MAX_VENDOR_ID_LENGTH)
            // Checked before the encoding type, so vendors above MaxVendorId never reach either
            // decoder.
            if (vendorId > maxVendorId) {
                logger.d("Vendor $vendorId is beyond MaxVendorId ($maxVendorId), no consent")
                return false
            }

            val isRangeEncoding = BitStringUtils.readBit(bits, ENCODING_TYPE_OFFSET)
            if (!isRangeEncoding) parseVendorConsentBitField(bits) else parseVendorConsentRange(bits)
        } catch (e: Exception) {
            logger.e("Failed to parse vendor consent", e)
            false
        }
    }

    /** BitField encoding: vendor ID N maps directly to bit (ENCODING_TYPE_OFFSET + N). */
    private fun parseVendorConsentBitField(bits: String): Boolean {
        // Vendor 1 sits at bit 230, immediately after the encoding bit. Vendor 5 sits at bit 234.
        val pos = ENCODING_TYPE_OFFSET + vendorId
        if (pos >= bits.length) {
            logger.e("BitField too short for vendor $vendorId")
            return false
        }
        return BitStringUtils.readBit(bits, pos)
    }

    /** Range encoding: scan NumEntries entries for a range that contains this vendor. */
    private fun parseVendorConsentRange(bits: String): Boolean {
        // Starts at 230, the first bit after the encoding type.
        var pos = VENDOR_CONSENT_OFFSET // start past IsRangeEncoding bit

        if (pos + 12 > bits.length) {
            logger.e("Range encoding too short, missing NumEntries")
            return false
        }

        // A 12-bit count allows at most 4095 entries.
        val numEntries = BitStringUtils.readInt(bits, pos, 12)
        pos += 12

        // Entries are 17 or 33 bits long depending on their first bit, so they can only be walked
        // in order. A truncated entry returns false unless a match appeared earlier.
        for (i in 0 until numEntries) {
            if (pos + 1 > bits.length) {
                logger.e("Range encoding too short at entry $i")
                return false
            }

            val isRange = BitStringUtils.readBit(bits, pos)
            pos += 1

            if (!isRange) {
                // Single vendor ID: 16 bits
                if (pos + 16 > bits.length) {
                    logger.e("Range encoding too short for single vendor ID")
                    return false
                }
                val singleVendorId = BitStringUtils.readInt(bits, pos, 16)
                pos += 16
                if (singleVendorId == vendorId) return true
            } else {
                // Vendor ID range: StartVendorID (16 bits) + EndVendorID (16 bits)
                if (pos + 32 > bits.length) {
                    logger.e("Range encoding too short for vendor range")
                    return false
                }
                val startId = BitStringUtils.readInt(bits, pos, 16)
                pos += 16
                val endId = BitStringUtils.readInt(bits, pos, 16)
                pos += 16
                // Inclusive on both ends; an entry with start greater than end is an empty range
                // and never matches.
                if (vendorId in startId..endId) return true
            }
        }

        return false
    }

    /**
     * Offsets are bit positions in the decoded core segment. 229 = 213 + 16, and 230 follows the
     * 1-bit encoding type.
     */
    companion object {
        /** Purpose 1 consent bit offset in TC String; Purpose 2 follows at +1. */
        private const val PURPOSE_CONSENT_OFFSET = 152

        /** Bit offset of MaxVendorId (16 bits) — start of the vendor consent section header. */
        private const val MAX_VENDOR_ID_OFFSET = 213

        /** Bit length of MaxVendorId field. */
        private const val MAX_VENDOR_ID_LENGTH = 16

        /** Bit offset of the 1-bit vendor consent encoding type (IsRangeEncoding), right after MaxVendorId. */
        private const val ENCODING_TYPE_OFFSET = MAX_VENDOR_ID_OFFSET + MAX_VENDOR_ID_LENGTH // 229

        /** Bit offset where the vendor consent data (bitfield or NumEntries) begins. */
        private const val VENDOR_CONSENT_OFFSET = ENCODING_TYPE_OFFSET + 1 // 230
    }
}
