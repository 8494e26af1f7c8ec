/*
 * Collects a new user's name, email and preferred currency, checks them on the device, and sends
 * them to the server's profile update call, with resources shown in the device's system language.
 * attachBaseContext wraps the base context through setAppLocale before onCreate runs, and onCreate
 * inflates the layout before initialization wires up the spinner, buttons and links. Pressing
 * proceed validates the input, splits the name into first and last parts, and hands everything to
 * updateProfileInformation, which shows a progress dialog and enqueues the request. On the success
 * code, the callback stores the returned SIP credentials and user fields in MySharedPreferences,
 * opens MainActivity and starts PortSip. Every other outcome ends in a toast or an alert dialog.
 */
package com.dratavan.app.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Patterns
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import com.google.gson.JsonElement
import com.dratavan.app.R
import com.dratavan.app.databinding.FragmentNsUserInfoBinding
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.handleTextClickAndColor
import com.dratavan.app.utils.fromHtml
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Locale

class AddInformationActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before initialization runs, and every binding access in initialization
     * depends on that order.
     */
    private lateinit var binding: FragmentNsUserInfoBinding
    /**
     * Created in initialization with this activity, then used for the contact dialog, the progress
     * dialog and most alert dialogs in the request callback.
     */
    private lateinit var usageFunction: UsageFunction
    /**
     * Looked up by id rather than through binding; its adapter holds the three display labels that
     * the proceed handler maps to codes.
     */
    private lateinit var currencySpinner: Spinner
    /**
     * Assigned only inside the proceed handler from the spinner label, then read in the same
     * handler, so it has no value before the first press.
     */
    private lateinit var userSelectedCurrency: String

    // Force the app's resource system to use this locale
    private fun setAppLocale(context: Context, language: String): Context {
        // Locale.setDefault changes the process-wide default, so Locale-dependent formatting
        // elsewhere follows the same language, e.g. "zh" gives Locale("zh").
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration

        config.setLocale(locale)
        // Taking the direction from an English locale gives left-to-right even when language is,
        // say, "ar".
        config.setLayoutDirection(Locale.ENGLISH) // Keep Left-to-Right (LTR) for every language

        // Returns a new context carrying the changed configuration, which has an effect only once
        // the caller attaches it.
        return context.createConfigurationContext(config)
    }

    // This applies the language BEFORE the screen is created
    override fun attachBaseContext(newBase: Context) {
        // Get the device's current language (e.g., "zh" for Chinese, "en" for English)
        val currentLanguage = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            .get(0)?.language ?: "en"

        // Wrap the context with our forced locale
        val context = setAppLocale(newBase, currentLanguage)
        // attachBaseContext runs before onCreate, so the layout inflated there already resolves
        // strings through this wrapped, locale-configured context.
        super.attachBaseContext(ContextWrapper(context))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must precede setContentView and initialization, which both read the binding.
        binding = FragmentNsUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialization()
    }

    private fun initialization() {

        handleTextClickAndColor(this, binding.tvTermsAndCondition)
        usageFunction = UsageFunction(this)
        // Both values are later passed with !!, so if a lookup returns null the !! throws inside
        // the proceed handler's try, and the user sees the generic error toast.
        val authToken = MySharedPreferences.getStringValue(this, "AuthToken", "")
        val msisdn = MySharedPreferences.getStringValue(this, "MSISDN", "")
        // May be null when the launching intent has no such extra; it is later put into a string
        // template, so null becomes the text "null".
        val deletedMsisdn = intent.getStringExtra("DeletedMsisdn")
        currencySpinner = findViewById(R.id.currencySpinner)
        // These labels must stay identical to the when branches in the proceed handler, which map
        // each label to the code sent to the server, e.g. "Euro (€)" to "EUR".
        val currencies = listOf("USD ($)", "GBP (£)", "Euro (€)")
        val adapter =
            ArrayAdapter(this, R.layout.custom_currency_spinner_item, currencies)
        // The closed spinner uses the custom item layout, while the open list uses the platform
        // dropdown layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        currencySpinner.adapter = adapter

        val dropDownArrow = findViewById<ImageView>(R.id.dropDownArrow)
        // The arrow image sits outside the spinner, so its click opens the same list through
        // showDropdown.
        dropDownArrow.setOnClickListener {
            showDropdown()
        }
        binding.btnProceed.setOnClickListener {
            // Trimming removes only the outer spaces, so an input of "  Ann  " becomes "Ann".
            val name = binding.etName.text?.trim().toString()

            if (name.isEmpty()) {
                Toast.makeText(this, R.string.name_is_not_valid, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // The predicate strips every character at or below the space code, control characters
            // included, before the empty and pattern checks.
            val email = binding.etEmail.text.toString().trim { it <= ' ' }

            // The cast holds because the adapter was built from a list of strings.
            when (currencySpinner.selectedItem as String) {
                "USD ($)" -> userSelectedCurrency = "USD"
                "GBP (£)" -> userSelectedCurrency = "GBP"
                "Euro (€)" -> userSelectedCurrency = "EUR"
            }

            // The checks run in order: empty, then format. Each returns early from the listener
            // with a toast, so no request is made until all of them pass.
            if (email.isEmpty()) {
                Toast.makeText(this, getString(R.string.please_enter_your_email_address), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (!isEmailValid(email)) {
                Toast.makeText(this, R.string.invalid_email, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (name.isEmpty()) {
                Toast.makeText(this, R.string.name_required, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            try {
                var firstname = ""
                var lastname = ""
                // Splits at the first space, so "Ann Marie Lee" gives firstname "Ann" and lastname
                // "Marie Lee", and a single word leaves lastname empty. With two spaces, "Ann
                // Lee" gives lastname " Lee", since substring skips only one character.
                if (name.contains(" ")) {
                    firstname = name.split(" ")[0]
                    lastname = name.substring(firstname.length + 1)
                } else {
                    firstname = name
                }

                // Each part is limited to 15 characters on its own: "Alexandrina Smith" passes
                // with 11 and 5, while a 16-letter single word fails.
                if (firstname.length > 15 || lastname.length > 15) {
                    Toast.makeText(this, R.string.name_is_too_lengthy, Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                updateProfileInformation(
                    firstname,
                    lastname,
                    authToken!!,
                    email,
                    userSelectedCurrency,
                    msisdn!!,
                    "$deletedMsisdn"
                )
            } catch (e: Exception) {
                // Reached when anything in the try throws, such as a null token or MSISDN hitting
                // !!.
                Toast.makeText(this, R.string.error_occurred, Toast.LENGTH_SHORT).show()
            }
        }

        // Logs the click under a fixed event name before the contact dialog opens.
        binding.btnContactUs.llContactUs.setOnClickListener {
            (applicationContext as App).appEventTracking.buttonClickEvents("Enter_Your_Info_Contact_us")

            usageFunction.showContactUsDialog(this)
        }

        // Each string resource is passed through the fromHtml extension, so markup in the
        // translations is rendered rather than shown as text.
        binding.tvEnterUserInfo.fromHtml(getString(R.string.just_a_second))
        binding.tvText.fromHtml(getString(R.string.we_require_your_email))
        binding.tvTermsAndCondition.fromHtml(getString(R.string.term_and_condition))
        binding.tvPrivacyPolicy.fromHtml(getString(R.string.check_our_privacy))

        // Both legal links open their own activities with no extras.
        binding.tvTermsAndCondition.setOnClickListener {
            val intent = Intent(this, TermsAndConditionActivity::class.java)
            startActivity(intent)
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        }


    }

    private fun showDropdown() {
        // performClick opens the spinner's dropdown as if the spinner itself had been tapped.
        currencySpinner.performClick()
    }

    private fun isEmailValid(email: CharSequence): Boolean {
        // Uses the platform email pattern, and matches() requires the whole string to fit it, so
        // any leftover whitespace would fail; the proceed handler trims before calling.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun updateProfileInformation(
        firstName: String,
        lastName: String,
        authToken: String,
        email: String,
        currency: String,
        msisdn: String,
        deletedMsisdn: String
    ) {
        // Returns before the progress dialog is shown, so a rejected name leaves no dialog to
        // hide.
        if (firstName.length > 15 || lastName.length > 15) {
            Toast.makeText(this, R.string.name_is_too_lengthy, Toast.LENGTH_LONG).show()
            return
        }

        // The dialog shown here is hidden in the response callback, in both of its error branches
        // and in onFailure.
        usageFunction.showCustomProgressDialog(
            resources.getString(R.string.please_wait),
            resources.getString(R.string.updating_profile_message)
        )
        // If instance or api is null, the ?. chain skips the call and neither callback runs. The
        // token is sent with a "Bearer " prefix, so "abc" becomes "Bearer abc".
        RetrofitClient.instance?.api?.profileUpdate(
            msisdn,
            firstName,
            lastName,
            "Bearer $authToken",
            email,
            currency
        )
            ?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>
                ) {
                    // Hidden before the status code is examined, so every branch below starts with
                    // the dialog gone.
                    usageFunction.hideCustomProgressDialog()
                    // A 401 is published to the App's LiveData as the value 401, and the user gets
                    // a toast; nothing is written to preferences.
                    if (response.code() == 401) {
                        (applicationContext as App).responseCodeMutableLiveData?.value = 401
                        Toast.makeText(
                            this@AddInformationActivity,
                            R.string.authentication_failed,
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (response.code() == 200) {
                        try {
                            // The Gson tree is turned back into text and reparsed with org.json. A
                            // missing or wrongly typed key in any get call throws, landing in the
                            // catch below with its message shown.
                            val answer = JSONObject(response.body().toString())
                            // The body's own code field, not the HTTP status, picks the outcome:
                            // 2000 is success, 4000 to 4002 are known email errors, and any other
                            // number is shown as is.
                            when (answer.getInt("code")) {
                                2000 -> {
                                    val dataResponse = answer.getJSONObject("User")
                                    // Both objects are fetched before any write, so if either key
                                    // is absent nothing from this response is stored.
                                    val sipCredential = answer.getJSONObject("SipCredential")

                                    // The numeric credential id is stored as text under UserId.
                                    val sipCredentialId = sipCredential.getInt("id")
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserId",
                                        sipCredentialId.toString()
                                    )

                                    val loginId = sipCredential.getString("login_id")
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserLoginId",
                                        loginId
                                    )

                                    val password = sipCredential.getString("password")
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserPassword",
                                        password
                                    )

                                    // The server address, port and transport are stored under
                                    // their own keys exactly as getString returns them.
                                    val serverAddress = sipCredential.getString("server_address")
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "ServerAddress",
                                        serverAddress
                                    )

                                    val serverPort = sipCredential.getString("server_port")
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "ServerPort",
                                        serverPort
                                    )

                                    val transport = sipCredential.getString("transport")
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "Transport",
                                        transport
                                    )

                                    val createdAt = sipCredential.getString("created_at")
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "CreatedAt",
                                        createdAt
                                    )

                                    val updatedAt = sipCredential.getString("updated_at")
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UpdatedAt",
                                        updatedAt
                                    )

                                    // All seven user fields are read before any of them is
                                    // written, so a missing one throws before any of the seven
                                    // reach preferences.
                                    val name = dataResponse.getString("name")
                                    val first_name = dataResponse.getString("first_name")
                                    val last_name = dataResponse.getString("last_name")
                                    val userEmail = dataResponse.getString("email")
                                    val userCurrency = dataResponse.getString("currency")
                                    val deviceToken = dataResponse.getString("device_token")
                                    val voipToken = dataResponse.getString("voip_token")

                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "Name",
                                        name
                                    )
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserEmail",
                                        userEmail
                                    )
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserFirstName",
                                        first_name
                                    )
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserLastName",
                                        last_name
                                    )
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "DeviceTokenUpdated",
                                        deviceToken
                                    )
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "VoipToken",
                                        voipToken
                                    )
                                    // These three writes replace the UserEmail, UserFirstName and
                                    // UserLastName values written just above, so the stored values
                                    // are the ones entered on this screen.
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserEmail",
                                        email
                                    )
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserFirstName",
                                        firstName
                                    )
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "UserLastName",
                                        lastName
                                    )
                                    // Currency is taken from the server's reply, not from the
                                    // spinner choice.
                                    MySharedPreferences.setStringValue(
                                        this@AddInformationActivity,
                                        "Currency",
                                        userCurrency
                                    )


                                    (applicationContext as App).appEventTracking.userInformationAddedEvent(
                                        "Enter_Your_Info_Proceed"
                                    )
                                    Timber.e("deletedMsisdn>>>$deletedMsisdn")
                                    // deletedMsisdn is the intent extra turned into text, so only
                                    // an exact "false" grants the welcome offer; a missing extra
                                    // arrives as "null" and takes the else branch.
                                    if (deletedMsisdn == "false") {
                                        MySharedPreferences.setBooleanValue(
                                            this@AddInformationActivity,
                                            "showWelcomeOffer",
                                            true
                                        )
                                    } else {
                                        MySharedPreferences.setIntegerValue(
                                            this@AddInformationActivity,
                                            "ActivityStatus", 4
                                        )
                                        MySharedPreferences.setBooleanValue(
                                            this@AddInformationActivity,
                                            "showWelcomeOffer",
                                            false
                                        )
                                    }

                                    // Written after the if, so both branches end with
                                    // ActivityStatus 4, and only showWelcomeOffer differs between
                                    // them.
                                    MySharedPreferences.setIntegerValue(
                                        this@AddInformationActivity,
                                        "ActivityStatus", 4
                                    )
                                    val intent =
                                        Intent(this@AddInformationActivity, MainActivity::class.java)
                                    // The same text flag is passed on to MainActivity, and
                                    // CLEAR_TOP removes any activities above an existing
                                    // MainActivity in the task.
                                    intent.putExtra("DeletedMsisdn", deletedMsisdn)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    // All credentials are stored before startPortSip is called,
                                    // and finish then removes this screen so back does not return
                                    // to it.
                                    startActivity(intent)
                                    (applicationContext as App).startPortSip()
                                    finish()
                                }

                                // 4000, 4001 and 4002 each show a one-button alert with a
                                // localized message; the form keeps its input so the user can
                                // correct it.
                                4000 -> {
                                    usageFunction.showAlertDialogWithOneButton(
                                        resources.getString(R.string.failed),
                                        resources.getString(R.string.email_is_not_correct),
                                        R.drawable.ic_warning_in_confirmation,
                                        resources.getString(R.string.okay)
                                    )
                                }

                                4001 -> {
                                    usageFunction.showAlertDialogWithOneButton(
                                        resources.getString(R.string.failed),
                                        resources.getString(R.string.email_already_exist),
                                        R.drawable.ic_warning_in_confirmation,
                                        resources.getString(R.string.okay)
                                    )
                                }

                                4002 -> {
                                    usageFunction.showAlertDialogWithOneButton(
                                        resources.getString(R.string.failed),
                                        resources.getString(R.string.email_can_only_be_updated_once_a_day),
                                        R.drawable.ic_warning_in_confirmation,
                                        resources.getString(R.string.okay)
                                    )
                                }

                                else -> {
                                    // Unknown codes show the number itself, e.g. "ResponseCode :
                                    // 4003".
                                    usageFunction.showAlertDialogWithOneButton(
                                        resources.getString(R.string.failed),
                                        "ResponseCode : ${answer.getInt("code")}",
                                        R.drawable.ic_warning_in_confirmation,
                                        resources.getString(R.string.okay)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Reached on any parsing or key error, with the exception's message as
                            // the dialog text; a fresh UsageFunction is built to show it.
                            usageFunction.hideCustomProgressDialog()
                            UsageFunction(this@AddInformationActivity).showAlertDialogWithOneButton(
                                resources.getString(R.string.failed),
                                e.message,
                                R.drawable.ic_warning_in_confirmation,
                                resources.getString(R.string.okay)
                            )
                        }

                    } else {
                        // Any status other than 200 or 401 shows only the bare number as a toast,
                        // e.g. "500".
                        usageFunction.hideCustomProgressDialog()
                        Toast.makeText(
                            this@AddInformationActivity,
                            response.code().toString(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Called when no HTTP response arrives, such as on a network error; the throwable
                // is not shown, only a retry message.
                override fun onFailure(
                    call: Call<JsonElement>,
                    t: Throwable
                ) {
                    usageFunction.hideCustomProgressDialog()
                    UsageFunction(this@AddInformationActivity).showAlertDialogWithOneButton(
                        resources.getString(R.string.failed),
                        resources.getString(R.string.please_try_again),
                        R.drawable.ic_warning_in_confirmation,
                        resources.getString(R.string.okay)
                    )
                }
            })
    }
}
