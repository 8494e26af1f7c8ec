/*
 * Drives entry of a one-time code for a phone number through a chain of callbacks. Setup starts
 * the resend countdown and listens for an SMS; an incoming SMS reaches onSuccess, which opens the
 * consent prompt whose result fills the pin view. Verifying first fetches the push token, then
 * calls smsVerification, and a 2000 reply hands the body to successfulVerification. Resending
 * turns a reCAPTCHA token into a signUp call and, on 2000, resets and restarts the timer.
 * Preferences hold the shared state: the timer keys, MSISDN, ActivityStatus and the session fields
 * written after success.
 */
package com.dratavan.app.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.messaging.FirebaseMessaging
import com.dratavan.app.R
import com.dratavan.app.broadcast_receiver.SmsBroadcastReceiver
import com.dratavan.app.databinding.FragmentNsVerificationCodeBinding
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.models.VerificationResponse
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.handleTextClickAndColor

import java.util.Locale

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen that takes the code sent to the number chosen on VerifyNumberActivity and verifies it.
 * On success it stores the session and the SIP credentials, then opens AddInformationActivity for
 * a new user or MainActivity for an existing one. The code can be resent by SMS or WhatsApp once
 * the 60 s timer has run out; the timer's remaining time is kept in the preferences so that it
 * survives a restart on this screen.
 */
class VerifyCodeActivity : AppCompatActivity(), SmsBroadcastReceiver.SmsBroadcastListener {

    private lateinit var binding: FragmentNsVerificationCodeBinding

    private lateinit var usageFunction: UsageFunction

    /**
     * The key passed to Recaptcha.getClient whenever a resend is requested.
     */
    private val SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"

    /**
     * One receiver serves the whole life of the activity; it is registered in startSmsUserConsent
     * and unregistered in onDestroy.
     */
    private val smsBroadcastReceiver = SmsBroadcastReceiver()

    /**
     * Assigned in initialization during onCreate, because the Activity Result API only accepts
     * registrations made before the activity is started.
     */
    private lateinit var smsConsentLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until startTimer runs. Each restart cancels the previous timer first, so two countdowns
     * never write the saved time at once.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The number whose code is checked. It is sent with both the verify and the resend requests
     * and passed to event tracking.
     */
    private var msisdn: String = ""

    companion object {
        val TAG = "VerifyCodeActivity"
    }

    /**
     * Makes the language the process-wide default and returns a context whose resources are
     * resolved for it.
     */
    private fun setAppLocale(baseContext: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = baseContext.resources.configuration
        config.setLocale(locale)
        // Layout direction is taken from English, so screens stay left-to-right whatever the
        // language.
        config.setLayoutDirection(Locale.ENGLISH)

        return baseContext.createConfigurationContext(config)
    }

    override fun attachBaseContext(newBase: Context) {
        // Reads the device's first system locale rather than the app's own, and falls back to "en"
        // when the locale list is empty.
        val defaultLanguageCode =
            ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)?.language ?: "en"
        super.attachBaseContext(ContextWrapper(setAppLocale(newBase, defaultLanguageCode)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNsVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialization()
    }

    private fun initialization() {
        handleTextClickAndColor(this@VerifyCodeActivity, binding.tvTermsAndCondition)
        usageFunction = UsageFunction(this@VerifyCodeActivity)

        // SplashActivity opens this screen with no extras, so the number saved by
        // VerifyNumberActivity is the fallback.
        msisdn = intent.getStringExtra("MSISDN")
            ?: MySharedPreferences.getStringValue(this@VerifyCodeActivity, "MSISDN", "")!!
        binding.tvOtpText.text = msisdn

        // The consent screen returns the whole SMS; its first six digits are the code.
        smsConsentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    // find returns the first run of six consecutive digits. For example, "Code
                    // 12-3456, ref 9876543" yields "987654", and a message with no such run leaves
                    // the pin view unchanged.
                    Regex("\\d{6}").find(message)?.let { binding.firstPinView.setText(it.value) }
                }
            }

