/*
 * Sends app usage events to Firebase Analytics, the Facebook app events logger, Customer.io, the
 * Segment client held by the App application object and Branch, and sends some of them to the
 * app's own server through Retrofit. The constructor posts one setup block to a main-looper
 * Handler, which creates the clients and identifies the user through setUserProfile. Nearly every
 * public method posts its own block to that same Handler. A Handler runs posts in the order they
 * arrive, so those blocks run after setup, and that is what keeps the `!!` on the clients from
 * throwing. The user is keyed by the MSISDN preference when one is stored, or otherwise by a
 * generated UniqueID. Methods that change the profile call clearIdentify and then setUserProfile
 * again.
 */
package com.dratavan.app.usage

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.retrofit.RetrofitClient
import io.branch.referral.util.BranchEvent
import io.customer.sdk.CustomerIO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import java.util.UUID
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one set of clients for each instance. Every `(context.applicationContext as App)` cast
 * below needs the process's application object to be App, because it reads the `analytics` Segment
 * client from it.
 */
class AppEventTracking(private val context: Context) {
    companion object {
        const val TAG = "AppEventTracking"
    }

    /**
     * Facebook app events logger. It stays null until the setup post runs, and
     * sendFacebookCustomEvent dereferences it with `!!`.
     */
    private var logger: AppEventsLogger? = null
    /**
     * Firebase instance. Like logger, it is set only inside the setup post, so code that uses it
     * without posting first depends on that post having run.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Customer.io client built during setup. Most methods use `!!` on it, but the clearIdentify
     * calls use `?.` and are skipped while it is null.
     */
    private var customerIO: CustomerIO? = null
    /**
     * Set synchronously in initializeEvents before anything is posted, so the field is ready as
     * soon as the constructor returns, even though the clients are not.
     */
    private lateinit var handler: Handler
    /**
     * Gives the country ISO code of dialed numbers for the call events. It is created in the setup
     * post.
     */
    private var usageFunction: UsageFunction? = null
    /**
     * Checked on the caller's thread at the top of most event methods. While it is true, those
     * methods return before posting anything. setUserProfile, saveAdvertisingID,
     * saveAutoTopUpStatusInCustomerIO, userInformationAddedEvent, userEditProfileEvent,
     * setBalanceProperty and sendErrorEvent do not check it.
     */
    private var isDebugUser = false

    init {
        initializeEvents()
    }

    /**
     * Creates the Handler right away but defers building the clients to a main-thread post, so the
     * constructor can be called from any thread.
     */
    private fun initializeEvents() {
        handler = Handler(Looper.getMainLooper())
        // This is the first message this instance posts. Event blocks posted later queue behind
        // it, so they see the clients already assigned.
        handler.post {
            // The logger null check makes the block create the clients only once, even if it
            // somehow ran a second time.
            if (logger == null) {
                isDebugUser = false
                logger = AppEventsLogger.newLogger(context)
                firebaseAnalytics = FirebaseAnalytics.getInstance(context)

                val siteId = "YOUR_CUSTOMERIO_SITE_ID"
                val apiKey = "YOUR_CUSTOMERIO_API_KEY"
                customerIO = CustomerIO.Builder(
                    siteId = siteId,
                    apiKey = apiKey,
                    appContext = context.applicationContext as Application
                ).build()

                // usageFunction and the clients must exist before setUserProfile, which
                // dereferences firebaseAnalytics and customerIO.
                usageFunction = UsageFunction(context)
                setUserProfile()
            }
        }
    }

