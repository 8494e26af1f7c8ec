/*
 * Gathers app-wide helpers around one Context: dialogs, phone-number parsing and formatting with
 * libphonenumber, contact and share intents, connectivity checks, deep-link routing, and top-level
 * formatting and UI functions. Construction reads the app version and the stored country code, and
 * that country code is the default region for the parse-and-format methods. The progress dialog
 * held in a field is shared by showCustomProgressDialog and hideCustomProgressDialog, and
 * fetchBundleCounter uses it while a bundle counter loads. handleTargetsNavigation matches a
 * target string against keywords in a fixed order and passes the result to a
 * TargetsNavigationCallback, sometimes after fetching data through BundleCounterViewModel. The
 * top-level functions need no instance and take their Context as a parameter.
 */
package com.dratavan.app.usage

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberToTimeZonesMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.activity.SplashActivity
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.DialogContactUsPopUpBinding
import com.dratavan.app.databinding.DialogCustomProgressDialogBinding
import com.dratavan.app.databinding.DialogNotificationBinding
import com.dratavan.app.databinding.DialogNsContactUsBinding
import com.dratavan.app.databinding.DialogPermissionBinding
import com.dratavan.app.fragments.BonusFragment
import com.dratavan.app.interfaces.TargetsNavigationCallback
import com.dratavan.app.models.bundle_counter.Data
import com.dratavan.app.ui.fragment.BundleSlaveFM
import com.dratavan.app.ui.fragment.DailyPlansDetailFM
import com.dratavan.app.utils.Utils
import com.dratavan.app.viewmodels.BundleCounterViewModel
import com.dratavan.app.activity.PrivacyPolicyActivity
import com.dratavan.app.activity.TermsAndConditionActivity
import com.dratavan.app.adapters.DialogAutoTopPricesAdapterNew
import com.dratavan.app.databinding.DialogSelectAmountBinding
import com.dratavan.app.fragments.ChoosePaymentMethodFragment
import com.dratavan.app.models.Price
import com.dratavan.app.models.plan_model.Data as PlanData

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

import timber.log.Timber

/**
 * Holds the Context that every member method uses for resources, preferences, dialogs and
 * startActivity. The dialog methods build windows from it, so it should be an Activity, and
 * fetchBundleCounter casts it to MainActivity.
 */
class UsageFunction(var context: Context) {

    /**
     * Default region for parsing numbers that have no leading '+'. The init block reads it once
     * from the CountryNameCode preference, so later preference changes do not reach this instance
     * unless a caller reassigns this public field.
     */
    var countryNameCode: String? = ""
    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks top to
     * bottom, so this default is set before setVersionName overwrites it. Placed below init, it
     * would reset the value to 1.0 after the version is read.
     */
    private var versionName: String = "1.0"

    /**
     * Runs after the two fields above but before dialog and isoCode are initialized, so nothing
     * called from here may use those later fields.
     */
    init {
        setVersionName()
        countryNameCode = MySharedPreferences.getStringValue(context, "CountryNameCode", "")
    }

    /**
     * Single progress dialog reused by showCustomProgressDialog and hideCustomProgressDialog. Each
     * show call replaces its content view, so this instance can show only one progress dialog at a
     * time.
     */
    private var dialog: Dialog = Dialog(context, R.style.Dialog)
    /**
     * Last country code taken from a slab or unlimited target in handleTargetsNavigation; each
     * such call overwrites it.
     */
    private var isoCode: String = ""

    /**
     * Shows a one-button alert: the cancel button is hidden, and the confirm button, labelled with
     * buttonText, only dismisses. icon is set as the logo's background resource, so it must be a
     * drawable resource id.
     */
    fun showAlertDialogWithOneButton(title: String?, message: String?, icon: Int, buttonText: String?) {
        val dialog = Dialog(context, R.style.Dialog)
        val view = DialogConfirmationBinding.inflate(
            LayoutInflater.from(context)
        )
        dialog.setContentView(view.root)
        view.imgLogo.setBackgroundResource(icon)
        view.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        view.btnCancel.visibility = View.GONE
        view.btnConfirm.text = buttonText
        view.btnConfirm.setOnClickListener {
            dialog.dismiss()
        }
        view.heading.text = title
        view.textDetails.text = message
        dialog.show()
    }

    /**
     * Shows a notification dialog that cannot be cancelled, so Skip and Proceed are its only
     * exits; each calls its callback method before dismissing. runCatching swallows any failure
     * while the dialog is built or shown, and in that case neither callback is ever called.
     */
    fun dialogNotification(title: String, image: String, activity: Activity, deepLink: String, callback: clickCallback) {
        runCatching {
            val dialog = Dialog(activity, R.style.Dialog2)
            val view = DialogNotificationBinding.inflate(LayoutInflater.from(activity))
            dialog.setContentView(view.root)
            dialog.setCancelable(false)
            // Glide loads the image asynchronously, and the placeholder shows until the image
            // arrives.
            Glide.with(context)
                .load(image)
                .placeholder(R.drawable.placeholder_image_360)
                .into(view.ivNotification)

            view.tvTitle.text = title

            view.btnSkip.setOnClickListener {
                callback.onSkipBtnClick()
                dialog.dismiss()
            }

            view.btnProceed.setOnClickListener {
                callback.onProceedBtnClick()
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Opens this app's details page in system settings, where the user can grant permissions.
     * FLAG_ACTIVITY_NEW_TASK lets the call work from a non-Activity context, and CLEAR_TASK starts
     * the settings task fresh.
     */
    fun openPermissionInSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null));
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
        context.startActivity(intent);
    }

    /**
     * Returns the region code libphonenumber assigns to the number, parsing with US as the default
     * region for numbers without '+'. A parse failure or a null region leaves the result at US, so
     * callers cannot tell a US number from an unparseable one.
     */
    fun getCountryISOCode(mobileNo: String?):String{
        var isoCode = "US"
        val phoneUtil:PhoneNumberUtil = PhoneNumberUtil.getInstance()
        try {
            val swissNumberProto:com.google.i18n.phonenumbers.Phonenumber.PhoneNumber = phoneUtil.parse(mobileNo, "US")
                    val regionCode: String? = phoneUtil.getRegionCodeForNumber(swissNumberProto)
            if (regionCode != null)
                isoCode = regionCode
        }catch(e: NumberParseException) {

        }

        return isoCode
    }