        binding.btnVerifyCode.setOnClickListener {
            usageFunction.hideSoftKeyboard(this@VerifyCodeActivity)
            // Sends whatever the pin view holds; its length is not checked before the request.
            verifyCode(binding.firstPinView.text.toString())
        }

        binding.btnResendCode.setOnClickListener {
            resendCode(getString(R.string.sms))
        }

        binding.btnResendCodeByWhatsapp.setOnClickListener {
            resendCode(getString(R.string.whatsapp))
        }

        binding.btnChangeNumber.setOnClickListener {
            (applicationContext as App).appEventTracking.changeNumberEvent(msisdn)
            // Resetting gives the next number a full countdown. finish removes this screen, so
            // Back from VerifyNumberActivity does not come back here.
            resetTimer()
            MySharedPreferences.setIntegerValue(this@VerifyCodeActivity, "ActivityStatus", 1)
            startActivity(Intent(this@VerifyCodeActivity, VerifyNumberActivity::class.java))
            finish()
        }

        binding.btnContactUs.llContactUs.setOnClickListener {
            usageFunction.showContactUsDialog(this@VerifyCodeActivity)
        }

        // Both calls run on every creation, including after a rotation, and startTimer then
        // resumes from the saved remaining time.
        startTimer()
        startSmsUserConsent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick from writing preferences and touching the binding after the
        // activity is gone.
        countDownTimer?.cancel()
        try {
            // unregisterReceiver throws when registration failed in startSmsUserConsent, so that
            // error is ignored here.
            unregisterReceiver(smsBroadcastReceiver)
        } catch (_: Exception) {
        }
    }

    /**
     * Listens for the next SMS through the SMS User Consent API. Google Play services sends the
     * broadcast only with its own permission, so the receiver is exported.
     */
    private fun startSmsUserConsent() {
        smsBroadcastReceiver.smsBroadcastListener = this
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        try {
            // The overload with a receiver flag exists from Android 13 on; older versions use the
            // four-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
            } else {
                registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
            }
            // A null sender means an SMS from any number is offered for consent. Failures are
            // swallowed, which leaves manual entry.
            SmsRetriever.getClient(this@VerifyCodeActivity).startSmsUserConsent(null)
        } catch (_: Exception) {
        }
    }

    override fun onSuccess(intent: Intent?) {
        // The intent is the consent prompt, and launching it through smsConsentLauncher routes the
        // user's answer back to the result callback.
        intent?.let { smsConsentLauncher.launch(it) }
    }

    /**
     * Nothing happens on failure, so the code has to be typed by hand.
     */
    override fun onFailure() {
    }

    /**
     * Counts down from the saved remaining time ("61000" after a reset). The resend buttons stay
     * disabled until it runs out, and TimingFinished keeps them enabled on later openings.
     */
    private fun startTimer() {
        countDownTimer?.cancel()
        // Once a countdown has finished, the resend buttons are enabled at once and no timer is
        // created.
        if (MySharedPreferences.getBooleanValue(this@VerifyCodeActivity, "TimingFinished", false)) {
            onTimerFinished()
            return
        }
        // Resumes from the last saved tick; for example, leaving with 42 s left stores "42000".
        // The default "61000" applies on a first opening.
        val remaining = MySharedPreferences.getStringValue(
            this@VerifyCodeActivity, "TimePassedInVerificationScreen", "61000"
        )!!.toLong()
        binding.btnResendCode.isEnabled = false
        binding.btnResendCodeByWhatsapp.isEnabled = false
        countDownTimer = object : CountDownTimer(remaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds, so 42500 ms remaining displays "00:42".
                binding.tvTimer.text = String.format(Locale.ENGLISH, "00:%02d", millisUntilFinished / 1000)
                // Saving on every tick lets a recreated screen continue from this point instead of
                // starting a full minute again.
                MySharedPreferences.setStringValue(
                    this@VerifyCodeActivity, "TimePassedInVerificationScreen", millisUntilFinished.toString()
                )
            }

            override fun onFinish() {
                // Stored so that later openings skip the countdown until resetTimer clears the
                // flag.
                MySharedPreferences.setBooleanValue(this@VerifyCodeActivity, "TimingFinished", true)
                onTimerFinished()
            }
        }.start()
    }

    private fun onTimerFinished() {
        binding.tvTimer.text = ""
        binding.btnResendCode.isEnabled = true
        binding.btnResendCodeByWhatsapp.isEnabled = true
    }

    /** The one-button failure dialog that every refused or failed request here shows. */
    private fun showFailed(message: String?) = usageFunction.showAlertDialogWithOneButton(
        resources.getString(R.string.failed), message,
        R.drawable.ic_warning_in_confirmation, resources.getString(R.string.okay)
    )

    private fun resetTimer() {
        // Restores both timer keys to a full countdown. The change-number path only resets, while
        // a successful resend also calls startTimer.
        MySharedPreferences.setStringValue(this@VerifyCodeActivity, "TimePassedInVerificationScreen", "61000")
        MySharedPreferences.setBooleanValue(this@VerifyCodeActivity, "TimingFinished", false)
    }

    /**
     * Sends the code with this device's push token, which the server stores for the user.
     */
    private fun verifyCode(code: String) {
        // The dialog stays up across the token fetch and the request, and each response path hides
        // it.
        usageFunction.showCustomProgressDialog(
            resources.getString(R.string.please_wait), resources.getString(R.string.loading)
        )
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val deviceToken = if (task.isSuccessful) task.result ?: "" else ""
            RetrofitClient.instance.api.smsVerification(msisdn, "Android", code, deviceToken)
                .enqueue(object : Callback<VerificationResponse> {
                    override fun onResponse(
                        call: Call<VerificationResponse>, response: Response<VerificationResponse>
                    ) {
                        usageFunction.hideCustomProgressDialog()
                        val verificationResponse = response.body()
                        // A 200 reply with a body succeeds only when its code is 2000, and any
                        // other code means the code was refused. Other HTTP statuses or an empty
                        // body get the generic error instead.
                        if (response.code() == 200 && verificationResponse != null) {
                            if (verificationResponse.code == 2000) {
                                successfulVerification(verificationResponse)
                            } else {
                                (applicationContext as App).appEventTracking.verifyCodeUnSuccessfulEvent(msisdn, code)
                                showFailed(resources.getString(R.string.please_try_again))
                            }
                        } else {
                            showFailed(resources.getString(R.string.something_went_wrong))
                        }
                    }

                    override fun onFailure(call: Call<VerificationResponse>, t: Throwable) {
                        usageFunction.hideCustomProgressDialog()
                        showFailed(resources.getString(R.string.check_internet))
                    }
                })
        }
    }

    /**
     * Stores the session that the other screens and PortSipService read. A new user still has to
     * add a name and email (ActivityStatus 3); an existing one goes straight to MainActivity.
     */
    private fun successfulVerification(verificationResponse: VerificationResponse) {
        // With !!, a success reply without sipCredential throws at this point, before anything is
        // stored.
        val sipCredential = verificationResponse.sipCredential!!
        MySharedPreferences.setStringValue(this, "AuthToken", verificationResponse.authToken)
        // The referrer's code that VerifyNumberActivity took from the Branch link goes to the server.
        val referId = MySharedPreferences.getStringValue(this, "ReferId", "")
        if (!referId.isNullOrEmpty()) {
            // Both outcomes of this request are ignored, and ReferId stays stored afterwards.
            RetrofitClient.instance.api.shareReferLinkCode("Bearer ${verificationResponse.authToken}", referId)
                .enqueue(object : Callback<ResponseCode> {
                    override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {}
                    override fun onFailure(call: Call<ResponseCode>, t: Throwable) {}
                })
        }
        MySharedPreferences.setStringValue(this, "MSISDN", verificationResponse.msisdn)
        MySharedPreferences.setStringValue(this, "UserId", sipCredential.id.toString())
        MySharedPreferences.setStringValue(this, "UserLoginId", sipCredential.loginId)
        MySharedPreferences.setStringValue(this, "UserPassword", sipCredential.password)
        MySharedPreferences.setStringValue(this, "ServerAddress", sipCredential.serverAddress)
        MySharedPreferences.setStringValue(this, "ServerPort", sipCredential.serverPort)
        MySharedPreferences.setStringValue(this, "Transport", sipCredential.transport)
        MySharedPreferences.setStringValue(this, "CreatedAt", sipCredential.createdAt)
        MySharedPreferences.setStringValue(this, "UpdatedAt", sipCredential.updatedAt)
        MySharedPreferences.setStringValue(this, "Currency", verificationResponse.currency)
        // A new session: the next 401 may log out again.
        MySharedPreferences.setBooleanValue(this, "IsUserLoggedOutAlready", false)
        (applicationContext as App).appEventTracking.verifyCodeSuccessfulEvent(msisdn, sipCredential.id)
        // Stops the countdown so it cannot write timer preferences after the screen is left.
        countDownTimer?.cancel()

        // newuser is compared with the string "true"; any other value, null included, takes the
        // existing-user path.
        if (verificationResponse.newuser == "true") {
            MySharedPreferences.setIntegerValue(this, "ActivityStatus", 3)
            val intent = Intent(this, AddInformationActivity::class.java)
            intent.putExtra("DeletedMsisdn", verificationResponse.deletedMsisdn)
            startActivity(intent)
        } else {
            MySharedPreferences.setIntegerValue(this, "ActivityStatus", 4)
            val intent = Intent(this, MainActivity::class.java)
            // With CLEAR_TOP, a MainActivity already in the task is brought forward and the
            // activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            (applicationContext as App).startPortSip()
        }
        // This screen finishes on both paths, so Back never returns to code entry.
        finish()
    }

    /**
     * Asks the server for a new code the way VerifyNumberActivity asks for the first one, through
     * reCAPTCHA and signUp, and restarts the timer once it is sent.
     */
    private fun resendCode(smsPlatform: String) {
        (applicationContext as App).appEventTracking.resendVerificationCode(msisdn)
        usageFunction.showCustomProgressDialog(
            resources.getString(R.string.please_wait), resources.getString(R.string.sending_code_text)
        )
        // Runs in the lifecycle scope, so leaving the screen cancels the pending reCAPTCHA work.
        lifecycleScope.launch {
            val token = Recaptcha.getClient(application, SITE_KEY)
                .mapCatching { it.execute(RecaptchaAction.LOGIN).getOrThrow() }
            token.onSuccess { sendCodeAgain(it, smsPlatform) }.onFailure {
                usageFunction.hideCustomProgressDialog()
                Toast.makeText(this@VerifyCodeActivity, R.string.please_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun sendCodeAgain(reCaptchaToken: String, smsPlatform: String) {
        // Reads the country code stored under CountryNumberCode, or an empty string when none was
        // saved.
        val countryCode = MySharedPreferences.getStringValue(this, "CountryNumberCode", "")
        RetrofitClient.instance.api.signUp(msisdn, countryCode, "Android", reCaptchaToken, smsPlatform)
            .enqueue(object : Callback<ResponseCode> {
                override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                    usageFunction.hideCustomProgressDialog()
                    val registerResponse = response.body()
                    if (response.code() == 200 && registerResponse != null) {
                        // Only 2000 restarts the countdown; any other code shows the server's own
                        // message.
                        if (registerResponse.code == 2000) {
                            resetTimer()
                            startTimer()
                        } else {
                            showFailed(registerResponse.message)
                        }
                    } else {
                        showFailed(resources.getString(R.string.something_went_wrong))
                    }
                }

                override fun onFailure(call: Call<ResponseCode>, t: Throwable) {
                    usageFunction.hideCustomProgressDialog()
                    showFailed(resources.getString(R.string.check_internet))
                }
            })
    }
}