    /**
     * Identifies the current user from stored preferences. With a stored MSISDN, it sets the
     * Firebase user id and, if the profile is not flagged complete, pushes the name, email and app
     * data to Firebase, Customer.io and Segment. Without an MSISDN, it identifies Customer.io
     * only, using a persisted anonymous id. Callers run it inside posted blocks, after
     * clearIdentify where a profile change needs a fresh identity.
     */
    fun setUserProfile() {
        Log.d("CustomerIO", "setUserProfile called..")
        val myNumber =
            MySharedPreferences.getStringValue(context, "MSISDN", "")
        val isUserProfileCompleted =
            MySharedPreferences.getBooleanValue(
                context,
                "UserProfileCompleted",
                false
            )
        // isNotBlank already implies isNotEmpty. A number made only of spaces, such as "  ", goes
        // to the anonymous branch. A null MSISDN throws on the `!!` before either branch runs.
        if (myNumber!!.isNotEmpty() && myNumber.isNotBlank()) {
            // The Firebase user id and phone property are set even if the method returns early
            // below for lack of an email.
            firebaseAnalytics!!.setUserId(myNumber)
            firebaseAnalytics!!.setUserProperty("PhoneNumber", myNumber)

            val email =
                MySharedPreferences.getStringValue(context, "UserEmail", "")
            val firstName =
                MySharedPreferences.getStringValue(context, "UserFirstName", "")
            val lastName =
                MySharedPreferences.getStringValue(context, "UserLastName", "")
            val oldAppID =
                MySharedPreferences.getStringValue(context, "UniqueID", "")
            val assignedCurrency =
                MySharedPreferences.getStringValue(context, "Currency", "")

            // With no stored email, Customer.io and Segment are not identified by number at all,
            // and App.setUserSet is not called.
            if (email!!.isEmpty()) {
                Log.d("Response", "Empty!!")
                return
            }

            // Profile attributes are pushed only while the UserProfileCompleted flag is false.
            // Once it is true, only the Firebase id and phone number above are refreshed.
            if (!isUserProfileCompleted) {
                // A string template writes a null name part as the text "null". The separate
                // first_name and last_name entries in the Customer.io map fall back to "" instead.
                firebaseAnalytics!!.setUserProperty("Name", "$firstName $lastName")
                firebaseAnalytics!!.setUserProperty("first_name", firstName)
                firebaseAnalytics!!.setUserProperty("last_name", lastName)
                firebaseAnalytics!!.setUserProperty("Email", email)

                val packageManager = context.packageManager
                val packageInfo: PackageInfo =
                    packageManager.getPackageInfo(context.packageName, 0)
                val versionName = packageInfo.versionName

                // Customer.io attributes map to Any, so the null-able preference values are given
                // "" fallbacks before they are inserted.
                val userAttributes: MutableMap<String, Any> = HashMap()

                userAttributes["Name"] = "$firstName $lastName"
                userAttributes["first_name"] = firstName ?: ""
                userAttributes["last_name"] = lastName ?: ""
                userAttributes["email"] = email
                // Customer.io and Segment get the number with a leading plus, while the
                // Customer.io identifier and the Firebase values use it bare. For example, a
                // stored "12345" is sent as "+12345" here.
                userAttributes["PhoneNumber"] = "+$myNumber"
                userAttributes["AppVersion"] = versionName ?: ""
                userAttributes["old_id"] = oldAppID ?: ""
                userAttributes["assigned_currency"] = assignedCurrency ?: ""

                // The identifier is the bare MSISDN, so the later identify calls in this class
                // that use the stored MSISDN update this same profile.
                customerIO!!.identify(identifier = myNumber, attributes = userAttributes)

                // Segment receives a smaller set than Customer.io: name parts, email and phone
                // only, with no app version, old id or currency.
                val traits = Traits()
                traits.putFirstName(firstName)
                traits.putLastName(lastName)
                traits.putName("$firstName $lastName")
                traits.putEmail(email)
                traits.putPhone("+$myNumber")

                (context.applicationContext as App).analytics?.identify(myNumber, traits, null)

                (context.applicationContext as App).setUserSet(true)

                Log.d("CustomerIO", "setUserProfile completed.")
            }
        } else {
            // The anonymous branch is wrapped so that a preference or SDK exception is logged
            // instead of being thrown out of the posted block.
            try {
                val uniqueID = MySharedPreferences.getStringValue(
                    context,
                    "UniqueID",
                    ""
                )

                // The anonymous id is generated only once and then reused from the UniqueID
                // preference. Later calls identify with the same id, with no attributes.
                if (uniqueID!!.isEmpty()) {
                    val anonymousId = createTransactionID()
                    MySharedPreferences.setStringValue(
                        context,
                        "UniqueID",
                        anonymousId
                    )
                    val userAttributes: MutableMap<String, Any> = HashMap()
                    customerIO!!.identify(identifier = anonymousId, attributes = userAttributes)
                } else {
                    val userAttributes: MutableMap<String, Any> = HashMap()
                    customerIO!!.identify(identifier = uniqueID, attributes = userAttributes)
                }
            } catch (e: Exception) {
                Log.d("CustomerIO", "Exception : ${e.message}")
            }
        }
    }

    /**
     * Builds a random id by taking a UUID string (36 characters), removing its 4 hyphens and
     * uppercasing the hex. The result is 32 characters from 0-9 and A-F.
     */
    private fun createTransactionID(): String {
        var transactionId: String = UUID.randomUUID().toString()
        transactionId = transactionId.replace("-", "")
        transactionId = transactionId.uppercase()
        return transactionId
    }

    /**
     * Attaches the advertising id to the Customer.io profile keyed by the stored MSISDN. It
     * identifies through both the CustomerIO.instance() singleton and the client held in this
     * instance.
     */
    fun saveAdvertisingID(advertID: String) {
        handler.post {
            val myNumber =
                MySharedPreferences.getStringValue(context, "MSISDN", "")!!
            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["AdvertisingID"] = advertID
            CustomerIO.instance().identify(identifier = myNumber, attributes = userAttributes)

            customerIO!!.identify(identifier = myNumber, attributes = userAttributes)

            Log.d("Response", "Success : $Unit")
        }
    }

    /**
     * Records the auto top-up setting as a Boolean attribute on the Customer.io profile keyed by
     * the stored MSISDN. No event is tracked.
     */
    fun saveAutoTopUpStatusInCustomerIO(value: Boolean) {
        handler.post {
            val myNumber =
                MySharedPreferences.getStringValue(context, "MSISDN", "")!!
            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["AutoTopUpEnabled"] = value
            customerIO!!.identify(identifier = myNumber, attributes = userAttributes)
        }
    }

