package com.dratavan.app.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {
    /**
     * Returns false for a target in the future, and for a gap of exactly 24 hours, because the
     * check is strictly greater than 86,400,000 ms.
     */
    fun isMoreThan24Hours(targetTime: String): Boolean {
        val currentTimeInMillis = System.currentTimeMillis()
        val targetTimeInMillis = convertTimeToMillis(targetTime)

        // Calculate the time difference in milliseconds
        val timeDifferenceInMillis = currentTimeInMillis - targetTimeInMillis

        // Check if the difference is more than 24 hours
        return timeDifferenceInMillis > (24 * 60 * 60 * 1000) // 24 hours in milliseconds
    }

    fun isMoreThan24HoursWithLong(lastUsedTime: Long): Boolean {
        val currentTimeInMillis = System.currentTimeMillis()

        // Calculate the time difference in milliseconds
        val timeDifferenceInMillis = currentTimeInMillis - lastUsedTime

        // Check if the difference is more than 24 hours
        return timeDifferenceInMillis > (24 * 60 * 60 * 1000) // 24 hours in milliseconds
    }

    /**
     * The text is read in the device's default time zone. Text that doesn't match the pattern
     * makes parse throw ParseException. A null result becomes 0 (the epoch), which makes
     * isMoreThan24Hours return true.
     */
    private fun convertTimeToMillis(time: String): Long {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return formatter.parse(time)?.time ?: 0
    }

    fun getCurrentTimeFormatted(): String {
        val currentTime = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Date(currentTime))
    }

    @Throws(ParseException::class)
    fun convertUtcToLocal(utcTime: String): String? {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC") // Parse as UTC time

        val localFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        utcFormat.parse(utcTime)?.let {
            try {
                return localFormat.format(it) // Format to local timezone
            } catch (_: Exception) {
            }
            return utcTime // Return unchanged if formatting fails
        }
        return null
    }

    /**
     * Only an Activity context is handled. Any other Context does nothing.
     */
    fun hideKeyboard(context: Context) {
        if (context is Activity) {
            val imm: InputMethodManager =
                context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view: View? = context.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(context)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Keeps only characters where isLetter() is true, including letters from any script. For
     * example, "A-1 b" becomes "Ab".
     */
    fun removeSpecialCharacter(pStr: String): String {
        val sb = StringBuilder()
        for (element in pStr) {
            if (element.isLetter()) {
                sb.append(element)
            }
        }
        return sb.toString()
    }

}
