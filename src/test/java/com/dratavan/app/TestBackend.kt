package com.dratavan.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.dratavan.app.activity.SplashActivity
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.stub.server.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The replacement server, started once per test sandbox before the app (TestApp) and its RetrofitClient read
 * its addresses, and a sign-in that does what the verification screen leaves behind.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0, 0).also {
            it.quiet(true)
            System.setProperty("dratavan.api.url", it.baseUrl())
            System.setProperty("dratavan.branch.url", it.branch().url())
            // The stand-in's certificate is trusted here, as one installed on a device would be.
            HttpsURLConnection.setDefaultSSLSocketFactory(it.branch().trust().socketFactory)
        }
    }

    private val http = OkHttpClient()

    /** Calls the server's API as the app would: a POST of [form] (a GET without one), with [token] as its bearer token when given. */
    fun api(path: String, form: Map<String, String>?, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .apply { if (form != null) post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()) }
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Runs the main looper (where Retrofit delivers its callbacks) with its clock moving on, so that frames
     * (layout passes) run too, until [done] holds, for at most [ms]; [what] names what it waits for.
     */
    fun until(ms: Long = 15_000, what: () -> String = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for ${what()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * Taps the app's icon: the launcher's splash runs its second, on the looper's clock and in real time as on a
     * device, so that the sessions that the SDKs start with it (Branch's) reach their servers meanwhile; the intent of
     * the screen that it opens.
     */
    fun fromLauncher(app: Application): Intent {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        return shadowOf(app).nextStartedActivity
    }

    /** Asks the server for a sign-up code for [msisdn], as the number screen does; returns the code it sent. */
    fun requestCode(msisdn: String, countryCode: String = "+44"): String {
        api("v8/signup", mapOf("msisdn" to msisdn, "countryCode" to countryCode, "deviceType" to "Android",
            "reCaptchaToken" to "test", "smsPlatform" to "SMS"))
        return server.lastOtp(msisdn)
    }

    /** Signs [msisdn] up and verifies its code through the server, and stores the session as the app does. */
    fun signIn(context: Context, msisdn: String = "+447700900123", countryCode: String = "+44"): JsonObject {
        val reply = api("v8/verify", mapOf("msisdn" to msisdn, "deviceType" to "Android",
            "verifyCode" to requestCode(msisdn, countryCode), "device_token" to "test-device"))
        val sip = reply.getAsJsonObject("SipCredential")
        MySharedPreferences.setStringValue(context, "AuthToken", reply.get("authToken").asString)
        MySharedPreferences.setStringValue(context, "MSISDN", msisdn)
        MySharedPreferences.setStringValue(context, "UserId", sip.get("id").asString)
        MySharedPreferences.setStringValue(context, "UserLoginId", sip.get("login_id").asString)
        MySharedPreferences.setStringValue(context, "UserPassword", sip.get("password").asString)
        MySharedPreferences.setStringValue(context, "ServerAddress", sip.get("server_address").asString)
        MySharedPreferences.setStringValue(context, "ServerPort", sip.get("server_port").asString)
        MySharedPreferences.setStringValue(context, "Transport", sip.get("transport").asString)
        MySharedPreferences.setIntegerValue(context, "ActivityStatus", 4)
        MySharedPreferences.setBooleanValue(context, "IsUserLoggedIn", false)
        return reply
    }
}