    /**
     * Reports a rejected number to every channel: Firebase, Customer.io, Segment, the server and
     * Branch.
     */
    fun invalidNumberEvent(myNumber: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", myNumber)
            firebaseAnalytics!!.logEvent("Number_Invalid", bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            // Bundle.putString accepts null, so Firebase logs first. If myNumber is null, this
            // `!!` then throws inside the posted block, and the channels below receive nothing.
            userAttributes["MSISDN"] = myNumber!!
            customerIO!!.track(name = "Number_Invalid", attributes = userAttributes)

            val properties = Properties()
            properties.put("MSISDN", myNumber)
            ((context.applicationContext) as App).analytics!!.track("Number_Invalid", properties)

            sendEventInAdminPanel("Number_Invalid", "MSISDN : $myNumber")
            branchCustomEvents(context, "Number_Invalid")
        }
    }

    /**
     * Same fan-out as invalidNumberEvent, with the country code added. A null number or code
     * throws at the Customer.io map, after Firebase has already logged.
     */
    fun limitExceededEvent(myNumber: String?, countryCode: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", myNumber)
            bundle.putString("Country_Code", countryCode)
            firebaseAnalytics!!.logEvent("Limit_Exceeded", bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["MSISDN"] = myNumber!!
            userAttributes["Country_Code"] = countryCode!!
            customerIO!!.track(name = "Limit_Exceeded", attributes = userAttributes)

            val properties = Properties()
            properties.put("MSISDN", myNumber)
            properties.put("Country_Code", countryCode)
            ((context.applicationContext) as App).analytics!!.track("Limit_Exceeded", properties)

            sendEventInAdminPanel("Limit_Exceeded", "MSISDN : $myNumber")
            branchCustomEvents(context, "Limit_Exceeded")
        }
    }

    /**
     * Same shape as limitExceededEvent, under the event name Country_Not_Available.
     */
    fun countryNotAvailableEvent(myNumber: String?, countryCode: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", myNumber)
            bundle.putString("Country_Code", countryCode)
            firebaseAnalytics!!.logEvent("Country_Not_Available", bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["MSISDN"] = myNumber!!
            userAttributes["Country_Code"] = countryCode!!
            customerIO!!.track(name = "Country_Not_Available", attributes = userAttributes)

            val properties = Properties()
            properties.put("MSISDN", myNumber)
            properties.put("Country_Code", countryCode)
            ((context.applicationContext) as App).analytics!!.track("Country_Not_Available", properties)

            sendEventInAdminPanel("Country_Not_Available", "MSISDN : $myNumber")
            branchCustomEvents(context, "Country_Not_Available")
        }
    }

    /**
     * Same shape as limitExceededEvent. It is tracked under the event name IP_Address_Failed.
     */
    fun ipAddressNotAvailableEvent(myNumber: String?, countryCode: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", myNumber)
            bundle.putString("Country_Code", countryCode)
            firebaseAnalytics!!.logEvent("IP_Address_Failed", bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["MSISDN"] = myNumber!!
            userAttributes["Country_Code"] = countryCode!!
            customerIO!!.track(name = "IP_Address_Failed", attributes = userAttributes)

            val properties = Properties()
            properties.put("MSISDN", myNumber)
            properties.put("Country_Code", countryCode)
            ((context.applicationContext) as App).analytics!!.track("IP_Address_Failed", properties)

            sendEventInAdminPanel("IP_Address_Failed", "MSISDN : $myNumber")
            branchCustomEvents(context, "IP_Address_Failed")
        }
    }

