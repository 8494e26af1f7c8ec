/*
 * Standalone Android helpers: hide the keyboard for the focused view, map a stored currency code
 * to a symbol, send a bare broadcast, check connectivity, test the stored password for special
 * characters, and check that a fragment is still attached.
 */
package com.dratavan.app.usage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.dratavan.app.R
import com.dratavan.app.viewmodels.TAG

import java.util.regex.Pattern

object AppUtils {



    /**
     * Returns early when nothing has focus, as there is then no window token to hide the keyboard
     * from.
     */
    fun hideSoftKeyboard(context: Activity) {
        if (context.currentFocus == null) {
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(context.currentFocus?.windowToken, 0)
    }


    /**
     * Starts at "$" and scans the CurrencyConverter array for entries containing the saved code
     * (default USD); an entry without a comma throws on index 1, the catch swallows it and the
     * previous symbol stays.
     */
    fun getCurrencySymbol(context: Context): String {
        val currency = MySharedPreferences.getStringValue(context, "Currency", "USD")
        Log.e(TAG, "getCurrencySymbol: >>$currency")
        val currencyArray = context.resources.getStringArray(R.array.CurrencyConverter)
        var currencySymbols = "$"
        // Entries look like "CODE,SYMBOL"; the last entry containing the code wins
        for(item in currencyArray){
            if(item.contains(currency!!)){
                try {
                    currencySymbols = item.split(",")[1]

                }catch (e: Exception){

                }
            }
        }
        return currencySymbols
    }




    fun Context.sendBroadcastToPortSipTest(action: String) {
        val intent = Intent()
        intent.action = action
        sendBroadcast(intent)
    }


    fun isInternetConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Any character outside letters, digits and space, case ignored, returns true: "ab1" gives
     * false, "ab#1" gives true.
     */
    fun Context.hasSpecialCharacters(): Boolean {
        val password = MySharedPreferences.getStringValue(this, "UserPassword", "NoSpecialChar")
        val pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(password!!)
        return matcher.find()
    }



    fun isAllowedToMoveOn(fragment: Fragment): Boolean {
        return fragment.isAdded && !fragment.isRemoving && !fragment.isDetached
    }




}
