/*
 * Checks the top-level price and date helpers and CountryFlags with fixed inputs. The days-left
 * test passes its own "today", so its results do not depend on the clock; the history range is
 * compared with the same calculation made from the current date.
 */
package com.dratavan.app.usage

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price and date helpers that the rate, plan and history screens show their numbers with. */
@RunWith(RobolectricTestRunner::class)
class UsageHelpersTest {

    @Test
    fun ratesAreShownInCentsCutToOneDecimal() {
        // 1.2345 dollars is 123.45 cents; the helper cuts this to one decimal, giving "123.4"
        // rather than a rounded "123.5".
        assertEquals("123.4", dollarToCentWithOneDecimal(1.2345))
        // Whole cents show no decimal: 1.5 gives "150", not "150.0".
        assertEquals("150", dollarToCentWithOneDecimal(1.5))
        // Decimal prices whose binary double lies just below them keep their cents
        assertEquals("57", dollarToCentWithOneDecimal(0.57))
        assertEquals("200.5", euroToPenceWithOneDecimal(2.005))
    }

    @Test
    fun daysLeftRunFromTodayToTheEndDate() {
        val today = LocalDateTime.of(2024, 1, 10, 12, 0)
        // The count runs from today, 10 January, to 31 January, which gives 21; the start date
        // does not change it.
        assertEquals("21", getDaysFromDateAndTime("2024-01-01 08:00:00", "2024-01-31 08:00:00", today))
        // An end date of 9 January is the day before today, which gives "-1".
        assertEquals("-1", getDaysFromDateAndTime("2023-12-01 00:00:00", "2024-01-09 00:00:00", today))
    }

    @Test
    fun historyCoversThreeWholeMonthsBackToTheEndOfThisMonth() {
        val day = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val (from, to) = selectDates()
        // For example, on 15 May 2024 the range runs from "2024-02-01 00:00:00" to "2024-05-31
        // 23:59:59".
        assertEquals(LocalDate.now().minusMonths(3).withDayOfMonth(1).format(day) + " 00:00:00", from)
        assertEquals(YearMonth.now().atEndOfMonth().format(day) + " 23:59:59", to)
    }

    @Test
    fun flagIsBuiltFromTheIsoCode() {
        // "GB" gives the two regional-indicator symbols for G and B, and lower-case codes give the
        // same flag.
        assertEquals("\uD83C\uDDEC\uD83C\uDDE7", CountryFlags.getCountryFlagByCountryCode("GB"))
        assertEquals(CountryFlags.getCountryFlagByCountryCode("PK"), CountryFlags.getCountryFlagByCountryCode("pk"))
    }
}