    /**
     * Bottom-anchored contact sheet offering chat, call and email. Each choice dismisses the sheet
     * before launching, so the sheet is gone when the user comes back. This private version uses
     * the class context, while showContactUsDialogNew takes a context as a parameter.
     */
    private fun showContactUsDialog() {
        val dialog = Dialog(context, R.style.DialogFullWidth)
        val view = DialogNsContactUsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(view.root)
        val window = dialog.window!!

        val layoutParams = window.attributes

        layoutParams.apply {
            gravity = Gravity.BOTTOM
        }
        // Writing the attributes back to the window is what applies the bottom gravity.
        window.attributes = layoutParams

        view.llWhatsapp.setOnClickListener {
            dialog.dismiss()
            contactUsThroughWhatsapp()
        }

        view.llCall.setOnClickListener {
            dialog.dismiss()
            gotoDialPad()
        }

        view.llEmail.setOnClickListener {
            dialog.dismiss()
            composeEmail("")
        }

        dialog.show()
    }

    /**
     * Popup with the same three contact actions, built on the given activity. It sets top-end
     * gravity with offsets of 50 and 160 pixels on the window's attributes. The rows map to email,
     * dial pad and chat in that order.
     */
    fun showContactUsDialog(activity: Activity) {

        val dialog = Dialog(activity, R.style.Dialog2)
        val view = DialogContactUsPopUpBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(view.root)
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.apply {
            gravity = Gravity.TOP or Gravity.END
            x = 50
            y = 160
        }
        view.llContactThroughEmail.setOnClickListener {
            dialog.dismiss()
            composeEmail("")
        }

        view.llContactThroughCallNow.setOnClickListener {
            dialog.dismiss()
            gotoDialPad()
        }

        view.llContactThroughWhatsapp.setOnClickListener {
            dialog.dismiss()
            contactUsThroughWhatsapp()
        }

        dialog.show()
    }

    /**
     * Same bottom sheet as the private showContactUsDialog, but built on the passed context so a
     * caller can attach it to its own Activity. The actions still launch through the class
     * context.
     */
    fun showContactUsDialogNew(context: Context) {
        val dialog = Dialog(context, R.style.DialogFullWidth)
        val view = DialogNsContactUsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(view.root)
        val window = dialog.window!!

        val layoutParams = window.attributes

        layoutParams.apply {
            gravity = Gravity.BOTTOM
        }
        window.attributes = layoutParams

        view.llWhatsapp.setOnClickListener {
            dialog.dismiss()
            contactUsThroughWhatsapp()
        }

        view.llCall.setOnClickListener {
            dialog.dismiss()
            gotoDialPad()
        }

        view.llEmail.setOnClickListener {
            dialog.dismiss()
            composeEmail("")
        }

        dialog.show()
    }

