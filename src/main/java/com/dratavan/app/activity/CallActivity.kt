/*
 * Runs the screen for one outgoing call. It reads the callee from the launching intent, formats
 * the number and asks the call engine to dial by broadcast. It then follows the call through
 * status broadcasts that arrive on the same action. Every user command (mute, speaker, hold,
 * Bluetooth routing, hang-up) goes out through sendBroadcastToPortSip on one reused intent. The
 * receiver, registered in onResume, drives the status text, the foreground CallService, the
 * chronometer and the session id. On Disconnected., endCall saves the recent call and a CDR once,
 * guarded by the inserted flag, then stops the service and finishes.
 */
package com.dratavan.app.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dratavan.app.R
import com.dratavan.app.databinding.ActivityCallBinding
import com.dratavan.app.models.RecentCall
import com.dratavan.app.portsip.service.CallService
import com.dratavan.app.repositories.ProfileRepository
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.retrofit.RetrofitInterface
import com.dratavan.app.usage.App
import com.dratavan.app.usage.CountryFlags
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.utils.Utils
import com.dratavan.app.viewmodels.CallScreenViewModel
import com.dratavan.app.viewmodels.RecentCallViewModel
import com.squareup.picasso.Picasso

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.ReplaceWith

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The click handlers, the LiveData observers, the sensor listener and the receiver all run on the
 * main thread, so the plain fields below are shared without locking.
 */
class CallActivity : AppCompatActivity() {

    companion object {
        const val TAG = "CallActivity"
    }

    /**
     * Assigned only in makeCall after formatting. onResume reads it inside a try, so if makeCall
     * failed before assigning it, that read throws and the exception is swallowed there.
     */
    private lateinit var callTo: String
    private lateinit var binding: ActivityCallBinding
    private var isBluetoothOption: Boolean = false
    private lateinit var usageFunction: UsageFunction
    private lateinit var callScreenViewModel: CallScreenViewModel
    private lateinit var profileRepository: ProfileRepository
    private var dp: String? = null
    private var number: String? = null
    private var name: String? = null
    /**
     * Recent-call record built in setComponentsValues. endCall, Failed or CallBusy fill in its
     * time, duration and status before it is inserted.
     */
    private var obj: RecentCall? = null
    /**
     * Set only by the Connected. status and never cleared. endCall uses it to choose between a
     * real duration with analytics events and a zero duration.
     */
    private var isCallConnected = false
    /**
     * Only endCall writes it, so it stays 0 while the call is up, and each Connected. then starts
     * the chronometer from the current time.
     */
    private var pauseOffset: Long = 0
    private var countryNameCode: String? = null
    private var isHold = false
    private var isSpeaker = false
    private var isMute = false
    private var isDisconnectButtonClicked = false
    private var isBluetoothConnected: Boolean = false
    /**
     * Also set only by Connected.; endCall uses it to gate the success counter and the CDR upload.
     */
    private var isCallConnectedOnce = false

    private lateinit var mNotifyManager: NotificationManager
    /**
     * True once the recent-call record is saved, so endCall does not save it a second time.
     */
    private var inserted = false
    private var fabCallDisconnectInner: FloatingActionButton? = null


    //Proximity Sensor
    private var myProximitySensor: Sensor? = null
    private var mySensorManager: SensorManager? = null

    //Power Manager Lock
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Default used when handlePowerLock cannot read the PowerManager field by reflection;
     * otherwise that field's value replaces it.
     */
    private var proximityWakeLockFlag = 32

    /**
     * Formatted in makeCall; the Ringing… and Connected. branches pass it with !! to the analytics
     * events.
     */
    private var formattedNumber: String? = ""

    private val channelID = "PortSipService"
    private val callChannelID = "Call Channel"
    private var mNotificationManager: NotificationManager? = null

    private var contactId: String = ""
    private var contactNumber: String = ""

    /**
     * Set only in the Connected. branch. endCall reads it only when isCallConnectedOnce is true,
     * and that flag is set earlier in the same branch.
     */
    private lateinit var startTimeInUTCFormat : String
    private lateinit var endTimeInUTCFormat : String

    private lateinit var application : App

    private val tag = "CallActivity"


    private var viewModel: RecentCallViewModel? = null

    /**
     * One Intent reused for every broadcast to the call engine. Each send overwrites its extras,
     * and the Failed branch depends on the action left here by an earlier sendBroadcastToPortSip
     * call.
     */
    private val intentDial = Intent()

    /**
     * Starts at 0 and is replaced from the MessageValueDetail extra of Calling…, Ringing…,
     * Connected. and Disconnected. It becomes null if such an intent carries no extras, which is
     * why every send uses ?: 0.
     */
    var callSessionID: Long? = 0