    /**
     * Logs the request for a verification code. It goes through sendFirebaseAnalytics, so the
     * given MSISDN also becomes the Firebase user id before the event is logged.
     */
    fun signUpRequestEvent(MSISDN: String, countryCode: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", MSISDN)
            bundle.putString("Country_Code", countryCode)
            sendFirebaseAnalytics(bundle, "Send_Code", MSISDN)
            sendEventInAdminPanel("Send_Code", "MSISDN : $MSISDN")

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["MSISDN"] = MSISDN
            userAttributes["Country_Code"] = countryCode
            customerIO!!.track(name = "Send_Code", attributes = userAttributes)

            val properties = Properties()
            properties.put("MSISDN", MSISDN)
            properties.put("Country_Code", countryCode)
            ((context.applicationContext) as App).analytics!!.track("Send_Code", properties)

            branchCustomEvents(context, "Send_Code")
        }
    }

    /**
     * Logs a screen event whose name is supplied by the caller, with no parameters on any channel.
     * A null name throws on `!!` before anything is sent.
     */
    fun pageNameEventWithoutMSISDN(screenNameEvent: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            // A null Bundle is passed to Firebase, so the event carries no parameters.
            val bundle: Bundle? = null
            firebaseAnalytics!!.logEvent(screenNameEvent!!, bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = screenNameEvent, attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track(screenNameEvent)

            sendEventInAdminPanel(screenNameEvent, "")
            branchCustomEvents(context, screenNameEvent)
        }
    }

    /**
     * Records a successful code check on every channel, then re-identifies the user. Here `id` is
     * used only as the Facebook content id.
     */
    fun verifyCodeSuccessfulEvent(MSISDN: String, id: Int) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", MSISDN)
            // The Firebase user id comes from the stored MSISDN, not the parameter. If nothing is
            // stored yet, sendFirebaseAnalytics skips setUserId.
            val userMyNumber =
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            sendFirebaseAnalytics(bundle, "Verified_Successful", userMyNumber)
            sendEventInAdminPanel("Verified_Successful", "MSISDN : $MSISDN")

            // Logs the Facebook standard completed-registration event with a value of 1.0, and
            // uses the given id as the content id.
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", id.toString())
            fbBundle.putString("fb_content_type", "Verified_Successful")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, 1.0, fbBundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["MSISDN"] = MSISDN
            customerIO!!.track(name = "Verified_Successful", attributes = userAttributes)

            val properties = Properties()
            properties.put("MSISDN", MSISDN)
            ((context.applicationContext) as App).analytics!!.track("Verified_Successful", properties)

            // Customer.io drops the current identity, which may be the anonymous UniqueID, before
            // setUserProfile identifies again from the stored MSISDN and profile. Both steps run
            // in this same posted block.
            customerIO?.clearIdentify()
            setUserProfile()

            branchCustomEvents(context, "Verified_Successful")
        }
    }

    /**
     * Records a failed code check, including the code that was entered. Only the server call is
     * wrapped in a try.
     */
    fun verifyCodeUnSuccessfulEvent(MSISDN: String, verificationCode: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", MSISDN)
            bundle.putString("Code_Entered", verificationCode)
            firebaseAnalytics!!.logEvent("Verified_Unsuccessful", bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["MSISDN"] = MSISDN
            userAttributes["Code_Entered"] = verificationCode
            customerIO!!.track(name = "Verified_Unsuccessful", attributes = userAttributes)

            val properties = Properties()
            properties.put("MSISDN", MSISDN)
            properties.put("Code_Entered", verificationCode)
            ((context.applicationContext) as App).analytics!!.track(
                "Verified_Unsuccessful",
                properties
            )

            // The try covers only scheduling the post inside sendEventInAdminPanel. The request
            // itself is built in a later message.
            try {
                sendEventInAdminPanel("Verified_Unsuccessful", "MSISDN : $MSISDN")
            } catch (ex: Exception) {
            }
            branchCustomEvents(context, "Verified_Unsuccessful")
        }
    }

    /**
     * Records a request to resend the verification code, with the MSISDN attached for Firebase,
     * Customer.io and Segment.
     */
    fun resendVerificationCode(MSISDN: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", MSISDN)
            firebaseAnalytics!!.logEvent("Resend_Code", bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["MSISDN"] = MSISDN
            customerIO!!.track(name = "Resend_Code", attributes = userAttributes)

            val properties = Properties()
            properties.put("MSISDN", MSISDN)
            ((context.applicationContext) as App).analytics!!.track("Resend_Code", properties)

            try {
                sendEventInAdminPanel("Resend_Code", "MSISDN : $MSISDN")
            } catch (ex: Exception) {
            }
            branchCustomEvents(context, "Resend_Code")
        }
    }

    /**
     * Only Firebase, which also receives the user id, and the server description carry the MSISDN.
     * Customer.io and Segment get the bare event name.
     */
    fun changeNumberEvent(MSISDN: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("MSISDN", MSISDN)
            sendFirebaseAnalytics(bundle, "Change_Number", MSISDN)

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = "Change_Number", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Change_Number")

            try {
                sendEventInAdminPanel("Change_Number", "MSISDN : $MSISDN")
            } catch (ex: Exception) {
            }
            branchCustomEvents(context, "Change_Number")
        }
    }

    /**
     * Refreshes the identity first and then tracks the caller-named event. This method does not
     * check isDebugUser.
     */
    fun userInformationAddedEvent(eventName: String?) {
        handler.post {
            // Because of this order, the Customer.io and Segment tracks below run after the
            // profile has been identified again.
            customerIO?.clearIdentify()
            setUserProfile()

            firebaseAnalytics!!.logEvent(eventName!!, null)

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = eventName, attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track(eventName)

            try {
                sendEventInAdminPanel(eventName, "")
            } catch (ex: Exception) {
            }

            branchCustomEvents(context, eventName)
        }
    }

    /**
     * Logs a profile edit with its type, and then re-identifies so the edited fields reach
     * Customer.io and Segment. Segment gets the event name without the type.
     */
    fun userEditProfileEvent(eventName: String?, type: String) {
        handler.post {
            val bundle = Bundle()
            bundle.putString("type", type)

            val param = JSONObject()
            param.put("type", type)

            firebaseAnalytics!!.logEvent(eventName!!, bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["type"] = type
            customerIO!!.track(name = eventName, attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track(eventName)

            customerIO?.clearIdentify()
            setUserProfile()

            try {
                sendEventInAdminPanel(eventName, "")
            } catch (ex: Exception) {
            }

            // Branch always receives Profile_Updated here, whatever eventName was passed.
            branchCustomEvents(context, "Profile_Updated")
        }
    }

    /**
     * Reports a resend of the email confirmation link to Customer.io, Segment and Branch. It makes
     * no server call.
     */
    fun resendEmailVerificationLinkEvent(userEmail: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("Confirm_email", userEmail)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Confirm_email"] = userEmail
            customerIO!!.track(name = "Resend_Link", attributes = userAttributes)

            val properties = Properties()
            properties.put("Confirm_email", userEmail)
            ((context.applicationContext) as App).analytics!!.track("Resend_Link", properties)

            branchCustomEvents(context, "Resend_Link")
        }
    }

    /**
     * Stores the balance as a user property and attribute, not as an event. The fallback below
     * matches only the exact text "0", so "0.00" is kept as it is.
     */
    fun setBalanceProperty(userBalance: String) {
        handler.post {
            var mBalance = userBalance
            // A zero balance falls back to the last balance that was saved
            if (mBalance == "0") {
                mBalance = MySharedPreferences.getStringValue(
                    context,
                    "LastSavedUserBalance",
                    "0"
                )!!
            }

            Log.d("Response", "User Balance : $mBalance")

            // The balance is keyed to the stored MSISDN. A null value throws at the Customer.io
            // identify, after the Firebase property has already been set.
            val myNumber =
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            firebaseAnalytics!!.setUserProperty("Balance", mBalance)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Balance"] = mBalance
            customerIO!!.identify(identifier = myNumber!!, attributes = userAttributes)

            // Segment receives the balance as a custom trait on the same user id, and the null
            // extra argument is passed straight through.
            val traits = Traits()
            traits.put("Balance", mBalance)

            ((context.applicationContext) as App).analytics!!.identify(myNumber, traits, null)
        }
    }

    /**
     * Reports an outgoing call's destination and its country. It sends nothing to the server or
     * Branch.
     */
    fun dialedNumberEvent(number: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("Destination", number)
            // getCountryISOCode is called separately for each channel. Firebase and Segment
            // receive its raw result, which may be null.
            bundle.putString("Destination_Country", usageFunction!!.getCountryISOCode(number))
            sendFirebaseAnalytics(
                bundle,
                "Dialed_Number",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Destination"] = number
            // Only Customer.io replaces a null country with "Unknown Country", because its map
            // does not accept null values.
            userAttributes["Destination_Country"] =
                usageFunction!!.getCountryISOCode(number) ?: "Unknown Country"
            customerIO!!.track(name = "Dialed_Number", attributes = userAttributes)

            val properties = Properties()
            properties.put("Destination", number)
            properties.put("Destination_Country", usageFunction!!.getCountryISOCode(number))
            ((context.applicationContext) as App).analytics!!.track("Dialed_Number", properties)
        }
    }

    /**
     * Same payload as dialedNumberEvent, under Call_Ringing, and it also logs to Branch.
     */
    fun callRingingEvent(number: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("Destination", number)
            bundle.putString("Destination_Country", usageFunction!!.getCountryISOCode(number))

            sendFirebaseAnalytics(
                bundle,
                "Call_Ringing",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Destination"] = number
            userAttributes["Destination_Country"] =
                usageFunction!!.getCountryISOCode(number) ?: "Unknown Country"
            customerIO!!.track(name = "Call_Ringing", attributes = userAttributes)

            val properties = Properties()
            properties.put("Destination", number)
            properties.put("Destination_Country", usageFunction!!.getCountryISOCode(number))
            ((context.applicationContext) as App).analytics!!.track("Call_Ringing", properties)

            branchCustomEvents(context, "Call_Ringing")
        }
    }

    /**
     * Same as callRingingEvent, but tracked under the event name Call_Connected.
     */
    fun callConnectedEvent(number: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("Destination", number)
            bundle.putString("Destination_Country", usageFunction!!.getCountryISOCode(number))

            sendFirebaseAnalytics(
                bundle,
                "Call_Connected",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Destination"] = number
            userAttributes["Destination_Country"] =
                usageFunction!!.getCountryISOCode(number) ?: "Unknown Country"
            customerIO!!.track(name = "Call_Connected", attributes = userAttributes)

            val properties = Properties()
            properties.put("Destination", number)
            properties.put("Destination_Country", usageFunction!!.getCountryISOCode(number))
            ((context.applicationContext) as App).analytics!!.track("Call_Connected", properties)

            branchCustomEvents(context, "Call_Connected")
        }
    }

    /**
     * Logs a finished call as Call_Completed and adds the duration string. Branch is not notified.
     */
    fun callDisconnectedEvent(number: String, callDuration: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("Destination", number)
            bundle.putString("Destination_Country", usageFunction!!.getCountryISOCode(number))
            bundle.putString("Call_Duration", callDuration)

            sendFirebaseAnalytics(
                bundle,
                "Call_Completed",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Destination"] = number
            // Unlike the other call events, this one has no "Unknown Country" fallback. A null
            // code throws here, after Firebase has already logged the event.
            userAttributes["Destination_Country"] = usageFunction!!.getCountryISOCode(number)!!
            userAttributes["Call_Duration"] = callDuration
            customerIO!!.track(name = "Call_Completed", attributes = userAttributes)

            val properties = Properties()
            properties.put("Destination", number)
            properties.put("Destination_Country", usageFunction!!.getCountryISOCode(number))
            properties.put("Call_Duration", callDuration)
            ((context.applicationContext) as App).analytics!!.track("Call_Completed", properties)
        }
    }

    /**
     * Logs a caller-named click. Failures in Firebase, Customer.io or Segment are swallowed so
     * that Branch still runs.
     */
    fun buttonClickEvents(eventName: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            // If eventName is null, the `!!` inside sendFirebaseAnalytics throws and is caught.
            // The toString() below then sends the text "null" to Branch.
            try {
                sendFirebaseAnalytics(
                    Bundle(),
                    eventName,
                    MySharedPreferences.getStringValue(context, "MSISDN", "")
                )

                val userAttributes: MutableMap<String, Any> = HashMap()
                customerIO!!.track(name = eventName!!, attributes = userAttributes)

                ((context.applicationContext) as App).analytics!!.track(eventName)

            } catch (e: Exception) {
            }

            branchCustomEvents(context, eventName.toString())
        }
    }

    /**
     * Records the start of a credit purchase. Facebook gets a custom Add_Credit event with value
     * 0.0, and the identifier is used as its content id.
     */
    fun paymentRequestEvent(identifier: String, value: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            // The amount goes to Firebase, Customer.io and Segment as a string. Facebook gets only
            // the fixed 0.0 value.
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", identifier)
            fbBundle.putString("fb_content_type", "Add_To_Cart")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent("Add_Credit", 0.0, fbBundle)

            val bundle = Bundle()
            bundle.putString("Value", value)
            bundle.putString("Identifier", identifier)
            sendFirebaseAnalytics(
                bundle,
                "Add_Credit",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Value"] = value
            userAttributes["Identifier"] = identifier
            customerIO!!.track(name = "Add_Credit", attributes = userAttributes)

            val properties = Properties()
            properties.put("Value", value)
            properties.put("Identifier", identifier)
            ((context.applicationContext) as App).analytics!!.track("Add_Credit", properties)

            branchCustomEvents(context, "Add_Credit")
        }
    }

    /**
     * Same Firebase, Customer.io and Segment payload as paymentRequestEvent. It differs only on
     * Facebook, which gets the standard added-to-cart event, and it does not log to Branch.
     */
    fun paymentRequestRateScreen(identifier: String, value: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", identifier)
            fbBundle.putString("fb_content_type", "Add_To_Cart")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, 0.0, fbBundle)

            val bundle = Bundle()
            bundle.putString("Value", value)
            bundle.putString("Identifier", identifier)
            sendFirebaseAnalytics(
                bundle,
                "Add_Credit",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Value"] = value
            userAttributes["Identifier"] = identifier
            customerIO!!.track(name = "Add_Credit", attributes = userAttributes)

            val properties = Properties()
            properties.put("Value", value)
            properties.put("Identifier", identifier)
            ((context.applicationContext) as App).analytics!!.track("Add_Credit", properties)
        }
    }

    /**
     * Logs the choice of PayPal: Facebook gets the standard initiated-checkout event with content
     * id "0", and the other channels get Pay_with_Paypal with no parameters.
     */
    fun paymentMethodPaypalSelectedEvent() {
        if (isDebugUser) {
            return
        }
        handler.post {
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", "0")
            fbBundle.putString("fb_content_type", "Pay_with_Paypal")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 0.0, fbBundle)

            firebaseAnalytics!!.logEvent("Pay_with_Paypal", null)

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = "Pay_with_Paypal", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Pay_with_Paypal")

            branchCustomEvents(context, "Pay_with_Paypal")
        }
    }

    /**
     * Same as the PayPal method, but for card payment, logged as Pay_with_Card.
     */
    fun paymentMethodStripeSelectedEvent() {
        if (isDebugUser) {
            return
        }
        handler.post {
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", "0")
            fbBundle.putString("fb_content_type", "Pay_with_Card")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 0.0, fbBundle)

            firebaseAnalytics!!.logEvent("Pay_with_Card", null)

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = "Pay_with_Card", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Pay_with_Card")

            branchCustomEvents(context, "Pay_with_Card")
        }
    }

    /**
     * Reports a completed payment. On Facebook it is a custom fb_success event with value 0.0, and
     * on the other channels it is Payment_successful with no parameters.
     */
    fun paymentSuccessfulEvent() {
        if (isDebugUser) {
            return
        }
        handler.post {
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", "0")
            fbBundle.putString("fb_content_type", "Payment_successful")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent("fb_success", 0.0, fbBundle)

            firebaseAnalytics!!.logEvent("Payment_successful", null)

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = "Payment_successful", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Payment_successful")

            branchCustomEvents(context, "Payment_successful")
        }
    }

    /**
     * Reports a failed payment. It sends the same Facebook event name as paymentSuccessfulEvent
     * and tells the two apart only by content type.
     */
    fun paymentUnsuccessfulEvent() {
        if (isDebugUser) {
            return
        }
        handler.post {
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", "0")
            fbBundle.putString("fb_content_type", "Purchase_unsuccessful")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent("fb_success", 0.0, fbBundle)

            firebaseAnalytics!!.logEvent("Purchase_unsuccessful", null)

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = "Purchase_unsuccessful", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Purchase_unsuccessful")

            branchCustomEvents(context, "Purchase_unsuccessful")
        }
    }

    /**
     * Reports an accepted coupon. The code is sent as the Facebook content id and as the Firebase
     * Coupon parameter.
     */
    fun couponCodeUsedEvent(couponCode: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", couponCode)
            fbBundle.putString("fb_content_type", "Coupon_Code_Verified_Successfully")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 0.0, fbBundle)

            val bundle = Bundle()
            bundle.putString("Coupon", couponCode)
            sendFirebaseAnalytics(
                bundle,
                "Coupon_Code_Verified_Successfully",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            // The Customer.io and Segment events do not include the coupon code.
            customerIO!!.track(name = "Coupon_Code_Verified_Successfully", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Coupon_Code_Verified_Successfully")
            branchCustomEvents(context, "Coupon_Code_Verified_Successfully")
        }
    }

    /**
     * Reports a rejected coupon, under the name Coupon_Code_Verified_Unsuccessfully on Firebase,
     * Customer.io, Segment and Branch.
     */
    fun couponCodeUsedFailedEvent(couponCode: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", couponCode)
            fbBundle.putString("fb_content_type", "Coupon_Code_Verified_Successfully")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 0.0, fbBundle)

            val bundle = Bundle()
            bundle.putString("Coupon", couponCode)
            sendFirebaseAnalytics(
                bundle,
                "Coupon_Code_Verified_Unsuccessfully",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = "Coupon_Code_Verified_Unsuccessfully", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Coupon_Code_Verified_Unsuccessfully")
            branchCustomEvents(context, "Coupon_Code_Verified_Unsuccessfully")
        }
    }

    /**
     * Reports a coupon that was already used, using the same Facebook payload shape as the other
     * coupon events.
     */
    fun couponAlreadyUsedFailedEvent(couponCode: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val fbBundle = Bundle()
            fbBundle.putString("fb_content_id", couponCode)
            fbBundle.putString("fb_content_type", "Coupon_Code_Verified_Successfully")
            fbBundle.putString("fb_currency", "USD")
            sendFacebookCustomEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 0.0, fbBundle)

            val bundle = Bundle()
            bundle.putString("Coupon", couponCode)
            sendFirebaseAnalytics(
                bundle,
                "Coupon_Code_Already_Used",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = "Coupon_Code_Already_Used", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Coupon_Code_Already_Used")
            branchCustomEvents(context, "Coupon_Code_Already_Used")
        }
    }

    /**
     * Records a plan subscription. Firebase and Customer.io get the package and country names,
     * while Segment gets the bare event name.
     */
    fun subscribePlanEvent(packageName: String, countryName: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("Package_Name", packageName)
            bundle.putString("Country_Name", countryName)
            sendFirebaseAnalytics(
                bundle,
                "Subscribe",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Package_Name"] = packageName
            userAttributes["Country_Name"] = countryName
            customerIO!!.track(name = "Subscribe", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Subscribe")
            branchCustomEvents(context, "Subscribe")
        }
    }

    /**
     * Records a plan purchase as Purchase_successful. Firebase gets only the package name, while
     * Customer.io also gets the country.
     */
    fun planSuccessfulEvent(packageName: String, countryName: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("Package_Name", packageName)
            sendFirebaseAnalytics(
                bundle,
                "Purchase_successful",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Package_Name"] = packageName
            userAttributes["Country_Name"] = countryName
            customerIO!!.track(name = "Purchase_successful", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Purchase_successful")
            branchCustomEvents(context, "Purchase_successful")
        }
    }

    /**
     * Records a failed plan purchase under Purchase_unsuccessful, the same name
     * paymentUnsuccessfulEvent uses on the non-Facebook channels.
     */
    fun planUnSuccessfulEvent(packageName: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString("Package_Name", packageName)
            sendFirebaseAnalytics(
                bundle,
                "Purchase_unsuccessful",
                MySharedPreferences.getStringValue(context, "MSISDN", "")
            )

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["Package_Name"] = packageName
            customerIO!!.track(name = "Purchase_unsuccessful", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("Purchase_unsuccessful")
            branchCustomEvents(context, "Purchase_unsuccessful")
        }
    }

    /**
     * Logs a caller-named content view with no parameters. A null name throws on `!!` inside the
     * posted block.
     */
    fun viewContentEvent(eventName: String?) {
        if (isDebugUser) {
            return
        }
        handler.post {
            firebaseAnalytics!!.logEvent(eventName!!, null)

            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = eventName, attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track(eventName)

            branchCustomEvents(context, eventName)
        }
    }

    /**
     * Reports an API error with its message and HTTP code to Customer.io, Segment and Branch. This
     * runs even when isDebugUser is true.
     */
    fun sendErrorEvent(api: String, message: String, HTTPCode: String) {
        handler.post {
            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes["API"] = api
            userAttributes["Message"] = message
            userAttributes["HTTPCode"] = HTTPCode
            customerIO!!.track(name = "Error_Report", attributes = userAttributes)

            val properties = Properties()
            properties.put("API", api)
            properties.put("Message", message)
            properties.put("HTTPCode", HTTPCode)
            ((context.applicationContext) as App).analytics!!.track("Error_Report", properties)

            branchCustomEvents(context, "Error_Report")
        }
    }

    /**
     * Sets the Firebase user id only for a non-empty number, so an empty one leaves whatever id
     * Firebase already holds. A null number or event name throws.
     */
    private fun sendFirebaseAnalytics(params: Bundle?, eventName: String?, myNumber: String?) {
        if (myNumber!!.isNotEmpty()) {
            firebaseAnalytics!!.setUserId(myNumber)
        }
        firebaseAnalytics!!.logEvent(eventName!!, params)
    }

    /**
     * Passes the value and Bundle to the Facebook logger unchanged. It must run after setup, or
     * logger is still null.
     */
    private fun sendFacebookCustomEvent(eventName: String?, value: Double, params: Bundle?) {
        logger!!.logEvent(eventName, value, params)
    }

    /**
     * Sends the event to the app's server. It posts again, so the request is built in a later
     * main-thread message than the caller's block. The call is asynchronous, and its outcome is
     * only logged.
     */
    private fun sendEventInAdminPanel(eventName: String, description: String?) {
        handler.post {
            // The stored AuthToken is sent as a Bearer header. If the token is empty, the header
            // is the word "Bearer" followed by a space.
            val accessToken =
                MySharedPreferences.getStringValue(context, "AuthToken", "")

            // The daylight argument is false, so the short standard-time name is sent even while
            // daylight saving applies to dateTime.
            val timezoneId: String = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            // This is device-local wall-clock time with no zone in the text, which is why the zone
            // name is sent alongside it.
            val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

            // RetrofitClient.instance and the returned Call are both force-unwrapped, so a null
            // throws inside this posted block.
            val retrofitClient = RetrofitClient.instance!!
            val call: Call<ResponseCode>? = retrofitClient.api.sendCustomEventToOurServer(
                "Bearer $accessToken",
                eventName,
                "Android",
                dateTime,
                timezoneId,
                description
            )
            // enqueue returns at once. Retrofit on Android delivers the callbacks on the main
            // thread, and here they only log the HTTP code or the failure message.
            call!!.enqueue(object : Callback<ResponseCode> {
                override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                    Log.d("Response", "$eventName : ${response.code()}")
                }

                override fun onFailure(call: Call<ResponseCode>, t: Throwable) {
                    Log.d("Response", "$eventName : ${t.message}")
                }
            })
        }
    }

    /**
     * Unlike most methods, this one runs on the caller's thread without posting. It must be called
     * after the setup post has run, or the `!!` on firebaseAnalytics throws.
     */
    fun sendTutorialSure() {
        if (isDebugUser) {
            return
        }
        firebaseAnalytics!!.logEvent("Tutorial_Sure", null)
        val userAttributes: MutableMap<String, Any> = HashMap()
        customerIO!!.track(name = "Tutorial_Sure", attributes = userAttributes)

        ((context.applicationContext) as App).analytics!!.track("Tutorial_Sure")

        branchCustomEvents(context, "Tutorial_Sure")
    }

    /**
     * Same as sendTutorialSure, but logged as Tutorial_Later. It runs directly on the calling
     * thread.
     */
    fun sendTutorialLater() {
        if (isDebugUser) {
            return
        }
        firebaseAnalytics!!.logEvent("Tutorial_Later", null)
        val userAttributes: MutableMap<String, Any> = HashMap()
        customerIO!!.track(name = "Tutorial_Later", attributes = userAttributes)

        ((context.applicationContext) as App).analytics!!.track("Tutorial_Later")

        branchCustomEvents(context, "Tutorial_Later")
    }

    /**
     * Logs First_App_Open each time it is called. Nothing here checks whether the app has been
     * opened before.
     */
    fun sendAppLaunch() {
        if (isDebugUser) {
            return
        }
        handler.post {
            firebaseAnalytics!!.logEvent("First_App_Open", null)
            val userAttributes: MutableMap<String, Any> = HashMap()
            customerIO!!.track(name = "First_App_Open", attributes = userAttributes)

            ((context.applicationContext) as App).analytics!!.track("First_App_Open")

            branchCustomEvents(context, "First_App_Open")
        }
    }

    /**
     * Logs an event with one caller-named parameter. The same key and value go to Firebase,
     * Customer.io and Segment, and the server description joins the event name and value.
     */
    fun sendEventWithObject(eventName: String, objectName: String, objectValue: String) {
        if (isDebugUser) {
            return
        }
        handler.post {
            val bundle = Bundle()
            bundle.putString(objectName, objectValue)
            firebaseAnalytics!!.logEvent(eventName, bundle)

            val userAttributes: MutableMap<String, Any> = HashMap()
            userAttributes[objectName] = objectValue
            customerIO!!.track(name = eventName, attributes = userAttributes)

            val properties = Properties()
            properties.put(objectName, objectValue)

            ((context.applicationContext) as App).analytics!!.track(eventName, properties)

            try {
                sendEventInAdminPanel(eventName, "$eventName : $objectValue")
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Writes the event name to the log and sends it to Branch as a custom event with no extra
     * data.
     */
    private fun branchCustomEvents(context: Context, event_name: String) {
        Log.i(TAG, event_name)
        BranchEvent(event_name).logEvent(context)
    }
}
