/*
 * Builds a "language_country" string from a Locale, first mapping the legacy codes in, iw and ji
 * to id, he and yi.
 */
package com.garlano.coreprovider.android

import java.util.Locale

class OSFixes {

    companion object {
        // Legacy language codes and their current equivalents
        private const val INDONESIAN_LEGACY_LANGUAGE = "in"
        private const val INDONESIAN_LANGUAGE = "id"
        private const val HEBREW_LEGACY_LANGUAGE = "iw"
        private const val HEBREW_LANGUAGE = "he"
        private const val YIDDISH_LEGACY_LANGUAGE = "ji"
        private const val YIDDISH_LANGUAGE = "yi"

        @JvmStatic
        fun localeToSimplifiedString(locale: Locale): String {
            val usedLanguage =
                when (locale.language) {
                    INDONESIAN_LEGACY_LANGUAGE -> INDONESIAN_LANGUAGE
                    HEBREW_LEGACY_LANGUAGE -> HEBREW_LANGUAGE
                    YIDDISH_LEGACY_LANGUAGE -> YIDDISH_LANGUAGE
                    else -> locale.language
                }
            // Locale("iw", "IL") gives "he_IL"; a locale without a country still ends in the
            // underscore.
            return usedLanguage + "_" + locale.country
        }
    }
}
