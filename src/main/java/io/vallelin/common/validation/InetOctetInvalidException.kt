package io.vallelin.common.validation

/**
 * The Error value is the only source of both message and getLocalizedMessage, so both always
 * return the same text.
 */
class InetOctetInvalidException(val error: Error) : Exception() {

  enum class Error {

    /**
     * Indicates that a hexadecimal string contains too many digits.
     */
    MAX_HEX_DIGITS {
      override val errorMessage = "Too many hex digits per group"
    },

    /**
     * Indicates that a string is not a valid number representation.
     */
    NUMBER_FORMAT {
      override val errorMessage = "Invalid number format"
    },

    /**
     * Indicates that an octet Int value is below 0 or exceeds Short bounds.
     */
    OUTSIDE_SHORT_BOUNDS {
      override val errorMessage = "Octet Int was below 0 or exceeded Short bounds"
    };

    /**
     * Each constant supplies its own text by overriding this property.
     */
    abstract val errorMessage: String

  }

  override val message = error.errorMessage

  override fun getLocalizedMessage() = error.errorMessage

}
