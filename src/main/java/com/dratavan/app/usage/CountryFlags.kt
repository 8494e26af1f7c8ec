package com.dratavan.app.usage

import java.util.Locale

/**
 * Flag emoji from a two-letter ISO country code: each letter becomes its regional indicator
 * symbol, and the pair is drawn as the country's flag ("GB" gives 🇬🇧).
 */
object CountryFlags {
    fun getCountryFlagByCountryCode(countryCode: String): String {
        return countryCode.uppercase(Locale.ROOT)
            .map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }
            .joinToString("")
    }
}