    /**
     * Builds a Branch share object with referId stored as referID metadata and a random UUID as
     * its canonical identifier, so every call produces a distinct link. It then asks
     * getLinkFromBranchIO to shorten and share the link. Exceptions during building are logged
     * under BonusFragment's tag, and the user sees nothing.
     */
    private fun createBranchIOObject(referId: String) {
        try {
            val branchUniversalObject = BranchUniversalObject()
                .setCanonicalIdentifier(UUID.randomUUID().toString())
                .setTitle("CallApp")
                .setContentDescription(context.resources.getString(R.string.invite_text))
                .addContentMetadata("referID", referId)
                .setContentImageUrl("https://images.example/app_icon.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            val linkProperties = LinkProperties()
                .addControlParameter("\$desktop_url", "https://www.callapp.example/")
                .addControlParameter("\$ios_url", "https://apps.apple.com/app/id0000000000")
            getLinkFromBranchIO(linkProperties, branchUniversalObject)
        } catch (e: Exception) {
            Timber.tag(BonusFragment.TAG).d(e.message.toString())
        }
    }

    /**
     * Requests a short URL asynchronously; the lambda runs later with either url or error set. On
     * success, the invite text with the URL appended is offered through a share chooser. On error,
     * only a debug log is written.
     */
    private fun getLinkFromBranchIO(linkProperties: LinkProperties, branchUniversalObject: BranchUniversalObject) {
        try {
            branchUniversalObject.generateShortUrl(context, linkProperties) { url, error ->
                if (error == null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.invite_friend2))
                    intent.putExtra(Intent.EXTRA_TEXT, context.resources.getString(R.string.invite_text) + url)
                    // NEW_TASK lets the chooser start from a non-Activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(Intent.createChooser(intent, "Share"))
                } else {
                    Log.d(BonusFragment.TAG, "onLinkCreate: Branch error: " + error.message)
                }
            }
        } catch (e: Exception) {
            Log.d(BonusFragment.TAG, e.message.toString())
        }
    }

    /**
     * ACTION_DIAL only fills in the support number in the dialer; the user still places the call,
     * so no call permission is needed.
     */
    fun gotoDialPad() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:+15555550100")
        context.startActivity(intent)
    }

    /**
     * Opens an email chooser with a mailto URI. The subject carries versionName as built by
     * setVersionName, and the body is text followed by the device details from deviceCompleteInfo.
     * The contact dialogs pass an empty text, which leaves only the device details in the body.
     */
    fun composeEmail(text: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(
            "mailto:" +
                    "?subject=" + "App Support Android " + "(" + versionName + ")"
                    + "&body=" + text + deviceCompleteInfo() + "&to=" + "support@helpdesk.example"
        )
        context.startActivity(Intent.createChooser(intent, "Contact Us"))
    }

    /**
     * Opens a chat link for the support number through ACTION_VIEW. If no app or browser can
     * handle it, the exception is swallowed and nothing happens.
     */
    fun contactUsThroughWhatsapp() {
        try {
            val uri: Uri =
                Uri.parse("https://api.whatsapp.com/send?phone=" + "15555550100" + "&text=" + "")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Reads the stored MSISDN preference (empty if unset) and passes it to DeviceInfo, which
     * builds the details text appended to support emails.
     */
    private fun deviceCompleteInfo(): String {
        val mobileNumber = MySharedPreferences.getStringValue(
            context,
            "MSISDN", ""
        )
        return DeviceInfo().getDeviceDetails(mobileNumber)
    }

    /**
     * Builds the label used in support email subjects. getPackageInfo is called twice with the
     * same arguments, once for each field. If the package is not found, the defaults produce 'App
     * version : 1.0 - Build 1'.
     */
    private fun setVersionName() {
        var build = 1
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            build = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        versionName = "App version : " + versionName +" - Build " + build
    }

    /**
     * Returns true at the first character that Char.isLetter accepts, which includes letters from
     * any script, not just ASCII. An empty string returns false.
     */
    fun containsAlphabet(text: String): Boolean {
        for (char in text) {
            if (char.isLetter()) {
                return true
            }
        }
        return false
    }

    /**
     * Detects the region of an international number. A missing '+' is prepended, so a string
     * starting with 44 is read with country code 44 rather than as a US national number. A null
     * region keeps US, and a parse failure returns EM.
     */
    fun detectCountryWithNumber(phoneNumber: String): String {
        // get an instance of a PhoneNumberUtil
        var phNumber = phoneNumber
        val phoneUtil = PhoneNumberUtil.getInstance()
        var countryIso = "US"
        if (!phoneNumber.startsWith("+"))
            phNumber = "+$phoneNumber"
        try {
            val detectedNumberProto: Phonenumber.PhoneNumber = phoneUtil.parse(phNumber, "US")
            val regionCode = phoneUtil.getRegionCodeForNumber(detectedNumberProto)
            if (regionCode != null)
                countryIso = regionCode
        } catch (error: NumberParseException) {
            countryIso = "EM"
        }
        return countryIso
    }

    /**
     * Full-screen permission prompt that reports the user's choice by broadcast through
     * sendIntent. Close sends false and dismisses. Deny first stores true under the preference key
     * named by sharedPrefFile, then sends false and dismisses. Allow sends true but leaves the
     * dialog open, so the caller must dismiss the returned Dialog.
     */
    fun showPermissionDialog(
        activity: Activity,
        heading: String,
        image: Drawable?,
        subText: String,
        extraText: String,
        sharedPrefFile: String
    ): Dialog {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen)
        val view = DialogPermissionBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(view.root)
        view.imgClose.setOnClickListener {
            sendIntent(activity, false)
            dialog.dismiss()
        }

        // Consume every key event (including back) so the dialog can only be closed through its buttons
        dialog.setOnKeyListener { _, _, _ -> true }

        view.tvHeading.text = heading
        view.tvSubHeading.text = subText

        Glide.with(context).load(image).placeholder(glideLoader(context)).fitCenter().into(view.image)

        // tvExtraText keeps its layout visibility unless extraText has content.
        if (extraText.isNotEmpty()) {
            view.tvExtraText.text = extraText
            view.tvExtraText.visibility = View.VISIBLE
        }



        view.btnAllow.setOnClickListener {
            sendIntent(activity, true)
        }

        view.tvDeny.setOnClickListener {
            // The denial is stored before the broadcast, so a receiver that reads this preference
            // already sees it.
            MySharedPreferences.setBooleanValue(context, sharedPrefFile, true)
            sendIntent(activity, false)
            dialog.dismiss()
        }
        dialog.show()
        return dialog
    }

    /**
     * Broadcasts the permission result as the boolean extra MessageTypePermission on the
     * ACTION_TYPE_PERMISSION_STATUS action. Only receivers registered for that action get it, and
     * no target package is set on the intent.
     */
    private fun sendIntent(activity: Activity, trueOrFalse: Boolean) {
        val intent = Intent()
        intent.action = "com.dratavan.app.ACTION_TYPE_PERMISSION_STATUS"
        Timber.e("sendIntent-->>${context.packageName}com.dratavan.app.ACTION_TYPE_PERMISSION_STATUS")
        intent.putExtra("MessageTypePermission", trueOrFalse)
        activity.sendBroadcast(intent)
    }

    /**
     * When the IsUserLoggedOutNew preference is true, sends the user back to SplashActivity and
     * finishes the given activity; otherwise it does nothing.
     */
    fun checkIfUserIsLoggedOut(activity:Activity){
        Log.d("Response","isUserLoggedOut = "+MySharedPreferences.getBooleanValue(context, "IsUserLoggedOut", false))
        if (MySharedPreferences.getBooleanValue(context, "IsUserLoggedOutNew",false)){
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            activity.finish()

            Log.d("Response","This line is being executed...")
        }
    }
    /**
     * Adjusts the international or trunk prefix, then formats the number in international style
     * with countryNameCode as the default region. For example, '00441234' becomes '+441234' before
     * parsing, while '0301…' becomes '301…' and is read as a national number of that region. If
     * parsing fails, the prefix-adjusted string is returned unformatted.
     */
    fun changeNumberIntoInternationalFormat(mobileNo: String): String {
        var phoneNumber: String = mobileNo

        // Turn the 011 / 00 international prefixes into '+' and drop a single leading trunk zero
        if (mobileNo.length > 3) {
            // These checks only run for inputs longer than three characters. The 011 and 00 tests
            // come before the lone-'0' case because both prefixes also start with '0'.
            if (mobileNo[0] == '0' && mobileNo[1] == '1' && mobileNo[2] == '1') {
                phoneNumber = "+" + phoneNumber.substring(3)
            } else if (mobileNo[0] == '0' && mobileNo[1] == '0') {
                phoneNumber = "+" + phoneNumber.substring(2)
            } else if (mobileNo[0] == '0') {
                phoneNumber = phoneNumber.substring(1)
            }
        }
        val phoneUtil:PhoneNumberUtil = PhoneNumberUtil.getInstance()

        try {
            val swissNumberProto:com.google.i18n.phonenumbers.Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber, countryNameCode)
            phoneNumber = phoneUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

        } catch (e: NumberParseException) {

        }
        return phoneNumber;
    }
    /**
     * Formats the number as E.164: a '+', the country code and the digits, with no spaces. Numbers
     * without '+' are read against countryNameCode's region. On a parse failure the input comes
     * back unchanged, so the result is not guaranteed to be in E.164 form.
     */
    fun changeNumberIntoE164Format(mobileNo: String): String {

        var e164Format = mobileNo
        val phoneUtil = PhoneNumberUtil.getInstance()

        try {
            val swissNumberProto = phoneUtil.parse(mobileNo, countryNameCode)
            e164Format = phoneUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164)

        } catch (e: NumberParseException) {

        }
        return e164Format;
    }

    /**
     * Parses with countryNameCode as the default region and returns libphonenumber's validity
     * check against its numbering-plan metadata. Any parse failure prints the exception and
     * returns false.
     */
    fun isPhoneNumberValid(phoneNumber: String?): Boolean {
        val util = PhoneNumberUtil.getInstance()
        return try {
            val numberProto = util.parse(phoneNumber, countryNameCode)

            util.isValidNumber(numberProto)
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            false
        }
    }

    /**
     * Returns the first time zone ID that libphonenumber maps the number to, or an empty string if
     * parsing fails. The default region is read from the CountryNameCode preference at call time,
     * not from the countryNameCode field.
     */
    fun getTimeZoneOfNumber(phoneNumber: String?): String {

        var timeZoneOfCountry = ""
        val phoneUtil = PhoneNumberUtil.getInstance()

        try {
            var phNumber = phoneNumber
            val numberProto = phoneUtil.parse(phNumber, MySharedPreferences.getStringValue(context, "CountryNameCode", ""))
            val timeZone = PhoneNumberToTimeZonesMapper.getInstance().getTimeZonesForNumber(numberProto)
            if (timeZone[0] != null) {
                timeZoneOfCountry = timeZone[0]
            }
        } catch (e: NumberParseException) {

        }
        return timeZoneOfCountry
    }

    /**
     * Formats the current moment as 12-hour time with an AM/PM marker in the given zone. Locale.US
     * keeps the marker as AM or PM whatever the device language. TimeZone.getTimeZone falls back
     * to GMT for IDs it does not recognise.
     */
    fun getRequiredFormatDateOfGivenTimeZone(timeZone: String?):String {
        val format: DateFormat = SimpleDateFormat("hh:mm a", Locale.US)
        format.timeZone = TimeZone.getTimeZone(timeZone)

        val date = Date()

        // Also prints to stdout. The returned value comes from a second format call on the same
        // Date, so both show the same time.
        System.out.println(format.format(date))

        return format.format(date)
    }

    /**
     * Same 12-hour pattern as above, but for a given instant and in the default locale, so the
     * AM/PM marker follows the device language.
     */
    fun convertMillisecondsToTimeZone(milliseconds: Long, timeZoneId: String): String {
        val format = SimpleDateFormat("hh:mm a")
        format.timeZone = TimeZone.getTimeZone(timeZoneId)
        return format.format(milliseconds)
    }

    /**
     * Formats an Int with comma grouping and no decimals; for example, 1234567 gives '1,234,567'.
     * Locale.US keeps the separator a comma regardless of the device locale.
     */
    fun doubleToStringNoDecimal(d: Int): String {
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("#,###")
        return formatter.format(d)
    }

    /**
     * Sets all four margins in pixels and requests a layout so they take effect. Views whose
     * layout params do not support margins are left unchanged.
     */
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    /**
     * Turns a Unicode code point into a String. Code points above 0xFFFF become a surrogate pair,
     * so the result then has length 2.
     */
    fun getEmojiByUnicode(unicode: Int): String {
        return String(Character.toChars(unicode))
    }

    /**
     * Hides the keyboard using the focused view's window token; with no focused view it does
     * nothing.
     */
    fun hideSoftKeyboard( context: Activity) {
        if (context.currentFocus != null) {
            val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(context.currentFocus?.windowToken, 0)
        }
    }

    /**
     * Shows the shared progress dialog with the given texts. The user cannot cancel it, so
     * hideCustomProgressDialog must be called to close it. A null or empty heading hides the
     * heading view. subHeading must not be null because of the non-null assertion, and an empty
     * one hides the sub-heading.
     */
    fun showCustomProgressDialog(heading: String?, subHeading: String?) {
        val view = DialogCustomProgressDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(view.root)
        dialog.setCancelable(false)
        view.tvHeading.text = heading
        if (view.tvHeading.text.toString().isEmpty()) {
            view.tvHeading.visibility = View.GONE
        }
        if (subHeading!!.isEmpty()) {
            view.tvSubHeading.visibility = View.GONE
        }
        view.tvSubHeading.text = subHeading
        dialog.show()
    }

    /**
     * Dismisses the shared progress dialog; any exception thrown by dismiss is swallowed.
     */
    fun hideCustomProgressDialog() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    // Returns (true, message) when the active network doesn't match the call setting chosen by the user
    fun checkConnectionStatus(): Pair<Boolean, String> {
        // 'Auto' accepts any network. Any other setting is compared with the active transport. For
        // example, setting 'Wi-Fi' while on cellular returns true with the mobile data text, and
        // on Wi-Fi it returns false with an empty message. Ethernet mismatches every non-Auto
        // setting. No capabilities, or any other transport, returns false.
        val callSetting = MySharedPreferences.getStringValue(context, "SettingsCall", "Auto")
        if (callSetting != "Auto") {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    if (callSetting!! != "Mobile Network") {
                        return Pair(true, context.getString(R.string.mobile_data_setting_text))
                    }
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    if (callSetting!! != "Wi-Fi") {
                        return Pair(true, context.getString(R.string.wifi_setting_text))
                    }
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return Pair(true, context.getString(R.string.ethernet_setting_text))
                }
            }
            return Pair(false, "")
        }
        return Pair(false, "")
    }

 /**
  * Routes a target by case-insensitive substring checks. The first matching branch wins, so branch
  * order settles overlaps; for example, 'bundle/slab' takes the Bundle branch. Parameters come
  * from the '/'-split target: the third part when isComingFromLink is true, otherwise the second,
  * so 'unlimited/PK' gives 'PK'. Unmatched targets reach navigateWithURI only for links with a
  * non-null uri. Exceptions not caught inside a branch show the error_occurred toast.
  */
 fun handleTargetsNavigation(context: Context, target: String, isComingFromLink: Boolean, uri: Uri?, mCallback: TargetsNavigationCallback) {
     val list = ArrayList<Data>()
     val viewModel = BundleCounterViewModel()
     Timber.e("flowtest-->>IN>")
     Timber.e("handleTargetsNavigation--->>$target")
     try {
         when {
             // Excludes 'profile/bonus', so those targets reach the bonus screen through the Bonus
             // branch instead.
             target.contains("profile", true) && !target.contains("profile/bonus", true) -> {
                 mCallback.redirectWithID(R.id.profileFragmentNew)
                 return
             }
             target.contains("sendmoney", true) -> {
                 mCallback.redirectWithID(R.id.sendMoneyLatestFragment)
                 return
             }
             // Nothing happens while a call is active. Otherwise the prefix, with special
             // characters removed, is passed to fetchBundleCounter, which navigates once the
             // counter arrives. An empty prefix, or any failure including an out-of-range split
             // index, is silently ignored.
             target.contains("Bundle", true) -> {
                 if ((context.applicationContext as App).isCallActive()) {
                     return
                 } else {
                     try {
                         val countryPrefix = Utils.removeSpecialCharacter(
                             if (isComingFromLink) target.split("/")[2] else target.split("/")[1]
                         )
                         if (countryPrefix.isNotEmpty()) {
                             fetchBundleCounter(true, countryPrefix, viewModel,list,mCallback)
                         }
                     } catch (e: Exception) {
                     }

                 }
             }
             target.contains("slab", true) -> {
                 try {
                     // Same index rule as the Bundle branch. An empty part, or a target with too
                     // few parts, shows the error toast instead of navigating; the emptiness check
                     // runs before special characters are removed.
                     isoCode = if (isComingFromLink)
                         target.split("/")[2]
                     else
                         target.split("/")[1]
                     if (isoCode.isNotEmpty()) {
                         isoCode = Utils.removeSpecialCharacter(isoCode)
                         navigateToSlabBundle(mCallback, isoCode)
                     } else {
                         Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                     }
                 } catch (e: Exception) {
                     Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                 }

             }
             target.contains("unlimited", true) -> {
                 try {
                     isoCode = if (isComingFromLink)
                         target.split("/")[2]
                     else
                         target.split("/")[1]
                     if (isoCode.isNotEmpty()) {
                         isoCode = Utils.removeSpecialCharacter(isoCode)
                         navigateToUnlimitedBundle(isoCode,mCallback)
                     } else {
                         Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                     }
                 } catch (e: Exception) {
                     Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                 }

             }
             target.contains("reward", true) -> {
                 mCallback.redirectWithID(R.id.rewardsFragment)
             }
             target.contains("Rates", true) -> {
                 mCallback.redirectWithID(R.id.newRateFM)
             }
             target.contains("Bonus", true) -> {
                 mCallback.redirectWithID(R.id.bonusFragment)
             }
             target.contains("profile/bonus", true) -> {
                 mCallback.redirectWithID(R.id.bonusFragment)
             }
             target.contains("AddMoney", true) -> {
                 mCallback.redirectWithID(R.id.profileFragmentNew)
             }
             target.contains("Keypad", true) -> {
                 mCallback.redirectWithID(R.id.dialPadFragment)
             }
             // There is no local try here, so a target with too few parts throws into the outer
             // catch and shows error_occurred.
             target.contains("Coupon", true) -> {
                 Timber.d("yes target contain coupon-->> 2$target")
                 val couponCode: String = if (isComingFromLink)
                     target.split("/")[2]
                 else
                     target.split("/")[1]
                 mCallback.onCouponCall(Utils.removeSpecialCharacter(couponCode))
                 Timber.d("move to couponCall-->> 2$target")
             }
             target.contains("Store", true) -> {
                 gotoPlayStore(context);
             }
             target.contains("sendmoney", true) -> {
                 mCallback.redirectWithID(R.id.sendMoneyLatestFragment)
             }
             target.contains("sendtopup", true) -> {
                 mCallback.redirectWithID(R.id.sendTopUpContactFragment)
             }
             else -> {
                 if (isComingFromLink && uri != null)
                     mCallback.navigateWithURI(uri)
             }
         }
     } catch (e: Exception) {
         Toast.makeText(context, R.string.error_occurred, Toast.LENGTH_SHORT).show()
     }
 }

    /**
     * Tries the Play Store app first through a market URI, and falls back to the store web page
     * when no app handles that URI.
     */
    private fun gotoPlayStore( context: Context) {
        val appPackageName = context.packageName
        try {
             context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
             context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    /**
     * Shows the progress dialog for deep links, then observes the view model's counter with the
     * context as LifecycleOwner, so the context must be a MainActivity. The observer stays
     * registered for that activity's lifecycle. Each non-null emission appends its data to list
     * and publishes the counter on App's bundleCounterMutableLiveData. For deep links, it also
     * hides the progress dialog and routes through navigateIntoSlabOrUnlimited.
     */
    private fun fetchBundleCounter(isComingFromDeeplink: Boolean, countryPrefix: String, bundleCounterViewModel:BundleCounterViewModel, list: ArrayList<Data>, navControllerCallBack: TargetsNavigationCallback) {
        if (isComingFromDeeplink)
            showCustomProgressDialog(context.getString(R.string.please_wait), context.getString(R.string.loading))
        bundleCounterViewModel.init(context)
        bundleCounterViewModel.observeBundleCounter()?.observe(context as MainActivity) { counter ->
            if (counter != null) {
                // The fetched counter's data fills the passed list, which the navigation below routes on,
                // and the counter is published to the app-wide live data.
                list.addAll(counter.data)
                (context.applicationContext as App).bundleCounterMutableLiveData.value = counter
                if (isComingFromDeeplink) {
                    hideCustomProgressDialog()
                    navigateIntoSlabOrUnlimited(countryPrefix, list, true, navControllerCallBack)
                }
            }

        }

    }

    /**
     * Navigates for every entry whose cprefix equals countryPrefix and whose plan is available.
     * Unlimited bundles go to unlimitedBundleFM and the others to bundleSlaveFM, both with the
     * prefix under country_prefix; for example, prefix '92' with one matching available unlimited
     * entry redirects once to unlimitedBundleFM. An empty list shows please_try_later, a prefix
     * absent from the list's text shows no_plan_available, and matching entries without an
     * available plan show nothing.
     */
    internal fun navigateIntoSlabOrUnlimited(countryPrefix: String, list: ArrayList<Data>, isBundleAvailable: Boolean, navControllerCallBack: TargetsNavigationCallback) {
        val bundle = Bundle()
        bundle.putString("country_prefix", countryPrefix)
        if (list.isNotEmpty()) {
            try {
                // This is a text search over the whole list's string form; the loop below then
                // requires an exact cprefix match.
                if (list.toString().contains(countryPrefix)) {
                    for (i in list.indices) {
                        if (countryPrefix == list[i].cprefix && list[i].isPlanAvailable == true) {
                            if (list[i].isUnlimitedBundle == true) {
                                val fragmentBundle = DailyPlansDetailFM()
                                fragmentBundle.arguments = bundle
                                navControllerCallBack.redirectWithIDAndBundle(R.id.unlimitedBundleFM, bundle)
                            } else {
                                val fragmentUnlimitedBundle = BundleSlaveFM()
                                fragmentUnlimitedBundle.arguments = bundle
                                navControllerCallBack.redirectWithIDAndBundle(R.id.bundleSlaveFM, bundle)
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.no_plan_available), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.please_try_later), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Passes the prefix inside a serializable plan Data under the 'obj' key, not as a plain
     * string, so the bundleSlaveFM screen reached from here must read that key.
     */
    private fun navigateToSlabBundle( navControllerCallBack: TargetsNavigationCallback, countryPrefix: String) {
        val bundle = Bundle()
        val slabBundle = com.dratavan.app.models.plan_model.Data()
        slabBundle.cprefix = countryPrefix
        bundle.putSerializable("obj", slabBundle)
        navControllerCallBack.redirectWithIDAndBundle(R.id.bundleSlaveFM, bundle)
    }

    /**
     * Passes the prefix as a plain string under country_prefix, the same key that
     * navigateIntoSlabOrUnlimited uses for unlimitedBundleFM.
     */
    private fun navigateToUnlimitedBundle(countryPrefix: String, navControllerCallBack: TargetsNavigationCallback) {
        val bundle = Bundle()
        bundle.putString("country_prefix", countryPrefix)
        val fragmentBundle = DailyPlansDetailFM()
        fragmentBundle.arguments = bundle
        navControllerCallBack.redirectWithIDAndBundle(R.id.unlimitedBundleFM, bundle)
    }

    /**
     * Reports whether the active default network uses Wi-Fi or cellular transport. No active
     * network, no capabilities, or any other transport such as Ethernet returns false.
     */
    fun checkForInternet(context: Context): Boolean {
        // register activity with the connectivity manager service
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns a Network object corresponding to
        // the currently active default data network.
        val network = connectivityManager.activeNetwork ?: return false

        // Representation of the capabilities of an active network.
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {

            // Indicates this network uses a Wi-Fi transport,
            // or WiFi has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            // Indicates this network uses a Cellular transport. or
            // Cellular has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * Maps a region code to a pair of an Int and a mask string made of x characters and
     * separators. Codes not listed return 20 with an empty mask, and some listed regions, such as
     * GI, IL and LI, also have an empty mask. For example, 'GB' gives 12 and 'xxxxx xxxxxx'.
     */
    fun getSelectedCountryNumberFormat(selectedCountry: String): Pair<Int, String> {
        return when (selectedCountry) {
            "AD" -> Pair(12, "xxx xxxxxxx")

            // Afghanistan
            "AF" -> Pair(11, "xx xxx xxxx")

            // Albania
            "AL" -> Pair(10, "xxx xxxxxx")

            // Austria
            "AT" -> Pair(11, "xxx xxxxxxx")

            // Australia
            "AU" -> Pair(11, "x xxx xxxx")

            // Bosnia and Herzegovina
            "BA" -> Pair(13, "xx xx xx xxxx")

            // Belgium
            "BE" -> Pair(13, "xxx xx xx xxx")

            // Bulgaria
            "BG" -> Pair(10, "x xxx xxxx")

            // Belarus
            "BY" -> Pair(13, "xxx xx-xx-xxx")

            // Canada
            "CA" -> Pair(14, "xxx xxx-xxxx")

            // Switzerland
            "CH" -> Pair(13, "xxx xxx xx xx")

            // Cyprus
            "CY" -> Pair(9, "xx xxxxxx")

            // Czech_Republic
            "CZ" -> Pair(11, "xxx xxx xxx")

            // Germany
            "DE" -> Pair(12, "xx xxxxxxxxx")

            // Denmark
            "DK" -> Pair(11, "xx xx xx xx")

            // Algeria
            "DZ" -> Pair(12, "xxx xx xx xx")

            // Estonia
            "EE" -> Pair(8, "xxx xxxx")

            // Spain
            "ES" -> Pair(12, "xxx xx xx xx")

            // Finland
            "FI" -> Pair(10, "xx xxxxxxx")

            // Faroe_Islands
            "FO" -> Pair(6, "xxxxxx")

            // France
            "FR" -> Pair(13, "x xx xx xx xx")

            // United Kingdom
            "GB" -> Pair(12, "xxxxx xxxxxx")

            // Gibraltar
            "GI" -> Pair(10, "")

            // Greece
            "GR" -> Pair(12, "xxx xxx xxxx")

            // Croatia
            "HR" -> Pair(11, "xx xxx xxxx")

            // Hungary
            "HU" -> Pair(11, "xx xxx xxx")

            // Ireland
            "IE" -> Pair(11, "xx xxx xxxx")

            // Israel
            "IL" -> Pair(11, "")

            // Iceland
            "IS" -> Pair(8, "xxx xxxx")

            // Italy
            "IT" -> Pair(13, "xxxx xxx xxxx")

            // Liechtenstein
            "LI" -> Pair(8, "")

            // Lithuania
            "LT" -> Pair(9, "xxx xxxxx")

            // Luxembourg
            "LU" -> Pair(11, "xxx xxx xxx")

            // Latvia
            "LV" -> Pair(10, "xx xxx xxx")

            // Monaco
            "MC" -> Pair(11, "xx xxx xxxx")

            // Moldova
            "MD" -> Pair(10, "xxx xx xxx")
    // Montenegro
    "ME" -> Pair(12, "xx xxx xxx")

            // Macedonia
            "MK" -> Pair(10, "x xxx xxxx")

            // Malta
            "MT" -> Pair(9, "xxxx xxxx")

            // Netherlands
            "NL" -> Pair(10, "x xxx xxxx")

            // Norway
            "NO" -> Pair(10, "xxx xx xxx")

            // Pakistan
            "PK" -> Pair(11, "xxx xxxxxxx")

            // Poland
            "PL" -> Pair(11, "xxx xxx xxx")

            // Portugal
            "PT" -> Pair(15, "xx xxx xxx xxxx")

            // Romania
            "RO" -> Pair(12, "xxxx xxx xxx")

            // Sweden
            "SE" -> Pair(12, "xx-xxx xx xx")

            // Slovenia
            "SI" -> Pair(11, "xxx xxx xxx")

            // Slovakia
            "SK" -> Pair(12, "xxxx xxx xxx")

            // San_Marino
            "SM" -> Pair(11, "xxxx xxxxxx")

            // Turkey
            "TR" -> Pair(13, "xxx xxx xx xx")

            // United States of America
    "US" -> Pair(14, "xxx xxx-xxxx")

            else -> {
                // Unlisted codes, including lower-case forms of listed ones, end up here because
                // the when compares strings exactly.
                Pair(20,"")
            }

        }

    }


}

/**
 * Builds an animated circular spinner in the primary colour for use as a Glide placeholder;
 * without start() the drawable would not animate.
 */
fun glideLoader(context: Context): Drawable {
    val progressDrawable = CircularProgressDrawable(context)
    progressDrawable.strokeWidth = 5f
    progressDrawable.centerRadius = 20f
    progressDrawable.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    progressDrawable.start()
    return progressDrawable
}

/**
 * Returns a pair of timestamps in 'yyyy-MM-dd HH:mm:ss' form: the first day of the month three
 * months back at 00:00:00, and the last day of the current month at 23:59:59. currentMonth holds
 * the number of days in the current month and is used as the end day. For example, in February of
 * year Y, three months back is November; 11 > 2, so the start falls in Y-1, and the end day is 28
 * or 29.
 */
fun selectDates(): Pair<String, String> {
    val calendar = Calendar.getInstance()
    val calendarEndDate = Calendar.getInstance()
    val currentYear = calendar.get(Calendar.YEAR)
    val currentMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val currentMonthIndex = calendar.get(Calendar.MONTH) + 1
    val currentMonthIndexString =
        if (currentMonthIndex < 10) "0$currentMonthIndex" else {
            currentMonthIndex.toString()
        }
    // Only the month index is read from this shifted calendar; the year is worked out separately
    // below.
    calendarEndDate.add(Calendar.MONTH, -3)
    val calendarMonthIndex = calendarEndDate.get(Calendar.MONTH) + 1
    val calendarMonthIndexString =
        if (calendarMonthIndex < 10) "0$calendarMonthIndex" else {
            calendarMonthIndex.toString()
        }
    // Three months back crosses into the previous year when the month index wraps around
    val currentMonthPart1 =
        if (calendarMonthIndex > currentMonthIndex) "${currentYear - 1}-$calendarMonthIndexString-01 00:00:00" else "$currentYear-$calendarMonthIndexString-01 00:00:00"
    val currentMonthPart2 =
        "$currentYear-$currentMonthIndexString-$currentMonth 23:59:59" //needs to be current month

    return Pair(currentMonthPart1, currentMonthPart2)
}

/**
 * Multiplies by 100 with BigDecimal, which avoids the binary rounding error of a plain double
 * multiply, then rounds down to one decimal. For example, 1.2345 becomes 123.45 and then '123.4',
 * and 2.5 gives '250' because '#.#' drops a zero fraction. DecimalFormat uses the default locale's
 * symbols, so the separator may be a comma.
 */
fun dollarToCentWithOneDecimal(usd: Double): String {
    val df = DecimalFormat("#.#")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(BigDecimal.valueOf(usd).movePointRight(2)).toString()
}

/**
 * Same computation as dollarToCentWithOneDecimal, applied to euro amounts.
 */
fun euroToPenceWithOneDecimal(euro: Double): String {
    val df = DecimalFormat("#.#")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(BigDecimal.valueOf(euro).movePointRight(2)).toString()
}

/**
 * Returns the whole days from the start date to the end date minus the whole days from the start
 * date to currentDate; only the date parts of the two strings are kept. For example, a start on
 * day 1 and an end on day 31 of one month, with currentDate on day 11, gives 30 - 10 = 20. Strings
 * that do not match the pattern throw DateTimeParseException, which is not caught here.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun getDaysFromDateAndTime(startDate: String, endDate: String, currentDate: LocalDateTime): String {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val localStartDate = LocalDate.parse(startDate, formatter)
    val localEndDate = LocalDate.parse(endDate, formatter)
    val forwardStartDate = ChronoUnit.DAYS.between(localStartDate, currentDate)
    val daysUntil = ChronoUnit.DAYS.between(localStartDate, localEndDate)
    val remainingDays = daysUntil - forwardStartDate
    return remainingDays.toString()
}

/**
 * Makes two ranges of the localized terms string clickable, coloured and underlined. startIndex to
 * endIndex opens TermsAndConditionActivity, and policyStartIndex to policyEndIndex opens
 * PrivacyPolicyActivity. The indices are character offsets into that string with an exclusive end.
 * If any offset lies outside the string, setSpan throws and the catch leaves the view's text
 * untouched.
 */
fun setMessageWithClickableLink(
    context: Context,
    view: TextView,
    startIndex: Int,
    endIndex: Int,
    policyStartIndex: Int,
    policyEndIndex: Int
) {
    try {
        val messageWithLinks =
            context.resources.getString(R.string.terms_and_conditions_and_privacy_policy)
        val spannableString = SpannableString(messageWithLinks)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {

                val intent = Intent(context, TermsAndConditionActivity::class.java)
                context.startActivity(intent)
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(context, PrivacyPolicyActivity::class.java)
                context.startActivity(intent)
            }
        }
        val clickableLinks = arrayOf(clickableSpan, clickableSpan2)


        spannableString.setSpan(
            clickableLinks[0],
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableLinks[1],
            policyStartIndex,
            policyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply color to the specific substring (e.g., terms of service)
        val colorSpanRed = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        spannableString.setSpan(
            colorSpanRed,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            policyStartIndex,
            policyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            policyStartIndex,
            policyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are drawn but
        // never fire.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = spannableString
    } catch (e: Exception) {

    }


}

/**
 * Picks the offsets of the two link ranges for the device language and applies them through
 * setMessageWithClickableLink. The numbers are tied to each language's version of the string, so
 * changing a translation means updating its offsets. For languages not listed, the view's text is
 * left as it was set elsewhere.
 */
fun handleTextClickAndColor(context: Context, view: TextView) {
    try {
        val locale = Locale.getDefault()
        when (locale.language) {
            "ar" -> {
                setMessageWithClickableLink(context, view, 40, 56, 71, 86)
            }
            "en" -> {
                setMessageWithClickableLink(context, view, 37, 56, 67, 81)
            }
            "de" -> {
                setMessageWithClickableLink(context, view, 51, 72, 100, 114)
            }
            "es" -> {
                setMessageWithClickableLink(context, view, 57, 79, 81, 104)
            }
            "fr" -> {
                setMessageWithClickableLink(context, view, 49, 70, 92, 120)
            }
            "it" -> {
                setMessageWithClickableLink(context, view, 40, 60, 95, 117)
            }

        }
    } catch (e: Exception) {

    }


}

/**
 * Top-level counterpart of showAlertDialogWithOneButton, with the button label fixed to the ok
 * string.
 */
fun showAlertDialog(context: Context, title: String, message: String, icon: Int) {
    val dialogConfirmationBinding: DialogConfirmationBinding
    val dialog = Dialog(context, R.style.Dialog)
    dialogConfirmationBinding =
        DialogConfirmationBinding.inflate(LayoutInflater.from(context))
    dialog.setContentView(dialogConfirmationBinding.root)
    dialogConfirmationBinding.imgLogo.setBackgroundResource(icon)
    dialogConfirmationBinding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }
    dialogConfirmationBinding.btnCancel.visibility = View.GONE
    dialogConfirmationBinding.btnConfirm.text = context.getString(R.string.ok)
    dialogConfirmationBinding.btnConfirm.setOnClickListener {
        dialog.dismiss()
    }
    dialogConfirmationBinding.heading.text = title
    dialogConfirmationBinding.textDetails.text = message
    dialog.show()
}

/**
 * Shows a grid of amounts that the user cannot cancel by back or outside touch. A tap reported
 * through the adapter's callback is stored in infoData. Confirm passes the last picked PlanData to
 * selectedAmount and closes the dialog, and Cancel closes it without a result.
 */
fun addCreditDialog(context: Context, priceList: List<Price>, selectedAmount: (PlanData) -> Unit) {
    var infoData: PlanData? = null

    val dialogAddCredit: DialogSelectAmountBinding =
        DialogSelectAmountBinding.inflate(LayoutInflater.from(context))
    var adapter: DialogAutoTopPricesAdapterNew
    val layoutManager2 = GridLayoutManager(context, 6)

    // Rows alternate between three items of span 2 and two items of span 3
    layoutManager2.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The grid has six columns. Positions 0-2 of every five take two columns each and
            // positions 3-4 take three, so each row is full. For example, position 7 gives 7 % 5 =
            // 2 and a span of 2, and position 8 gives a span of 3.
            return when (position % 5) {
                0 -> 2
                1 -> 2
                2 -> 2
                else -> 3
            }
        }
    }
    val dialog = Dialog(context, R.style.Dialog)
    dialog.setContentView(dialogAddCredit.root)
    dialog.setCancelable(false)

    adapter = DialogAutoTopPricesAdapterNew(context, priceList) {
        infoData = it
    }
    dialogAddCredit.rvSelectAmountsDialog.layoutManager = layoutManager2
    dialogAddCredit.rvSelectAmountsDialog.setHasFixedSize(true)
    dialogAddCredit.rvSelectAmountsDialog.adapter = adapter
    // Clears isSelected on the caller's Price objects before the dialog is shown, so it opens with
    // no amount highlighted; this also changes the caller's list.
    for (item in priceList.indices) {
        priceList[item].isSelected = false
    }
    val itemDecoration: ChoosePaymentMethodFragment.ItemOffsetDecoration2 =
        ChoosePaymentMethodFragment.ItemOffsetDecoration2()
    dialogAddCredit.rvSelectAmountsDialog.addItemDecoration(itemDecoration)

    dialogAddCredit.btnConfirm.setOnClickListener {

        // Both lambdas capture infoData, so Confirm sees the adapter's latest pick. With nothing
        // picked, it shows please_select_amount_message and keeps the dialog open.
        if (infoData != null) {
            selectedAmount(infoData!!)

            dialog.dismiss()

        } else {
            Toast.makeText(context, context.getString(R.string.please_select_amount_message), Toast.LENGTH_SHORT)
                .show()

        }
    }
    dialogAddCredit.btnCancel.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}
