/*
 * Shows a splash screen for one second, then routes the user. A stored login flag picks the
 * branch: when true, a stored step number chooses the verification, information or main screen;
 * when false, MainActivity opens with any push-notification target. The activity's context is
 * rebuilt in the system language with a left-to-right layout. A main-thread handler runs the
 * delayed routing and is cleared on destroy.
 */
package com.dratavan.app.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import com.dratavan.app.databinding.ActivitySplashBinding
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import java.util.Locale

class SplashActivity : AppCompatActivity() {


    private lateinit var binding: ActivitySplashBinding

    /**
     * Bound to the main looper so the delayed routing runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    companion object {
        var TAG = "SplashActivity"
    }

    /**
     * Sets the process-wide default locale and returns a context whose resources use the given
     * language.
     */
    private fun setAppLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Layout direction comes from English, so screens stay left-to-right whatever language is
        // chosen.
        configuration.setLayoutDirection(Locale.ENGLISH)
        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Uses the device's first system locale language, falling back to "en" when none is
        // available.
        val locale =
            ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)?.language
                ?: "en"
        val context = setAppLocale(newBase, locale)
        super.attachBaseContext(ContextWrapper(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        AppUtils.hideSoftKeyboard(this)


        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // With nothing stored, the flag reads true and the step reads 1, so a first launch opens
        // VerifyNumberActivity.
        val isUserAlreadyLogged = MySharedPreferences.getBooleanValue(
            this@SplashActivity,
            "IsUserLoggedIn", true
        )

        val target = handlePushNotification()

        // Runs after 1000 ms unless onDestroy removes it first.
        handler.postDelayed({
            if (isUserAlreadyLogged) {
                handleActivityOpening()
            } else {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                // Covers both cases from handlePushNotification: null when extras lack the key,
                // empty when there are no extras.
                if (target != null && target.isNotEmpty()) {
                    intent.putExtra("target", target)
                }
                // If MainActivity is already in the task, the activities above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent)
                finish()
            }
        }, 1000)
    }

    override fun onDestroy() {
        // Removing all pending messages stops the delayed routing from starting screens after the
        // splash is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Maps the stored step number to a screen; steps 4 and 5 both open MainActivity, and any other
     * value starts nothing and leaves the splash open.
     */
    private fun handleActivityOpening(){
        val activityStatus = MySharedPreferences.getIntegerValue(
            this@SplashActivity,
            "ActivityStatus", 1
        )
        Log.d("Response", "activityStatus : $activityStatus")
        when (activityStatus) {
            1 -> {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        VerifyNumberActivity::class.java
                    )
                )
                finish()
            }
            2 -> {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        VerifyCodeActivity::class.java
                    )
                )
                finish()
            }
            3 -> {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        AddInformationActivity::class.java
                    )
                )
                finish()
            }
            4 -> {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        MainActivity::class.java
                    )
                )
                finish()
            }
            5 -> {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        MainActivity::class.java
                    )
                )
                finish()
                      }
        }
    }
    /**
     * Reads the "target" extra from the launching intent; an error while reading is swallowed and
     * leaves the empty string.
     */
    private fun handlePushNotification(): String? {
        var target: String? = ""
        try {
            val bundle = intent.extras
            if (bundle != null) {
                target = bundle.getString("target")
            }
        } catch (e: Exception) {
        }
        return target
    }
}
