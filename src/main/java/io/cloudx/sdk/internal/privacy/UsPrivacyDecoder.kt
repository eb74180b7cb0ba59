package io.cloudx.sdk.internal.privacy

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger

/**
 * Decoder for both US_NAT and US_CA privacy strings.
 * Translates privacy string bit sequences (Base64URL)
 * into structured [GppConsent] objects with opt-out values.
 */
internal class UsPrivacyDecoder {

  private val logger = CXLogger.forComponent("UsPrivacyDecoder")

  /**
   * Decodes a US_CA opt-out section payload.
   * Requires bit sequence length >= 16 for full processing.
   */
  fun decodeUsCa(payload: String): GppConsent? {
    // A decoding exception discards the whole section and returns null, whereas a merely short bit
    // sequence still yields a consent with null fields.
    return try {
      val bitSequence = BitStringUtils.base64UrlToBits(payload)

      // With fewer than 16 bits, one or both fields are null rather than the consent itself.
      GppConsent(
        saleOptOut = readOptOut(bitSequence, US_CA_SALE_OPT_OUT_OFFSET, US_CA_SALE_OPT_OUT_LENGTH),
        sharingOptOut = readOptOut(
          bitSequence,
          US_CA_SHARING_OPT_OUT_OFFSET,
          US_CA_SHARING_OPT_OUT_LENGTH
        )
      )
    } catch (e: Exception) {
      logger.e("US-CA decode failed", e)
      null
    }
  }

  /**
   * Decodes a US_NAT section payload.
   * Requires bit sequence length >= 24 for full processing.
   * A missing sale opt-out falls back to 0; a missing sharing opt-out falls back to the targeted opt-out.
   */
  fun decodeUsNational(payload: String): GppConsent? {
    return try {
      val bitSequence = BitStringUtils.base64UrlToBits(payload)

      val saleOptOut = readOptOut(
        bitSequence,
        US_NATIONAL_SALE_OPT_OUT_OFFSET,
        US_PRIVACY_OPT_OUT_LENGTH
      )
      // Targeted opt-out is used only when the sharing bits are missing or unparseable; a sharing
      // value of 0 is kept.
      val sharingOptOut = readOptOut(
        bitSequence,
        US_NATIONAL_SHARING_OPT_OUT_OFFSET,
        US_PRIVACY_OPT_OUT_LENGTH
      ) ?: readOptOut(
        bitSequence,
        US_NATIONAL_TARGETED_OPT_OUT_OFFSET,
        US_PRIVACY_OPT_OUT_LENGTH
      )

      GppConsent(
        saleOptOut = saleOptOut ?: 0,
        sharingOptOut = sharingOptOut
      )
    } catch (e: Exception) {
      logger.e("US-National decode failed", e)
      null
    }
  }

  /**
   * Safely parses a small substring into a nullable opt-out integer.
   * Returns null if the sequence is too short or contains invalid values.
   */
  private fun readOptOut(bits: String, offset: Int, length: Int): Int? {
    // For example, offset 18 with length 2 needs at least 20 bits and reads bits 18 and 19, so
    // "10" gives 2.
    if (offset + length > bits.length) return null
    val substr = bits.substring(offset, offset + length)
    // Null for any character other than 0 or 1.
    return substr.toIntOrNull(2)
  }
  private companion object {

    // Bit offsets for the US-CA section

    const val US_CA_SALE_OPT_OUT_OFFSET = 12
    const val US_CA_SHARING_OPT_OUT_OFFSET = 14

    const val US_PRIVACY_OPT_OUT_LENGTH = 2
    const val US_CA_SALE_OPT_OUT_LENGTH = US_PRIVACY_OPT_OUT_LENGTH
    const val US_CA_SHARING_OPT_OUT_LENGTH = US_PRIVACY_OPT_OUT_LENGTH

    // Bit offsets for the US national section

    const val US_NATIONAL_SALE_OPT_OUT_OFFSET = 18
    const val US_NATIONAL_SHARING_OPT_OUT_OFFSET = 20
    const val US_NATIONAL_TARGETED_OPT_OUT_OFFSET =
      22 // Fallback field for sharing if 20 is missing
  }
}