    /**
     * Builds a context whose resources use the given language and also changes the JVM default
     * locale. Layout direction comes from Locale.ENGLISH, so it is left-to-right whatever language
     * is chosen.
     */
    private fun setAppLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(Locale.ENGLISH)
        return context.createConfigurationContext(config)
    }

    /**
     * Uses the language of the first system locale, or "en" when there is none, before any
     * resources of this activity are loaded.
     */
    override fun attachBaseContext(newBase: Context?) {
        val language =
            ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language ?: "en"
        super.attachBaseContext(ContextWrapper(setAppLocale(newBase!!, language)))
    }


    /**
     * Order matters here. countryNameCode and binding must exist before initializeComponents,
     * because that call fills the views, parses the number against the saved region and already
     * broadcasts the dial request. setContentView comes last, after the views are filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate and before any content is set, since window features
        // cannot be changed after that.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)


        notificationChannel()
        mNotifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears a notification posted under id 0. The call notification is removed separately,
        // under id 200, by removeNotification.
        mNotifyManager.cancel(0)


        handlePowerLock()

        //instance initialization
        application = applicationContext as App
        Toast.makeText(this,TAG,Toast.LENGTH_SHORT).show()

        // Scoped to this activity, so the recent-call inserts go through a ViewModel that lives as
        // long as the screen.
        viewModel = ViewModelProvider(this).get(RecentCallViewModel::class.java)
        countryNameCode = MySharedPreferences.getStringValue(this,"CountryNameCode","")
        profileRepository = ProfileRepository(this)

        //view binding
        binding = ActivityCallBinding.inflate(layoutInflater)
        callScreenViewModel = CallScreenViewModel(application)

        //components handling methods
        initializeComponents()
        // Only looks the sensor up; the listener is registered in onResume and removed in onPause
        // and onDestroy.
        handleSensor()

        setContentView(binding.root)

    }

    /***
     * Increase the notification streak when the last call is more than 24 hours old
     */
    private fun scheduleNextNotificationTimeAndDate() {
        val notificationStreakDay = MySharedPreferences.getIntegerValue(this, "NotificationStreakDay", 0)
        val lastCallTime = MySharedPreferences.getStringValue(this, "LastCallTime", null)
        // Nothing happens when LastCallTime was never stored, because this method only advances an
        // existing timestamp. When Utils.isMoreThan24Hours reports true for the stored time, a
        // streak of 3 becomes 4 and LastCallTime is reset to the current formatted time; otherwise
        // both stay as they are.
        if (lastCallTime != null && lastCallTime.isNotEmpty()){
            val currentCallTime = Utils.isMoreThan24Hours(lastCallTime)
            Log.d("Response", "currentCallTime : "+currentCallTime)
            if (currentCallTime){
                MySharedPreferences.setIntegerValue(this, "NotificationStreakDay", notificationStreakDay+1)
                MySharedPreferences.setStringValue(this,"LastCallTime",Utils.getCurrentTimeFormatted())
            }
        }
    }


    /***
     * handle proximity sensor lock
     */
    private fun handlePowerLock() {
        // getInt(null) works because the field is static. Any failure, including a missing field,
        // is swallowed and the default flag is kept.
        try {
            val field = PowerManager::class.java.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK")
            proximityWakeLockFlag = field.getInt(null)
        } catch (ignored: Throwable) {

        }
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // The lock is only created here, tagged with the class name; the proximity listener
        // acquires and releases it.
        wakeLock = powerManager.newWakeLock(proximityWakeLockFlag, localClassName)
    }

    /***
     * handle sensor manager
     */
    private fun handleSensor() {
        // getDefaultSensor gives null on devices without a proximity sensor; onResume checks for
        // that and shows a toast instead of registering.
        mySensorManager = getSystemService(SENSOR_SERVICE) as SensorManager?
        myProximitySensor = mySensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }

    /***
     * initialize components
     */
    private fun initializeComponents() {

        // Must exist before setComponentsValues, which uses it for the time zone, the flag emoji
        // and, later, the E.164 conversion in endCall.
        usageFunction = UsageFunction(this)
        setComponentsValues()

        try {
            // The debounce means a double tap within 1200 ms sends only one hang-up. The screen
            // itself closes later, when a Disconnected. status reaches the receiver and runs
            // endCall.
            clickWithDebounce(binding.fabDisconnectCall) {
                application.setCallActive(false)
                sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, "")
                isDisconnectButtonClicked = true
            }
        } catch (_: Exception){}

        binding.imgMicBtn.setOnClickListener {
            // Posted to the main looper, so the toggle runs after the current click dispatch has
            // returned.
            Handler(Looper.getMainLooper()).post{
                changeMicOption()
            }
        }

        binding.imgSpeakerBtn.setOnClickListener {
            Handler(Looper.getMainLooper()).post{
                changeSpeakerOption()
            }
        }

        binding.imgHoldBtn.setOnClickListener {
            // Hold is allowed only while the displayed status equals the connected string, which
            // the Connected. and Reconnected... branches write.
            if (binding.tvCallStatus.text.toString() == getString(R.string.connected)) {
                Handler(Looper.getMainLooper()).post{
                    changeHoldOption()
                }
            }
        }

        binding.imgKeypadBtn.setOnClickListener {
            openDialPad()
        }


        (applicationContext as App).callStatusLive?.observe(this) {
            binding.tvCallStatus.text = it
        }

        // Found by id rather than through the binding. Unlike the main button, it has no debounce
        // and does not clear the app's active-call flag before broadcasting.
        fabCallDisconnectInner = binding.root.findViewById(R.id.fab_disconnect_call_inner)
        fabCallDisconnectInner?.setOnClickListener {
            sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, "")
            isDisconnectButtonClicked = true
        }
        handleBluetooth()
    }

    /***
     * toggle dial pad
     */
    private fun openDialPad() {
        try {
            // While the keypad is shown, the avatar area and the main hang-up button are hidden; a
            // second tap restores them and resets the keypad button background.
            if (binding.cutomKeyboardView.visibility == View.VISIBLE) {
                binding.llDp.visibility = View.VISIBLE
                binding.fabDisconnectCall.visibility = View.VISIBLE
                binding.cutomKeyboardView.visibility = View.GONE
                binding.imgKeypadBtn.setBackgroundResource(R.drawable.shape_normal_background)
            } else {
                binding.llDp.visibility = View.GONE
                binding.fabDisconnectCall.visibility = View.GONE
                binding.cutomKeyboardView.visibility = View.VISIBLE
                binding.imgKeypadBtn.setBackgroundResource(R.drawable.shape_button_activated_background)
            }
        } catch (_: Exception) {

        }
    }

    /***
     * handle bluetooth
     */
    private fun handleBluetooth() {
        // Check Bluetooth permission for Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and above, audio routing needs BLUETOOTH_CONNECT. If it is missing and
            // the system says a rationale should be shown, nothing is requested and
            // enableBluetoothFunctionality is not reached.
            if (ContextCompat.checkSelfPermission(
                    this@CallActivity,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                enableBluetoothFunctionality()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                // Request the permission
                requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }
        } else {
            // No need for Bluetooth permission for devices below Android 12
            enableBluetoothFunctionality()
        }
    }

    // Register for permission request
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission granted, enable Bluetooth functionality
            enableBluetoothFunctionality()
        }
    }

    // Function to enable Bluetooth functionality when permission is granted
    private fun enableBluetoothFunctionality() {
        (applicationContext as App).isBluetoothHeadsetIsConnected()?.observe(this@CallActivity){ isAvailable ->
            Log.d("Response","isAvailable : $isAvailable")
            // Each true emission installs the click listener and calls
            // changeBluetoothConnectivity, which flips the current option. With isBluetoothOption
            // false, as after a headset was lost, this switches audio to the headset.
            if (isAvailable){
                isBluetoothConnected = true
                binding.imgCommunicationOption.visibility = View.VISIBLE
                binding.imgCommunicationOption.setOnClickListener {
                    changeBluetoothConnectivity()
                }
                changeBluetoothConnectivity()

            } else{
                // Losing the headset resets both flags, so the next true emission starts again
                // from the off state.
                isBluetoothConnected = false
                isBluetoothOption = false
                binding.imgCommunicationOption.visibility = View.GONE
            }
        }
    }

    /***
     * Change Bluetooth Connectivity
     */
    private fun changeBluetoothConnectivity(){
        // Does nothing unless a headset is reported. The flag, the broadcast and the button
        // background all change inside the posted block, not at the moment of the call.
        if (isBluetoothConnected){
            if (isBluetoothOption){
                Handler(Looper.getMainLooper()).post{
                    isBluetoothOption = false
                    sendBroadcastToPortSip("TurnOffBluetooth", callSessionID ?: 0, "")
                    binding.imgCommunicationOption.setBackgroundResource(R.drawable.shape_normal_background)
                }

            } else{
                Handler(Looper.getMainLooper()).post{
                    isBluetoothOption = true
                    sendBroadcastToPortSip("TurnOnBluetooth", callSessionID ?: 0, "")
                    binding.imgCommunicationOption.setBackgroundResource(R.drawable.shape_button_activated_background)
                    // Turning Bluetooth on clears the speaker flag and button, and
                    // changeSpeakerOption does the reverse, so at most one of the two shows as
                    // active.
                    isSpeaker = false
                    binding.imgSpeakerBtn.setBackgroundResource(R.drawable.shape_normal_background)
                }
            }
        }
    }

    /***
     * set components values
     */
    private fun setComponentsValues() {
        try {
            val intent = intent
            obj = RecentCall()
            // A missing callerId extra becomes "0"; a non-numeric one throws
            // NumberFormatException, which is handled below.
            val callerId = Integer.parseInt(intent.getStringExtra("callerId") ?: "0")
            obj!!.callerId = callerId
            contactId = callerId.toString()
            name = intent.getStringExtra("name")
            obj?.name = name
            number = intent.getStringExtra("number")
            obj?.contactNumber = number
            dp = intent.getStringExtra("dp")
            obj?.img = dp
            binding.tvName.text = name
            binding.tvNumber.text = obj?.contactNumber

        } catch (e: NumberFormatException) {
            Log.d(tag, "" + e.message)
            Toast.makeText(this, R.string.error_occurred, Toast.LENGTH_SHORT).show()
            removeNotification()
            // finish only marks the activity to close. The method still runs the steps below,
            // including makeCall.
            finish()
        }
        try {
            // Any failure in the time zone lookup leaves tvLocalTime as laid out.
            val callerTimeZone = usageFunction.getTimeZoneOfNumber(obj?.contactNumber)
            val callerDateTime = usageFunction.getRequiredFormatDateOfGivenTimeZone(callerTimeZone)
            binding.tvLocalTime.text = getString(R.string.local_time) + ": " + callerDateTime
        } catch (_: Exception) {
        }

        try {
            // getCountryCode also writes the country name into tvState. A null region makes the !!
            // throw, and the catch then shows the fallback emoji.
            val callerCountryCodeName = getCountryCode(obj?.contactNumber)
            val countryFlag = CountryFlags.getCountryFlagByCountryCode(callerCountryCodeName!!)
            if (countryFlag!!.isNotEmpty()) {
                binding.imgFlag.text = countryFlag
            } else {
                // Same fallback code point as the catch branch, used when the flag lookup gives an
                // empty string.
                binding.imgFlag.text = usageFunction.getEmojiByUnicode(127987)
            }
        } catch (_: java.lang.Exception) {
            binding.imgFlag.text = usageFunction.getEmojiByUnicode(127987)
        }

        makeCall()
    }

    /***
     * Change Mic Option
     */
    private fun changeMicOption() {
        try {
            // isMute is the only record of mute state. It flips after each broadcast and no reply
            // ever confirms it.
            if (!isMute) {
                binding.imgMicBtn.setBackgroundResource(R.drawable.shape_button_activated_background)
                sendBroadcastToPortSip("MessageTypeCallMute", callSessionID ?: 0, "")
                isMute = true
            } else {
                sendBroadcastToPortSip("MessageTypeCallUnMute", callSessionID ?: 0, "")
                binding.imgMicBtn.setBackgroundResource(R.drawable.shape_normal_background)
                isMute = false
            }
        } catch (_: Exception) {}
    }

    /***
     * Change Speaker Option
     */
    private fun changeSpeakerOption() {
        try {
            // Turning the speaker on also clears the Bluetooth option and button, but only
            // locally; no Bluetooth-off command is broadcast.
            if (!isSpeaker) {
                isSpeaker = true
                if (isBluetoothOption){
                    isBluetoothOption = false
                    binding.imgCommunicationOption.setBackgroundResource(R.drawable.shape_normal_background)
                }
                sendBroadcastToPortSip("MessageTypeCallOnSpeaker", callSessionID ?: 0, "")
                binding.imgSpeakerBtn.setBackgroundResource(R.drawable.shape_button_activated_background)
            } else {
                isSpeaker = false
                sendBroadcastToPortSip("MessageTypeCallOffSpeaker", callSessionID ?: 0, "")
                binding.imgSpeakerBtn.setBackgroundResource(R.drawable.shape_normal_background)
            }
            sendBroadcast(intent)
        } catch (_: Exception) {}
    }

    /***
     * Change Hold Option
     */
    private fun changeHoldOption() {
        try {
            // The receiver also sets isHold from MessageTypeCallHold and MessageTypeCallUnHold
            // statuses, but it touches only the flag, not the button or tvCallHoldStatus.
            if (isHold) {
                sendBroadcastToPortSip("MessageTypeCallUnHold", callSessionID ?: 0, "")
                binding.imgHoldBtn.setBackgroundResource(R.drawable.shape_normal_background)
                binding.tvCallHoldStatus.visibility = View.GONE
                isHold = false
            } else {
                sendBroadcastToPortSip("MessageTypeCallHold", callSessionID ?: 0, "")
                binding.imgHoldBtn.setBackgroundResource(R.drawable.shape_button_activated_background)
                binding.tvCallHoldStatus.visibility = View.VISIBLE
                isHold = true
            }
        } catch (_: Exception) {
        }
    }

    /***
     * start dialing
     */
    private fun makeCall() {
        // formatPhoneNumber returns E.164 text or, when parsing fails, the raw input. That is why
        // spaces are stripped next, or hyphens when there are no spaces.
        try {
            setContactImage()
            formattedNumber = formatPhoneNumber(number)
            if (formattedNumber!!.contains(" ")) {
                formattedNumber = formattedNumber?.replace(" ".toRegex(), "")
            } else if (formattedNumber!!.contains("-")) {
                formattedNumber = formattedNumber?.replace("-".toRegex(), "")
            }
            MySharedPreferences.setStringValue(this, "LastDialedNumber", formattedNumber)
            callTo = formattedNumber.toString()
            // An empty result, for example when the number extra is missing, shows a toast and
            // closes the screen without sending a dial request.
            if (callTo.isEmpty()) {
                Toast.makeText(this, R.string.number_is_not_correct, Toast.LENGTH_SHORT).show()
                finish()
            } else{
               contactNumber = callTo
               // The leading plus of an E.164 result is dropped: "+15551234567" goes out as
               // "15551234567", and unparsed text without a plus goes out whole. callSessionID is
               // still 0 here; an id arrives later with the Calling…, Ringing… or Connected. status.
               sendBroadcastToPortSip("Calling\u2026",callSessionID ?: 0,callTo.removePrefix("+"))
            }
        } catch (e: Exception) {
            Log.d(tag, e.message.toString())
        }
    }

    private fun removeNotification() {
        mNotifyManager.cancel(200)
    }

    /***
     * on destroy method of activity
     */
    override fun onDestroy() {
        // If the call is still marked active, for example when the screen is destroyed without a
        // Disconnected. status, a hang-up is broadcast and the service is stopped.
        // unregisterReceiver runs last because it throws when endCall has already unregistered,
        // and the catch then skips nothing.
        super.onDestroy()
        try {
            if (application.isCallActive()){
                sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, "")
                stopService()
                removeNotification()
            }
            mySensorManager?.unregisterListener(proximitySensorEventListener)
            (applicationContext as App).setCallActive(false)
            // Released only if held, since releasing an unheld wake lock throws.
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            Log.d(tag, e.message.toString())
        }

    }

    /***
     * set contact image
     */
    private fun setContactImage() {
        // With a picture URL, Picasso loads it, fitted, into imgDp. Otherwise two letters go into
        // tvNoImage.
        if (dp != null && dp!!.isNotEmpty()) {
            binding.tvNoImage.visibility = View.GONE
            binding.imgDp.visibility = View.VISIBLE
            Picasso.get()
                .load(dp)
                .fit()
                .into(binding.imgDp)
        } else {
            var tvName: String
            try {
                // Examples: "+49 30" gives "+4", "jane doe" gives "J" + "D" = "JD", and "jane"
                // gives "JA". An empty or one-letter name throws; the catch then shows the first
                // two characters of the number, or leaves the text unchanged when that also fails.
                tvName = if (obj!!.name!!.startsWith("+")) {
                    obj!!.name!![0].toString() + obj!!.name!![1].toString()
                } else {
                    obj!!.name!![0].toString() +
                            if (obj!!.name!!.contains(" ")) {
                                obj!!.name!![obj!!.name!!.indexOf(" ") + 1].toString()

                            } else {
                                obj!!.name!![1].toString()
                            }
                }
                tvName = tvName.uppercase(Locale.ROOT)

                binding.tvNoImage.text = tvName

            } catch (_: Exception) {
                try {
                    binding.tvNoImage.text = obj?.contactNumber?.substring(0, 2)
                } catch (_: Exception) {

                }
            }
            binding.tvNoImage.visibility = View.VISIBLE
            binding.imgDp.visibility = View.GONE
        }
    }



    /**
     * handle the end of the call: save the recent call and CDR, then stop the service
     */
    private fun endCall() {

        // AutoTopUp counts as on when never set, so by default every call end asks the server for
        // the balance.
        if (MySharedPreferences.getBooleanValue(this,"AutoTopUp",true)){
            checkBalanceFromServerApiCall()
        }
        (applicationContext as App).setCallActive(false)

        Log.d(tag, "isCallActive = "+(applicationContext as App).isCallActive())

        binding.chronometerCallDuration.stop()
        // Both values are the milliseconds since the chronometer base. Without a Connected. status
        // this class never set the base, and duration is then used only behind the connected
        // checks.
        pauseOffset = SystemClock.elapsedRealtime() - binding.chronometerCallDuration.base
        val duration = SystemClock.elapsedRealtime() - binding.chronometerCallDuration.base
        val databaseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val lastCallTime: String
        // lastCall and callStatus are the same in both branches. Only callDuration differs: the
        // elapsed milliseconds as text, or "0".
        if (isCallConnected){
            lastCallTime = databaseFormat.format(Date())
            obj?.lastCall = lastCallTime
            obj?.callDuration = duration.toString()
            obj?.callStatus = "1"

            try {
                // A missing balance counts as "0". DecimalFormat("##.##") drops needless decimals,
                // so 7.0 becomes "7" and 12.5 stays "12.5". Any parse or tracking failure skips
                // both events without a message.
                val balance =
                    (((application.userBalanceMutableLiveData.value
                        ?: "0").toDouble())).toString()
                val balanceDecimal = DecimalFormat("##.##").format(balance.toDouble())
                (applicationContext as App).getAppEventTracking().setBalanceProperty(balanceDecimal)
                (applicationContext as App).getAppEventTracking().callDisconnectedEvent(obj?.contactNumber?: "Error",callDurationFormat(duration))
            }
            catch (_: Exception){

            }

        }else{
            lastCallTime = databaseFormat.format(Date())
            obj?.lastCall = lastCallTime
            obj?.callDuration = "0"
            obj?.callStatus = "1"
        }
        try {
            // Disables the hang-up button, then pauses the main thread for one second before
            // saving.
            binding.fabDisconnectCall.isClickable = false
            binding.fabDisconnectCall.isFocusable = false
            Thread.sleep(1000)
        } catch (_: Exception) {
        }

        // Keeps a second Disconnected. status from inserting the same call twice.
        if (!inserted) {

            // 180000 ms is three minutes. Only calls that reached Connected. and lasted at least
            // that long raise SuccessfulCallsCount, so 3:05 counts and 2:59 does not.
            if (isCallConnectedOnce && duration >= 180000){
                val successfulCallsCount = MySharedPreferences.getIntegerValue(this,"SuccessfulCallsCount",0) + 1
                MySharedPreferences.setIntegerValue(this,"SuccessfulCallsCount",successfulCallsCount)
            }


            if (isCallConnectedOnce){
                // The end time uses the same GMT pattern as the start time. UsageFunction converts
                // the number to E.164 before both go to saveCDR.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                endTimeInUTCFormat = dateFormat.format(Date())

                val phoneNumber = obj?.contactNumber?:""
                val formatInE164Format = usageFunction.changeNumberIntoE164Format(phoneNumber)
                callScreenViewModel.saveCDR(formatInE164Format,startTimeInUTCFormat,endTimeInUTCFormat)
            }



            obj?.let { viewModel?.insertInRecentCall(it) }

            inserted = true
        }



        isDisconnectButtonClicked = true
        // After this, the unregisterReceiver in onDestroy throws, and the catch there handles it.
        unregisterReceiver(broadcastReceiver)
        stopService()
        finish()
        removeNotification()
    }


    //broadcast a call command to PortSip
    private fun sendBroadcastToPortSip(portSipCallStatus: String, callSessionID: Long, callNumber: String) {
        // setPackage limits delivery to this app. This activity's own receiver listens on the same
        // action, so it also receives these sends.
        intentDial.action = "PortSip.AndroidSample.Test.CallStatusChagnge"
        intentDial.setPackage(packageName)
        intentDial.putExtra("CALL_STATUS", portSipCallStatus)
        intentDial.putExtra("MessageValueDetail", callSessionID)
        intentDial.putExtra("MessageValueDetails2", callNumber)
        sendBroadcast(intentDial)
    }

    //format call duration as hh:mm:ss
    private fun callDurationFormat(duration: Long): String{

        // Example: 3725000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so
        // "01:02:05". Hours do not wrap, so 25 hours prints as "25:00:00".
        val callDuration = java.lang.String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(duration),
            TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    duration
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(duration)
            )
        )
        return callDuration
    }

    /**
     *
     * register receiver
     *
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerMyReceiver() {
        // Called from onResume right after an unregister, so only one registration of this
        // receiver exists at a time.
        Log.d(tag, "Call broadcast started")

        val intentFilter = IntentFilter()
        intentFilter.addAction("PortSip.AndroidSample.Test.REGIEST")
        intentFilter.addAction("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.AudioDeviceUpdate")
        intentFilter.addAction("PortSip.AndroidSample.Test.TrnsType")
        // onReceive acts only on CallStatusChagnge and RegisterStatusChagnge; intents with the
        // other actions pass through without effect.
        intentFilter.addAction("com.dratavan.app.ACTION_TYPE_BALANCE")

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
        registerReceiver(
            broadcastReceiver,
            intentFilter,
            RECEIVER_NOT_EXPORTED
        )

        Log.d(tag, "Broadcast completed")
    }

    /**
     * on Back press
     */
    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java", ReplaceWith("moveTaskToBack(true)"))
    override fun onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the call and this screen
        // keep running.
        moveTaskToBack(true)
    }

    /**
     * on resume of activity
     */
    override fun onResume() {
        super.onResume()
        if (myProximitySensor == null) {
            Toast.makeText(this@CallActivity, R.string.sensor_is_not_available, Toast.LENGTH_SHORT)
                .show()
        } else mySensorManager?.registerListener(
            proximitySensorEventListener,
            myProximitySensor, SensorManager.SENSOR_DELAY_NORMAL
        )
        try {
            // Unregistering first stops repeated resumes from stacking registrations. On the first
            // resume nothing is registered yet, so the IllegalArgumentException is expected.
            unregisterReceiver(broadcastReceiver)
        } catch (_: IllegalArgumentException) {
        }
        registerMyReceiver()
        try {
            // If either CALL_PHONE or RECORD_AUDIO is not granted, a hang-up is broadcast for the
            // current session.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, callTo.removePrefix("+"))
            }
        } catch (_: Exception) {
        }


    }

    /**
     * on pause of activity
     */
    override fun onPause() {
        super.onPause()
        // The sensor is not needed while the screen is hidden; onResume registers it again.
        mySensorManager?.unregisterListener(proximitySensorEventListener)
    }


    /***
     * proximity sensor event listener
     */
    private var proximitySensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

        // The reading is truncated to Int, so any distance below 1, such as 0.5, counts as near,
        // and 5.0 counts as far. Near sets brightness 0 and takes the wake lock; far sets -1,
        // which returns brightness to the user's setting, and drops the lock.
        override fun onSensorChanged(event: SensorEvent) {
            val params = window.attributes
            if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                val distance = event.values[0]
                if (distance.toInt() == 0) {
                    params.flags = params.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    params.screenBrightness = 0.0f

                    window.attributes = params

                    //turn the screen off
                    if (!wakeLock!!.isHeld) {
                        // A timed acquire of 600000 ms, ten minutes, so the lock ends by itself if
                        // no far reading arrives.
                        wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
                    }
                } else {
                    params.flags = params.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    params.screenBrightness = -1.0f
                    window.attributes = params

                    //turn the screen back on
                    if (wakeLock!!.isHeld) {
                        wakeLock?.release()
                    }
                }
            }
        }
    }

    /***
     *
     * receive call and register status broadcasts
     *
     */

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {

            Log.d(tag, "onReceive called of broadcast in CallActivity")

            val action = intent?.action
            if ("PortSip.AndroidSample.Test.CallStatusChagnge" == action) {

                when (intent?.getStringExtra("CALL_STATUS")) {

                    "Connecting\u2026" -> {
                        binding.tvCallStatus.text = getString(R.string.connecting)
                    }

                    "Calling\u2026" -> {
                        // Starts or updates the foreground CallService with the localized status
                        // and marks the call active for the whole app.
                        startService(getString(R.string.calling),name)
                        (applicationContext as App).setCallActive(true)

                        binding.tvCallStatus.text = getString(R.string.calling)
                        // Bundle.getLong gives 0 when the key is absent; a null extras bundle
                        // makes callSessionID null instead.
                        callSessionID = intent?.extras?.getLong("MessageValueDetail")
                    }

                    "Ringing\u2026" -> {
                        startService(getString(R.string.ringing),name)
                        (applicationContext as App).setCallActive(true)
                        (applicationContext as App).getAppEventTracking().callRingingEvent(formattedNumber!!)

                        binding.tvCallStatus.text = getString(R.string.ringing)
                        callSessionID = intent?.extras?.getLong("MessageValueDetail")
                    }

                    "Connected." -> {
                        isCallConnectedOnce = true
                        startService(getString(R.string.connected),name)
                        callSessionID = intent?.extras?.getLong("MessageValueDetail")
                        binding.animationView.visibility = View.GONE
                        (applicationContext as App).getAppEventTracking().callConnectedEvent(formattedNumber!!)

                        isCallConnected = true
                        (applicationContext as App).setCallActive(true)
                        binding.tvCallStatus.visibility = View.VISIBLE
                        binding.tvCallStatus.text = getString(R.string.connected)

                        // While pauseOffset is 0 the base is set to now. Otherwise the base is
                        // moved forward by the time elapsed since pauseOffset.
                        if (pauseOffset == 0.toLong()) {
                            binding.chronometerCallDuration.base = SystemClock.elapsedRealtime()

                        } else {
                            val resumeOffset = SystemClock.elapsedRealtime() - pauseOffset
                            binding.chronometerCallDuration.base =
                                binding.chronometerCallDuration.base + resumeOffset
                        }
                        binding.chronometerCallDuration.start()
                        binding.chronometerCallDuration.visibility = View.VISIBLE

                        //for call end cdr date and time
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                        // Saved in GMT so that saveCDR in endCall gets start and end times in the
                        // same zone and format.
                        startTimeInUTCFormat =  dateFormat.format(Date())

                        // Runs on every Connected., so each connection can advance the streak once
                        // the stored time qualifies.
                        scheduleNextNotificationTimeAndDate()

                    }

                    "Failed" -> {
                        Log.d(tag, "Call Status Failed")
                        val lastCallTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                        obj?.lastCall = lastCallTime
                        obj?.callDuration = "0"
                        obj?.callStatus = "1"


                        // Saved directly; the inserted flag then keeps endCall from saving it again.
                        obj?.let { viewModel?.insertInRecentCall(it) }
                        inserted = true

                        (applicationContext as App).setCallActive(false)

                        try {
                            binding.fabDisconnectCall.isClickable = false
                            binding.fabDisconnectCall.isFocusable = false
                            Thread.sleep(1000)
                        } catch (_: Exception) {
                        }


                        // Only the package and extras are set here. The action stays as an earlier
                        // sendBroadcastToPortSip call set it, and MessageValueDetails2 keeps its
                        // last value.
                        intentDial.setPackage(packageName)
                        intentDial.putExtra("CALL_STATUS", "Disconnected.")
                        intentDial.putExtra("MessageValueDetail", callSessionID)
                        sendBroadcast(intentDial)

                        stopService()
                        removeNotification()
                        finish()
                    }

                    "CallBusy" -> {

                        // Unlike Failed, this branch leaves inserted unset and sends no hang-up
                        // broadcast before closing.
                        val lastCallTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                        obj?.lastCall = lastCallTime
                        obj?.callDuration = "0"
                        obj?.callStatus = "1"

                        obj?.let { viewModel?.insertInRecentCall(it) }


                        (applicationContext as App).setCallActive(false)
                        try {
                            binding.fabDisconnectCall.isClickable = false
                            binding.fabDisconnectCall.isFocusable = false
                            Thread.sleep(1000)
                        } catch (_: Exception) {
                        }
                        stopService()
                        removeNotification()
                        finish()
                    }

                    "Disconnected." -> {
                        // endCallApi is asked first, then the session id is refreshed from the
                        // intent before endCall saves the record and closes.
                        callScreenViewModel.endCallApi()
                        callSessionID = intent?.extras?.getLong("MessageValueDetail")
                        endCall()
                    }

                    "Reconnecting\u2026" -> {
                        binding.tvCallStatus.text = getString(R.string.reconnecting)
                    }

                    "Reconnected..." -> {
                        // Matched literally with three periods, unlike the ellipsis character used
                        // in the other statuses.
                        binding.tvCallStatus.text = getString(R.string.connected)
                    }

                    "MessageTypeCallHold" -> {
                        // Only the flag changes here, so the next local hold toggle starts from
                        // the state the engine reported.
                        isHold = true
                    }

                    "MessageTypeCallUnHold" -> {
                        isHold = false
                    }
                }
            } else if ("PortSip.AndroidSample.Test.RegisterStatusChagnge" == action) {
                // Forwards only these two register statuses to the app-wide LiveData; any other
                // value is ignored.
                when (intent?.getStringExtra("RegisterStatus")) {
                    "Connecting\u2026" -> {
                        (applicationContext as App).getSipStatusMutableLiveData()
                            .setValue("Connecting\u2026")
                    }

                    "Connected." -> {
                        (applicationContext as App).getSipStatusMutableLiveData()
                            .setValue("Connected.")
                    }
                }
            }
        }

    }

    /***
     *
     * check balance from server after call end
     *
     */
    private fun checkBalanceFromServerApiCall() {
        // The token is sent as a Bearer header. If RetrofitClient has no instance, no call is
        // made.
        val authToken = MySharedPreferences.getStringValue(this, "AuthToken", "")
        val retrofitInstance : RetrofitInterface? = RetrofitClient.getInstance()?.api
        val call = (retrofitInstance?.afterEndCallApi(
            "Bearer $authToken")
                )

        // The request runs asynchronously. The callbacks only log the status code or the error;
        // the response body is not read.
        call?.enqueue(balanceCallback())


    }

    /**
     * Generic so it fits whatever response type afterEndCallApi declares.
     */
    private fun <T> balanceCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            Log.d(tag, "afterEndCallApi : " + response.code())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Log.d(tag, t.message.toString())
        }
    }

    /**
     * format mobile number to E164
     */
    @SuppressLint("SetTextI18n")
    private fun formatPhoneNumber(phoneNumber: String?): String {
        // The region comes from getCountryCode, which parses the same number against
        // countryNameCode. A number starting with "+" ignores the region. For example, "+44 20
        // 7946 0000" becomes "+442079460000". On failure the raw text, or "" for null, is
        // returned.
        return try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val phoneNumberTrial = phoneNumberUtil.parse(
                phoneNumber,
                getCountryCode(phoneNumber)
            )
            phoneNumberUtil.format(phoneNumberTrial, PhoneNumberUtil.PhoneNumberFormat.E164)

        } catch (e: NumberParseException) {
            e.printStackTrace()
            phoneNumber ?: ""
        }
    }


    /**
     * get country code
     */
    @SuppressLint("SetTextI18n")
    private fun getCountryCode(mobileNo: String?): String? {
        val countryIso: String?
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        try {
            // Returns the ISO region, such as "GB" for a +44 number, and writes its display name
            // to tvState. When the region is null, the display name of the saved CountryNameCode
            // is shown instead.
            val phoneNumber = phoneNumberUtil.parse(mobileNo, countryNameCode)
            countryIso = phoneNumberUtil.getRegionCodeForNumber(phoneNumber)

            //set country name textbox
            try {
                binding.tvState.text = if (countryIso!=null) Locale("", countryIso).displayCountry else Locale("", MySharedPreferences.getStringValue(this,"CountryNameCode","")!!).displayCountry
            }catch (_:Exception){
                binding.tvState.text = MySharedPreferences.getStringValue(this,"CountryName","")
            }

        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            // On parse failure a fixed text, not a region code, is returned, and formatPhoneNumber
            // passes it on as the region.
            return "Country not found!"
        }
        return countryIso
    }

    /**
     * Each call installs its own listener object, so every view keeps its own lastClickTime.
     */
    private fun clickWithDebounce(view: View, debounceTime: Long = 1200L, action: () -> Unit) = view.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // ignore clicks that come within the debounce time
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            action()
            // The time is stamped after the action runs. Example: with a click accepted at 50000
            // ms, a tap at 50800 is ignored and one at 51300 runs.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })

    private fun notificationChannel() {
        try {

            mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from Android 8. A default-importance channel and a
            // high-importance call channel are both created under the app name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channelID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(true)
                val notificationChannel2 = NotificationChannel(
                    callChannelID,getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH
                )
                mNotificationManager?.createNotificationChannel(notificationChannel)
                mNotificationManager?.createNotificationChannel(notificationChannel2)

            }
        } catch (e: Exception) {
            Log.d(tag, e.message.toString())
        }
    }

    /**
     *
     * Start and stop service
     *
     */
    private fun startService(callStatus: String, name: String?) {
        // Called on each call status, so CallService gets a new intent with the current text and
        // name every time. On Android 8 and above this uses startForegroundService, which requires
        // the service to enter the foreground soon after.
        try {
            val serviceIntent = Intent(this, CallService::class.java)
            serviceIntent.putExtra("call_status", callStatus)
            serviceIntent.putExtra("name", name)
            ContextCompat.startForegroundService(this, serviceIntent)
        } catch (e: Exception) {
            Log.d(tag, e.message.toString())
        }
    }
    /**
     * Stopping a service that is not running does nothing, so endCall, the Failed and CallBusy
     * branches and onDestroy can all call this.
     */
    private fun stopService() {
        try {
        val serviceIntent = Intent(this, CallService::class.java)
        stopService(serviceIntent)

        } catch (e: Exception) {
            Log.d(tag, e.message.toString())
        }
    }


}
