/*
 * Runs the phone-number sign-up screen. The user picks a country, types a number that is
 * reformatted as they type, and taps the SMS or WhatsApp button. A number that passes validation
 * goes through a reCAPTCHA LOGIN token and then the signUp request, and the result code chooses
 * between the code-entry screen and an error dialog. The country fields code, countryNumberCode
 * and countryISOCode are set from the picker at start and on each country change; the text watcher
 * and the send path both read them. At start the screen also narrows the picker to approved
 * countries, then asks for notification permission, schedules reminder notifications once, and
 * stores a Branch referral id.
 */
package com.dratavan.app.activity

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hbb20.CountryCodePicker
import com.dratavan.app.R
import com.dratavan.app.databinding.DialogInvalidNumberContactUsBinding
import com.dratavan.app.databinding.DialogLimitExceededBinding
import com.dratavan.app.databinding.FragmentNsSignUpScreenBinding
import com.dratavan.app.models.ApproveCountriesList
import com.dratavan.app.models.ApprovedCountriesResponse
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.NotificationWorkerManager
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.handleTextClickAndColor
import com.dratavan.app.usage.check_network_connectivity.ConnectivityObserver
import com.dratavan.app.usage.check_network_connectivity.NetworkConnectivityObserver

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError

import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class VerifyNumberActivity : AppCompatActivity() {

    /**
     * Set in onCreate before initialization runs, because every step of initialization reads views
     * through it.
     */
    private lateinit var binding: FragmentNsSignUpScreenBinding

    /**
     * Assigned only in checkPostNotificationPermission. The permission launcher callback dismisses
     * it whether the permission was granted or denied.
     */
    private lateinit var dialogBox: Dialog

    /**
     * Passed to Recaptcha.getClient to create the client that issues the LOGIN token.
     */
    private val SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"

    private lateinit var usageFunction: UsageFunction

    // Permission
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>


    /**
     * True while a country picker dialog is showing. onCcpDialogOpen uses it to dismiss a second
     * dialog that opens on top of the first.
     */
    private var isDialogOpened = false
    /**
     * The picker's calling code with a leading plus, for example "+91". It is also shown as the
     * prefix text of the phone field.
     */
    private var code: String? = null
    private lateinit var connectivityObserver: ConnectivityObserver
    /**
     * The picker's two-letter name code, for example "IN". It is the region for live formatting,
     * for the format-length lookup, and for the E.164 conversion.
     */
    private var countryISOCode: String =""

    private var countryNumberCode: String? = null
    var length: Int = 0

    companion object {
        val TAG = "VerifyNumberActivity"
    }

    /**
     * Maximum length the phone field may hold, taken from the country's example number. It falls
     * back to 20 when the lookup throws. The text watcher trims anything longer.
     */
    private var selectedCountryNumberExampleFormattedLength = 0
    private var countryCodeLength = 0
    /**
     * Timber tag shared by the reCAPTCHA, Branch and login-action logging.
     */
    private val logTag = "Response"


    /**
     * Sets the JVM default locale and returns a context configured with the given language. Layout
     * direction is fixed from Locale.ENGLISH, so screens stay left-to-right even for a
     * right-to-left language. For "ar", strings come from the Arabic resources but views are still
     * laid out left to right.
     */
    private fun setAppLocale(baseContext: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = baseContext.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(Locale.ENGLISH)

        return baseContext.createConfigurationContext(config)
    }

    /**
     * The language comes from the system-wide configuration, not from newBase, so the screen
     * follows the device language. If the system locale list is empty, it falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val systemConfig = Resources.getSystem().configuration
        val locales: LocaleListCompat = ConfigurationCompat.getLocales(systemConfig)
        val defaultLanguageCode = locales.get(0)?.language ?: "en"

        val localizedContext = setAppLocale(newBase, defaultLanguageCode)
        super.attachBaseContext(ContextWrapper(localizedContext))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNsSignUpScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as App).appEventTracking.pageNameEventWithoutMSISDN("Send_Code_Page")
        initialization()
    }

    /**
     * Wires the whole screen. The order matters: usageFunction must exist before the format-length
     * lookup and before the countries request, and the permission launcher must be registered
     * before onCreate returns.
     */
    private fun initialization() {
        handleTextClickAndColor(this@VerifyNumberActivity,binding.tvTermsAndCondition)
        connectivityObserver = NetworkConnectivityObserver(applicationContext)

        usageFunction = UsageFunction(this@VerifyNumberActivity)

        // Focuses the phone field and asks for the soft keyboard with SHOW_IMPLICIT, so the user
        // can type at once.
        binding.phoneInput.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.phoneInput, InputMethodManager.SHOW_IMPLICIT)
        code = binding.countryPicker.selectedCountryCodeWithPlus
        binding.countryPicker.showCloseIcon(true)
        countryCodeLength = code!!.length
        binding.phoneInput.addTextChangedListener(textWatcher)
        countryNumberCode = binding.countryPicker.selectedCountryCodeWithPlus
        binding.prefixText.prefixText = code

        countryISOCode = binding.countryPicker.selectedCountryNameCode
        // For a country whose example number formats to 12 characters, the limit becomes 12. If
        // the lookup throws, the limit becomes 20.
        selectedCountryNumberExampleFormattedLength = try {
            usageFunction.getSelectedCountryNumberFormat(countryISOCode).first
        } catch (e: Exception) {
            20
        }

        // This only enqueues the request. Its response arrives later and replaces the picker's
        // country list.
        try {
            updateApprovedCountriesInTheList()
        }catch (e:Exception){}
        // Read again right after the request is enqueued. This runs before the approved list
        // arrives, so it picks up the same selection as above.
        countryISOCode = binding.countryPicker.selectedCountryNameCode

        // On a country change, the stored codes, the prefix and the length limit are all
        // refreshed. The typed number is cleared because its formatting belonged to the previous
        // country. Clearing reaches the text watcher with mAfter at 0, so no reformatting happens.
        binding.countryPicker.setOnCountryChangeListener {
            code = binding.countryPicker.selectedCountryCodeWithPlus
            countryNumberCode = binding.countryPicker.selectedCountryCodeWithPlus
            countryISOCode = binding.countryPicker.selectedCountryNameCode

            binding.phoneInput.setText("")
            binding.prefixText.prefixText = code
            countryCodeLength = code!!.length

            selectedCountryNumberExampleFormattedLength = try {
                usageFunction.getSelectedCountryNumberFormat(countryISOCode).first
            } catch (e: Exception) {
                20
            }
        }


        // The prefix and the typed digits are joined before validation, for example "+91" and
        // "98765 43210" become "+9198765 43210". An invalid number logs an event and shows a
        // toast. A valid one starts the reCAPTCHA flow with the SMS platform string, which later
        // travels to signUp.
        binding.btnSendCode.setOnClickListener {
            usageFunction.hideSoftKeyboard(this@VerifyNumberActivity)
            (applicationContext as App).appEventTracking.viewContentEvent("Send_Code_By_SMS")
            val prefix = Objects.requireNonNull(binding.prefixText.prefixText).toString()
            val number = Objects.requireNonNull(binding.phoneInput.text).toString()

            if (!usageFunction.isPhoneNumberValid(prefix + number)) {
                (applicationContext as App).appEventTracking.invalidNumberEvent("$prefix$number")
                Toast.makeText(
                    this@VerifyNumberActivity,
                    this.resources.getString(R.string.number_is_not_correct), Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            } else {
                val smsPlatform = getString(R.string.sms)
                initializeRecaptchaClient(smsPlatform)
            }
        }

        // Same check as the SMS button. On success, the WhatsApp platform string is passed to the
        // reCAPTCHA flow, and from there to signUp.
        binding.btnSendCodeByWhatsapp.setOnClickListener {
            usageFunction.hideSoftKeyboard(this@VerifyNumberActivity)
            (applicationContext as App).appEventTracking.viewContentEvent("Send_Code_By_Whatsapp")
            val prefix = binding.prefixText.prefixText.toString()
            val number = binding.phoneInput.text.toString()

            if (!usageFunction.isPhoneNumberValid(prefix + number)) {
                (applicationContext as App).appEventTracking.invalidNumberEvent("$prefix$number")
                Toast.makeText(
                    this@VerifyNumberActivity,
                    this.resources.getString(R.string.number_is_not_correct), Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            } else {
                val smsPlatform = getString(R.string.whatsapp)
                initializeRecaptchaClient(smsPlatform)
            }
        }

        binding.btnContactUs.llContactUs.setOnClickListener {
            (applicationContext as App).appEventTracking.pageNameEventWithoutMSISDN("Verification_Page_Contact_Us")
            usageFunction.showContactUsDialog(this@VerifyNumberActivity)
        }


        binding.tvTermsAndConditionLink.setOnClickListener {
            startActivity(
                Intent(
                    this@VerifyNumberActivity,
                    TermsAndConditionActivity::class.java
                )
            )
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            startActivity(Intent(this@VerifyNumberActivity, PrivacyPolicyActivity::class.java))
        }

        // The listener keeps only one picker dialog open at a time. On dismiss or cancel it resets
        // the flag and sets the window's soft-input state to hidden, so the keyboard does not
        // return on its own after a selection.
        binding.countryPicker.setDialogEventsListener(object : CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogOpen(dialog: Dialog?) {
                if (!isDialogOpened) {
                    isDialogOpened = true
                } else dialog?.dismiss()
            }

            override fun onCcpDialogDismiss(dialog: DialogInterface?) {
                isDialogOpened = false
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }

            override fun onCcpDialogCancel(dialog: DialogInterface?) {
                isDialogOpened = false
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        })

        // Either result closes the permission dialog. A denial also shows a toast asking the user
        // to enable notifications.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // Permission is granted
                    dialogBox.dismiss()
                } else {
                    // Permission is denied
                    Toast.makeText(
                        this, R.string.please_enable_push_notification_permission, Toast.LENGTH_LONG
                    ).show()
                    dialogBox.dismiss()
                }
            }

        // Runs last, so the reminder schedule is decided after the screen is wired.
        setNotificationForUserRegistration()
    }



    /**
     * The receiver is registered in onResume and removed here. The try absorbs the exception
     * Android throws when a receiver that was never registered is unregistered, for example when
     * registration in onResume failed.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (_: Exception) {
        }
    }

    /**
     * The receiver is registered only while the activity is resumed and unregistered in onPause.
     * From Android 13 the export flag is passed explicitly, and RECEIVER_NOT_EXPORTED keeps
     * broadcasts sent from outside the app from reaching it.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    broadcastReceiver, IntentFilter("com.dratavan.app.ACTION_TYPE_PERMISSION_STATUS"), RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(broadcastReceiver, IntentFilter("com.dratavan.app.ACTION_TYPE_PERMISSION_STATUS"))
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Listens for the app-local permission-status action. The POST_NOTIFICATIONS request is
     * launched only when the "MessageTypePermission" extra is true and the device runs Android 13
     * or later. A missing intent or a missing extra counts as false.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            if (action == "com.dratavan.app.ACTION_TYPE_PERMISSION_STATUS") {
                val messageTypePermission: Boolean =
                    intent?.getBooleanExtra("MessageTypePermission", false) == true
                if (messageTypePermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Both preferences default to true when absent. When both are true, eight reminders are
     * scheduled and the first-time flag is cleared, so later launches skip scheduling. On any
     * later launch the else branch cancels all of the app's WorkManager work, including these
     * reminders. When the first-time flag is true but the logged-in flag is false, nothing happens
     * and the flag stays true.
     */
    private fun setNotificationForUserRegistration() {
        val status: Boolean = MySharedPreferences.getBooleanValue(
            this@VerifyNumberActivity, "IsUserLoggedIn", true
        )
        val isNotificationFirstTime: Boolean = MySharedPreferences.getBooleanValue(
            this@VerifyNumberActivity, "IsNotificationFirstTime", true
        )

        if (isNotificationFirstTime) {
            if (status) {
                // User logged In
                val titleAndMessages = arrayOf(
                    //Minutes
                    // 10 Minutes
                    //2880 Minutes
                    //5760 Minutes
                    //8640 Minutes
                    //11520 Minutes
                    //14400 Minutes
                    //17280 Minutes
                    //20160 Minutes
                    Pair(resources.getString(R.string.push_notification_after_10_min), 10L),
                    Pair(resources.getString(R.string.push_notification_after_6_hour), 2880L),
                    Pair(resources.getString(R.string.push_notification_after_1_day), 5760L),
                    Pair(resources.getString(R.string.push_notification_after_6_hour), 8640L),
                    Pair(resources.getString(R.string.push_notification_after_1_day), 11520L),
                    Pair(resources.getString(R.string.push_notification_after_6_hour), 14400L),
                    Pair(resources.getString(R.string.push_notification_after_1_day), 17280L),
                    Pair(resources.getString(R.string.push_notification_after_6_hour), 20160L))
                // Every index from 0 to 7 has its own branch, and each branch makes the same call,
                // so all eight pairs are enqueued in array order.
                for (i in titleAndMessages.indices) {
                    when (i) {
                        0 -> {
                            requestFirst(titleAndMessages[i].first, titleAndMessages[i].second)
                        }

                        1 -> {
                            requestFirst(titleAndMessages[i].first, titleAndMessages[i].second)
                        }

                        2 -> {
                            requestFirst(titleAndMessages[i].first, titleAndMessages[i].second)
                        }

                        3 -> {
                            requestFirst(titleAndMessages[i].first, titleAndMessages[i].second)
                        }

                        4 -> {
                            requestFirst(titleAndMessages[i].first, titleAndMessages[i].second)
                        }

                        5 -> {
                            requestFirst(titleAndMessages[i].first, titleAndMessages[i].second)
                        }

                        6 -> {
                            requestFirst(titleAndMessages[i].first, titleAndMessages[i].second)
                        }

                        7 -> {
                            requestFirst(titleAndMessages[i].first, titleAndMessages[i].second)
                        }
                    }
                }
                MySharedPreferences.setBooleanValue(
                    this@VerifyNumberActivity, "IsNotificationFirstTime", false
                )
            }
        } else {
            // cancelAllWork is not limited to the notification requests. It cancels every
            // unfinished WorkManager request the app has.
            cancelRequest()
        }
    }

    /**
     * Builds a one-shot NotificationWorkerManager job that waits timeInMin minutes. Its input data
     * holds "title" (the app name) and "message". The job is enqueued without a unique name, so
     * each call adds an independent request, and repeated calls would schedule duplicates.
     */
    private fun requestFirst(message: String, timeInMin: Long) {
        val request: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(NotificationWorkerManager::class.java).setInitialDelay(
                    timeInMin, TimeUnit.MINUTES
                ).setInputData(
                    workDataOf(
                        "title" to this@VerifyNumberActivity.resources.getString(R.string.app_name),
                        "message" to message)).build()
        WorkManager.getInstance(this@VerifyNumberActivity).enqueue(request)
    }

    private fun cancelRequest() {
        WorkManager.getInstance(this@VerifyNumberActivity).cancelAllWork()
    }


    /**
     * Shows a progress dialog, then fetches the approved countries asynchronously. Whatever the
     * outcome, the dialog is hidden and the notification-permission check follows, so the
     * permission prompt never appears while countries are still loading.
     */
    private fun updateApprovedCountriesInTheList() {
        usageFunction.showCustomProgressDialog(
            resources.getString(R.string.please_wait),
            this@VerifyNumberActivity.resources.getString(R.string.getting_available_countries)
        )
        val call: Call<ApprovedCountriesResponse> = RetrofitClient.instance!!.api.approvedCountries()!!
        call.enqueue(object : Callback<ApprovedCountriesResponse?> {
            override fun onResponse(
                call: Call<ApprovedCountriesResponse?>,
                response: Response<ApprovedCountriesResponse?>
            ) {
                usageFunction.hideCustomProgressDialog()
                val getApprovedCountriesResponse = response.body()
                if (getApprovedCountriesResponse != null) {
                    // Only result code 2000 changes the picker. With a null body or any other
                    // code, the country list stays as it was.
                    if (getApprovedCountriesResponse.code != null && getApprovedCountriesResponse.code == 2000) {
                        val getApprovedCountriesData: List<ApproveCountriesList> =
                            getApprovedCountriesResponse.data!!

                        // Joins the prefix of each entry with commas and no trailing comma. For
                        // three entries this gives "p1,p2,p3". An empty list gives an empty
                        // string.
                        val countries = StringBuilder()
                        for (i in getApprovedCountriesData.indices) {
                            countries.append(getApprovedCountriesData[i].prefix)
                            if (i != getApprovedCountriesData.size - 1) countries.append(",")
                        }
                        val countriesStr: String = countries.toString()
                        binding.countryPicker.setCustomMasterCountries(countriesStr)
                        // After the list is restricted, the picker is asked to detect the country
                        // from the locale, the SIM and the network. Any exception these calls
                        // throw is ignored.
                        try {
                            binding.countryPicker.detectLocaleCountry(true)
                            binding.countryPicker.detectSIMCountry(true)
                            binding.countryPicker.detectNetworkCountry(true)
                        } catch (_: Exception) {

                        }
                    }
                }

                // For Android 13 and Up
                checkPostNotificationPermission()
            }

            // A network failure leaves the picker unrestricted but still hides the dialog and
            // moves on to the permission check.
            override fun onFailure(call: Call<ApprovedCountriesResponse?>, t: Throwable) {
                usageFunction.hideCustomProgressDialog()
                // For Android 13 and Up
                checkPostNotificationPermission()
            }
        })
    }

    /**
     * The Branch session starts on every onStart. When the link metadata has "referID", it is
     * saved as "ReferId". A session that the SDK already started (on the launcher's splash) gives
     * its link through the referred object. Other errors are only logged.
     */
    override fun onStart() {
        super.onStart()

        try {
            // The link passed in is this activity's intent data. Any exception thrown by
            // initSession itself is swallowed.
            Branch.getInstance().initSession({ sessionObject, _, error ->
                val alreadyStarted = error?.errorCode == BranchError.ERR_BRANCH_ALREADY_INITIALIZED
                val branchUniversalObject =
                    if (alreadyStarted) BranchUniversalObject.getReferredBranchUniversalObject() else sessionObject
                if (error == null || alreadyStarted) {
                    try {
                        // The non-null assertion sits inside the try, so a missing referred object
                        // is logged through Timber instead of crashing.
                        if (branchUniversalObject!!.metadata.isNotEmpty()) {
                            if (branchUniversalObject.metadata.containsKey("referID")) {
                                val value: String? = branchUniversalObject.metadata["referID"]
                                MySharedPreferences.setStringValue(
                                    this@VerifyNumberActivity, "ReferId", value
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Timber.tag(logTag).d(e.message.toString())
                    }
                } else {
                    Timber.tag(logTag).d(error.message)
                }
            }, this.intent.data, this@VerifyNumberActivity)
        } catch (_: Exception) {
        }
    }

    /**
     * Reformats the phone field as the user types, using the current countryISOCode, and keeps the
     * text within the country's length limit.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        // Number of characters the latest edit inserts. A pure deletion sets it to 0, which skips
        // reformatting so the user can backspace over separators.
        private var mAfter = 0
        // Re-entry guard. clear, append and setText each fire afterTextChanged again, and those
        // nested calls return at once while this is true.
        private var mFormatting = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            mAfter = after
        }

        override fun afterTextChanged(editable: Editable) {
            if (!mFormatting) {
                mFormatting = true
                if (mAfter != 0) {
                    // formatNumber returns null when it cannot format the text for the region. The
                    // field is then left as typed.
                    val s = PhoneNumberUtils.formatNumber(
                        editable.toString(), countryISOCode
                    )
                    // Read before the editable is rewritten, so it holds the user's unformatted
                    // text.
                    val value = binding.phoneInput.text.toString()

                    if (s != null) {
                        editable.clear()
                        editable.append(s)
                        // When the raw text is longer than the limit, the last character of the
                        // formatted text is dropped and the cursor moves to the end. With a limit
                        // of 12, typing a 13th character removes that character again.
                        if (value.length > selectedCountryNumberExampleFormattedLength) {
                            val s2: String? =
                                binding.phoneInput.text.toString().dropLast(1)
                            binding.phoneInput.setText(s2)
                            binding.phoneInput.setSelection(binding.phoneInput.text.toString().length)
                        }
                    }
                }
                mFormatting = false
            }
        }

        override fun onTextChanged(
            s: CharSequence, start: Int, before: Int, count: Int
        ) {

        }
    }


    /**
     * Send Verification code to user Mobile
     */
    private fun sendVerificationCode(
        countryNumberCode: String?, countryISOCode: String?, reCaptchaToken: String?,
        smsPlatform: String?
    ) {
        // The shown prefix and the typed text are combined again here, not taken from the button
        // handler, so they reflect the field contents at the moment the token arrives.
        val countryPrefix = Objects.requireNonNull(binding.prefixText.prefixText).toString()
        val value = Objects.requireNonNull(binding.phoneInput.text).toString()

        usageFunction.showCustomProgressDialog(
            resources.getString(R.string.please_wait),
            this@VerifyNumberActivity.resources.getString(R.string.sending_code_text)
        )
        // Converts the combined text to E.164, for example "+44" and "7911 123456" become
        // "+447911123456". If parsing fails this is null, and the request still goes out with a
        // null number.
        val msisdn = formatPhoneNumber(countryPrefix + value, countryISOCode)
        val call: Call<ResponseCode> =
            RetrofitClient.instance!!.api.signUp(msisdn, countryNumberCode, "Android", reCaptchaToken, smsPlatform)!!
        call.enqueue(object : Callback<ResponseCode?> {

            override fun onResponse(
                call: Call<ResponseCode?>, response: Response<ResponseCode?>
            ) {
                usageFunction.hideCustomProgressDialog()
                // HTTP 200 is required first. The app's own result code inside the body then picks
                // the outcome. A 200 response with an empty body hides the progress dialog and
                // shows nothing else.
                if (response.code() == 200) {
                    val registerResponse = response.body()
                    if (null != registerResponse) {
                        when (registerResponse.code) {
                            // On success, the sign-up event is logged with the E.164 number, and
                            // successfulResponse stores the data and moves on to code entry.
                            2000 -> {
                                val mobile = msisdn.toString()
                                (applicationContext as App).appEventTracking.signUpRequestEvent(
                                    mobile, countryNumberCode!!
                                )
                                successfulResponse(registerResponse, countryNumberCode)
                            }
                            //                    List of Error
                            //                    1. 4000 INVALID_NUMBER
                            4000 -> {
                                (applicationContext as App).appEventTracking.invalidNumberEvent(
                                    msisdn.toString()
                                )
                                showInvalidNumberDialog()

                            }
                            // Shows the shared limit dialog with the blocked-IP message, without
                            // the contact-us tracking event.
                            4007 -> showLimitReachedDialog(
                                resources.getString(R.string.message), getString(
                                    R.string.block_ip_message
                                ), false)
                            // Unlike the other branches, this one shows the server's own message
                            // text.
                            4004 -> {
                                usageFunction.showAlertDialogWithOneButton(
                                    resources.getString(R.string.error),
                                    registerResponse.message,
                                    R.drawable.ic_warning_in_confirmation,
                                    resources.getString(R.string.okay)
                                )
                            }
                            //                    5. 4005 NUMBER_EXCEEDED
                            4005 -> {
                                (applicationContext as App).appEventTracking.limitExceededEvent(
                                    msisdn, countryNumberCode
                                )
                                // The only call with sendEvent set to true, so a Contact Us tap
                                // from this dialog logs "Limited_Reached_Contact_us".
                                showLimitReachedDialog(resources.getString(R.string.limit_reached), resources.getString(
                                        R.string.limit_exceeded_msg
                                    ), true)
                            }
                            //                    6. 4006 IP_BLOCKED
                            4006 -> {
                                (applicationContext as App).appEventTracking.ipAddressNotAvailableEvent(
                                    value, countryISOCode
                                )
                                // The event for this case receives the typed digits without the
                                // prefix, plus the ISO code. The other events receive the E.164
                                // number.
                                usageFunction.showAlertDialogWithOneButton(
                                    resources.getString(R.string.message), resources.getString(
                                        R.string.ip_address_blocked
                                    ), R.drawable.ic_warning_in_confirmation, resources.getString(
                                        R.string.okay
                                    )
                                )
                            }
                            4001 -> {
                                (applicationContext as App).appEventTracking.countryNotAvailableEvent(
                                    msisdn.toString(), countryNumberCode
                                )
                                usageFunction.showAlertDialogWithOneButton(
                                    resources.getString(R.string.country_not_approved), resources.getString(
                                        R.string.service_is_not_available
                                    ), R.drawable.ic_warning_in_confirmation, resources.getString(
                                        R.string.okay
                                    )
                                )
                            }
                            //                    8. 4008 NUMBER_ALREADY_USED
                            4008 -> showLimitReachedDialog(
                                resources.getString(R.string.message), getString(
                                    R.string.repeated_number_message
                                ), false)

                            //                    10. 4010 RECAPTCHA_VERIFICATION_ERROR
                            4010 -> usageFunction.showAlertDialogWithOneButton(
                                resources.getString(R.string.error), resources.getString(
                                    R.string.recaptcha_verification_error
                                ), R.drawable.ic_warning_in_confirmation, resources.getString(
                                    R.string.okay
                                )
                            )

                            else -> usageFunction.showAlertDialogWithOneButton(
                                resources.getString(R.string.failed), resources.getString(
                                    R.string.check_internet
                                ), R.drawable.ic_warning_in_confirmation, resources.getString(
                                    R.string.okay
                                )
                            )
                        }
                    }
                } else {
                    (applicationContext as App).appEventTracking.sendErrorEvent(
                        response.raw().request.url.toString(),
                        response.message(),
                        response.code().toString()
                    )
                    usageFunction.showAlertDialogWithOneButton(
                        resources.getString(R.string.failed), getString(
                            R.string.something_went_wrong
                        ), R.drawable.ic_warning_in_confirmation, resources.getString(R.string.okay)
                    )
                }
            }

            override fun onFailure(call: Call<ResponseCode?>, t: Throwable) {
                // The failure callback subscribes to the connectivity flow instead of reading one
                // value. Only the first status the flow emits shows a dialog, then collection ends:
                // Available shows the block_ip_message dialog, and any other status shows the
                // check-internet dialog.
                connectivityObserver.observe().take(1).onEach {
                        when (it) {
                            ConnectivityObserver.Status.Available -> {
                                usageFunction.hideCustomProgressDialog()
                                showLimitReachedDialog(resources.getString(R.string.message), getString(
                                        R.string.block_ip_message
                                    ), false)
                            }
                            else -> {
                                usageFunction.hideCustomProgressDialog()
                                usageFunction.showAlertDialogWithOneButton(
                                    resources.getString(R.string.failed), getString(
                                        R.string.check_internet
                                    ), R.drawable.ic_warning_in_confirmation, resources.getString(
                                        R.string.okay
                                    )
                                )
                            }
                        }
                    }.launchIn(lifecycleScope)
            }
        })
    }

    /**
     * Builds a new dialog on every call. Change Number and the close icon only dismiss it. Contact
     * Us dismisses it and then opens the WhatsApp contact path. The local binding shadows the
     * activity's binding only inside this method.
     */
    fun showInvalidNumberDialog() {
        val dialog = Dialog(this@VerifyNumberActivity, R.style.Dialog)
        val binding: DialogInvalidNumberContactUsBinding = DialogInvalidNumberContactUsBinding.inflate(
            LayoutInflater.from(this@VerifyNumberActivity)
        )
        dialog.setContentView(binding.getRoot())
        binding.btnChangeNumber.setOnClickListener { dialog.dismiss() }
        binding.llContactUs.setOnClickListener {
            dialog.dismiss()
            usageFunction.contactUsThroughWhatsapp()
        }
        binding.imgClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Shared dialog for result codes 4005, 4007 and 4008, and for request failures while the
     * network is available. headingText and detailText fill the layout. sendEvent decides whether
     * a Contact Us tap logs a tracking event before the dialog is dismissed.
     */
    fun showLimitReachedDialog(
        headingText: String, detailText: String, sendEvent: Boolean
    ) {
        val dialog = Dialog(this@VerifyNumberActivity, R.style.Dialog)
        val binding: DialogLimitExceededBinding = DialogLimitExceededBinding.inflate(
            LayoutInflater.from(this@VerifyNumberActivity)
        )

        binding.textDetails.text = detailText
        binding.heading.text = headingText
        dialog.setContentView(binding.getRoot())
        binding.llContactUs.setOnClickListener {
            if (sendEvent) (applicationContext as App).appEventTracking.buttonClickEvents("Limited_Reached_Contact_us")
            dialog.dismiss()
            usageFunction.contactUsThroughWhatsapp()
        }
        binding.imgClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }


    /**
     * Stores the number the server returned, not the locally typed one, together with the calling
     * code and the picker's country name code and name. It sets "ActivityStatus" to 2 and opens
     * VerifyCodeActivity. The COUNTRY_NUMBER_CODE extra carries countryISOCode. finish() removes
     * this screen, so Back from code entry does not return here. Any exception along the way is
     * shown in a toast.
     */
    private fun successfulResponse(responseCode: ResponseCode, countryCode: String?) {
        try {
            usageFunction.hideCustomProgressDialog()
            val msisdn: String? = responseCode.msisdn
            MySharedPreferences.setStringValue(this@VerifyNumberActivity, "MSISDN", msisdn)
            MySharedPreferences.setStringValue(
                this@VerifyNumberActivity, "CountryNumberCode", countryCode
            )
            MySharedPreferences.setStringValue(
                this@VerifyNumberActivity, "CountryNameCode", binding.countryPicker.selectedCountryNameCode
            )
            MySharedPreferences.setStringValue(
                this@VerifyNumberActivity, "CountryName", binding.countryPicker.selectedCountryName
            )
            MySharedPreferences.setIntegerValue(this@VerifyNumberActivity, "ActivityStatus", 2)

            val intent = Intent(
                this@VerifyNumberActivity, VerifyCodeActivity::class.java
            )
            intent.putExtra("MSISDN", msisdn)
            intent.putExtra("COUNTRY_NUMBER_CODE", this.countryISOCode)
            intent.putExtra("COUNTRY_NAME_ISO",binding.countryPicker.selectedCountryNameCode)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            Toast.makeText(this@VerifyNumberActivity, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Because the input starts with "+", libphonenumber reads the region from the number itself,
     * and iso serves only as the default region. The result is the E.164 string, or null after a
     * parse failure.
     */
    private fun formatPhoneNumber(phoneNumber: String, iso: String?): String? {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            val parsedNumber = phoneUtil.parse(phoneNumber, iso)
            return phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Shows the sending progress dialog, then creates the reCAPTCHA client inside lifecycleScope,
     * because getClient suspends and must not outlive the activity. On success the LOGIN action
     * runs. On failure the progress dialog is hidden, a retry toast appears, and the error message
     * is mapped to a log line. A null message is logged as "null".
     */
    private fun initializeRecaptchaClient(smsPlatform : String) {
        usageFunction.showCustomProgressDialog(
            resources.getString(R.string.please_wait),
            this@VerifyNumberActivity.resources.getString(R.string.sending_code_text)
        )
        Timber.d("initializeRecaptchaClient : Started..")
        lifecycleScope.launch {
            Timber.d("initializeRecaptchaClient : Lunched..")
            Recaptcha.getClient(application, SITE_KEY).onSuccess {
                executeLoginAction(it,smsPlatform)
                Timber.d("onSuccess : $it")
            }.onFailure {
                usageFunction.hideCustomProgressDialog()
                Toast.makeText(this@VerifyNumberActivity, R.string.please_try_again, Toast.LENGTH_SHORT).show()
                it.message?.let { errorMessage ->
                    when (errorMessage) {
                        "NETWORK_ERROR" -> Timber.tag(logTag).d(
                            "reCAPTCHA cannot connect to Google servers, please make sure the app has network access."
                        )
                        "INTERNAL_ERROR" -> Timber.tag(logTag)
                            .d("reCAPTCHA has faced an internal error, please try again in a bit.")
                        "INVALID_ACTION" -> Timber.tag(logTag)
                            .d("The user action is invalid")
                        "INVALID_SITEKEY" -> Timber.tag(logTag)
                            .d("The site key used to call reCAPTCHA is invalid.")
                        "INVALID_KEYTYPE" -> Timber.tag(logTag)
                            .d("Cannot create a reCAPTCHA client with a non-Android site key.")
                        "UNKNOWN_ERROR" -> Timber.tag(logTag)
                            .d("Unknown error occurred during the workflow.")
                        "INVALID_PACKAGE_NAME" -> Timber.tag(logTag)
                            .d("Cannot create a reCAPTCHA client because the site key used doesn't support the calling package.")
                        else -> Timber.tag(logTag).d(it.message.toString())
                    }
                } ?: Timber.tag(logTag).d(it.message.toString())
            }
        }
    }

    /**
     * Requests a LOGIN token and passes it to sendVerificationCode with the country fields as they
     * stand when the token arrives. A failure hides the progress dialog and shows a retry toast.
     * The try around launch does not see exceptions thrown inside the coroutine.
     */
    private fun executeLoginAction(recaptchaClient: RecaptchaClient,smsPlatform : String) {
        try {
            lifecycleScope.launch {
                recaptchaClient.execute(RecaptchaAction.LOGIN)
                    .onSuccess {
                        sendVerificationCode(countryNumberCode, countryISOCode, it,smsPlatform)
                        Timber.tag(logTag).i("Login Action success")

                    }.onFailure {
                        usageFunction.hideCustomProgressDialog()
                        Toast.makeText(this@VerifyNumberActivity.applicationContext, R.string.please_try_again, Toast.LENGTH_SHORT).show()
                        Timber.tag(logTag).e("Login Action Exception = %s", it.message.toString())
                    }
            }
        } catch (_: Exception) {

        }

    }

    /**
     * The prompt appears only when all three hold: the notification permission is not granted, the
     * device runs Android 13 or later, and the "NotificationPermissionDenied" preference is false.
     * The returned dialog is kept in dialogBox so the permission launcher can close it.
     */
    private fun checkPostNotificationPermission() {
        // Check for permission to post notifications for Android 13 and Up
        if (ContextCompat.checkSelfPermission(
                this@VerifyNumberActivity, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !MySharedPreferences.getBooleanValue(
                this@VerifyNumberActivity, "NotificationPermissionDenied", false
            )
        ) {
            val title: String = getString(R.string.allow_notification)
            val resourceId: Drawable? = ContextCompat.getDrawable(
                this@VerifyNumberActivity, R.drawable.ic_notification_permission
            )
            val contentText: String = getString(R.string.stay_informed)
            dialogBox = usageFunction.showPermissionDialog(
                this@VerifyNumberActivity, title, resourceId, contentText, "", "NotificationPermissionDenied"
            )
        }
    }
}
