/*
 * Runs the in-call screen for an outgoing call and talks to the calling service only through
 * broadcasts on the CallStatusChagnge action. When the activity's callingVisibility turns true,
 * setup reads the caller's name, number and picture, formats the number and broadcasts "Calling…".
 * Status replies reach broadcastReceiver, which drives the status text, chronometer, foreground
 * CallService and the app-wide isCallActive flag. Mute, speaker, hold and Bluetooth buttons flip
 * local flags and broadcast matching commands carrying callSessionID. On "Disconnected." endCall
 * records the duration and call record, then clearTheFragment resets the call flags so the same
 * instance can take the next call.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.activity.PlanPaymentActivity
import com.dratavan.app.databinding.FragmentCallingBinding
import com.dratavan.app.models.CheckBalanceApiResponse
import com.dratavan.app.models.RecentCall
import com.dratavan.app.portsip.service.CallService
import com.dratavan.app.repositories.ProfileRepository
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.CountryFlags
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.addCreditDialog
import com.dratavan.app.utils.Utils
import com.dratavan.app.utils.handleNavHostVisibility
import com.dratavan.app.viewmodels.CallScreenViewModel
import com.dratavan.app.viewmodels.RecentCallViewModel
import com.squareup.picasso.Picasso

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * One instance serves many calls: isInitialized gates setup in onViewCreated and is cleared in
 * clearTheFragment, so any new per-call field must also be reset there.
 */
class CallingFragment : Fragment() {
    /**
     * Assigned during setup in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException, which the try in onDestroyView absorbs.
     */
    lateinit var application: App
    /**
     * Default region for parsing numbers written without "+", read from the "CountryNameCode"
     * preference during setup; null before that.
     */
    private var countryNameCode: String? = null
    /**
     * name, number and dp are copied from the activity's calling model by the observer in
     * onViewCreated; makeCall and setContactImage read them.
     */
    var name: String? = null
    var dp: String? = null
    var number: String? = null
    private var fabCallDisconnectInner: FloatingActionButton? = null
    /**
     * Invoked on "Calling…" with the contact's name, or with the number when obj has no name.
     */
    var setCallerName : ((String) -> Unit)? = null
    /**
     * Invoked with true when the call connects and with false in endCall.
     */
    var notifyCallStatus : ((Boolean) -> Unit)? = null
    var isInitialized=false

    /**
     * Stores the listener; a later call replaces the earlier one.
     */
    fun notifyCallStatus(mCallback: (Boolean) -> Unit) {
        notifyCallStatus = mCallback
    }

    /**
     * Stores the listener; a later call replaces the earlier one.
     */
    fun setCallerName(mCallback: (String) -> Unit) {
        setCallerName = mCallback
    }

    /**
     * Both timestamps are GMT "yyyy-MM-dd HH:mm:ss" strings; the start is set on "Connected." and
     * saveCDR reads it only when isCallConnectedOnce is true, so it is set by then.
     */
    private lateinit var endTimeInUTCFormat : String
    private lateinit var startTimeInUTCFormat : String
    /**
     * Created in initializeComponents before setComponentsValues, which needs it for the time
     * zone, emoji and E.164 conversion.
     */
    private lateinit var usageFunction : UsageFunction
    /**
     * Built directly rather than through ViewModelProvider, so each setup gets a fresh instance
     * tied to the application.
     */
    private lateinit var callScreenViewModel: CallScreenViewModel
    /**
     * The recent-call row built during the call; clearTheFragment inserts it through viewModel and
     * then sets it to null.
     */
    var obj: RecentCall? = null

    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * fragment is created; a denied permission leaves the Bluetooth button hidden.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                enableBluetoothFunctionality()
            }
        }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S); older versions enable
     * Bluetooth handling at once. When a rationale should be shown, nothing is requested and the
     * Bluetooth UI stays hidden.
     */
    private fun handleBluetooth(mainActivity: MainActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Already have the permission
                enableBluetoothFunctionality()
            } else {
                // Request the permission unless a rationale should be shown
                if (!shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                    requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                }
            }
        }else{
            enableBluetoothFunctionality()
        }
    }

    /**
     * Observes the App's headset LiveData with the activity as lifecycle owner. Each time a
     * headset is reported, the button appears and changeBluetoothConnectivity runs. Because
     * isBluetoothOption is false after a disconnect, that first toggle routes audio to the
     * headset.
     */
    private fun enableBluetoothFunctionality() {
        (activity as? MainActivity)?.let { mainActivity ->
            (mainActivity.applicationContext as App).isBluetoothHeadsetIsConnected()
                ?.observe(
                    mainActivity
                ) {
                    Log.d("Response", "isAvailable : $it")
                    // On false both flags are cleared, so the next headset starts from the off
                    // state.
                    if (it) {
                        isBluetoothConnected = true
                        binding.imgCommunicationOption.visibility = View.VISIBLE
                        binding.imgCommunicationOption.setOnClickListener {
                            changeBluetoothConnectivity()
                        }
                        changeBluetoothConnectivity()
                    } else {
                        isBluetoothConnected = false
                        isBluetoothOption = false
                        binding.imgCommunicationOption.visibility = View.GONE
                    }
                }
        }
    }

    /**
     * Does nothing without a headset. Otherwise it flips between headset and normal routing.
     * Turning the headset on also clears the speaker flag and background, since audio can only go
     * one way. The work is posted to the main looper, so the flag changes after the current
     * callback returns.
     */
    private fun changeBluetoothConnectivity() {
        if (isBluetoothConnected) {
            if (isBluetoothOption) {
                Handler(Looper.getMainLooper()).post {
                    isBluetoothOption = false
                    sendBroadcastToPortSip("TurnOffBluetooth", callSessionID ?: 0, "")
                    binding.imgCommunicationOption.setBackgroundResource(R.drawable.shape_normal_background)
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    isBluetoothOption = true
                    sendBroadcastToPortSip("TurnOnBluetooth", callSessionID ?: 0, "")
                    binding.imgCommunicationOption.setBackgroundResource(R.drawable.shape_button_activated_background)
                    isSpeaker = false
                    binding.imgSpeakerBtn.setBackgroundResource(R.drawable.shape_normal_background)
                }
            }
        }
    }

    /**
     * Call length in milliseconds saved by endCall. 0 means "Connected." starts the chronometer
     * from zero; clearTheFragment resets it to 0.
     */
    private var pauseOffset: Long = 0
    /**
     * Assigned during setup; removeNotification depends on it.
     */
    private lateinit var mNotifyManager: NotificationManager
    /**
     * channelID is created with default importance and callChannelID with high importance in
     * notificationChannel.
     */
    private val channelID = "PortSipService"
    private val callChannelID = "Call Channel"
    private var mNotificationManager: NotificationManager? = null

    lateinit var binding: FragmentCallingBinding
    /**
     * Wake lock level passed to newWakeLock; handlePowerLock overwrites it with the reflected
     * constant when the lookup succeeds.
     */
    private var field = 0x00000020
    private lateinit var profileRepository: ProfileRepository

    /**
     * Created in handlePowerLock. It is acquired while the proximity sensor reads near and
     * released on far, in clearTheFragment and in onDestroyView.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Set by makeCall from formattedNumber; onResume reads it when it sends a disconnect for
     * missing permissions.
     */
    private lateinit var callTo: String

    /**
     * E.164 form of number, or the raw input with spaces or dashes stripped; used for analytics
     * events, the "LastDialedNumber" preference and the top-up bundle.
     */
    private var formattedNumber = ""

    var contactId = ""
    private var contactNumber = ""

    private val TAG = "CallActivity"

    /**
     * A single Intent reused for every command. Its action, package and extras stay set between
     * sends, and the "Failed" branch rebroadcasts it without setting an action, so it goes out
     * with whatever the last sendBroadcastToPortSip set.
     */
    private val intentDial = Intent()

    /**
     * Updated from the MessageValueDetail extra of "Calling…", "Ringing…", "Connected." and
     * "Disconnected."; null when the intent has no extras, which is why callers pass callSessionID
     * ?: 0.
     */
    var callSessionID: Long? = 0

    /**
     * Makes endCall's counter and call-record block run once per call; clearTheFragment clears it.
     */
    private var inserted = false

    /**
     * The command is broadcast before the flag flips, so if sendBroadcastToPortSip throws
     * (requireContext on a detached fragment) the exception is swallowed and isMute and the button
     * stay as they were.
     */
    private fun changeMicOption() {
        try {
            if (!isMute) {
                sendBroadcastToPortSip("MessageTypeCallMute", callSessionID ?: 0, "")
                isMute = true
            } else {
                sendBroadcastToPortSip("MessageTypeCallUnMute", callSessionID ?: 0, "")
                isMute = false
            }
            binding.imgMicBtn.isSelected = isMute
        } catch (e: Exception) {
        }
    }

    /**
     * Turning the speaker on also clears isBluetoothOption, and both button selections are
     * refreshed from the flags. Afterwards the hosting activity's own launch intent is sent as a
     * broadcast.
     */
    private fun changeSpeakerOption() {
        try {
            if (!isSpeaker) {
                isSpeaker = true
                if (isBluetoothOption)
                    isBluetoothOption = false
                sendBroadcastToPortSip("MessageTypeCallOnSpeaker", callSessionID ?: 0, "")
            } else {
                isSpeaker = false
                sendBroadcastToPortSip("MessageTypeCallOffSpeaker", callSessionID ?: 0, "")
            }
            binding.imgCommunicationOption.isSelected = isBluetoothOption
            binding.imgSpeakerBtn.isSelected = isSpeaker
            activity?.let {
                it.sendBroadcast(it.intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only reachable while the status text equals the connected string (see the hold click
     * listener). The hold label is shown exactly while isHold is true.
     */
    private fun changeHoldOption() {
        try {
            if (isHold) {
                sendBroadcastToPortSip("MessageTypeCallUnHold", callSessionID ?: 0, "")
                binding.tvCallHoldStatus.visibility = View.GONE;
                isHold = false
            } else {
                sendBroadcastToPortSip("MessageTypeCallHold", callSessionID ?: 0, "")
                binding.tvCallHoldStatus.visibility = View.VISIBLE;
                isHold = true
            }
            binding.imgHoldBtn.isSelected = isHold
        } catch (e: Exception) {
        }
    }

    /**
     * Formats number to E.164, then strips spaces, or dashes only if there were no spaces. For
     * example, an unparsed "12 34-56" becomes "1234-56". It saves the result as the last dialed
     * number and broadcasts "Calling…". During setup this send happens before onResume registers
     * broadcastReceiver.
     */
    private fun makeCall() {
        try {
            setContactImage()
            formattedNumber = formatPhoneNumber(number)
            if (formattedNumber.contains(" "))
                formattedNumber = formattedNumber.replace(" ".toRegex(), "")
            else if (formattedNumber.contains("-"))
                formattedNumber = formattedNumber.replace("-".toRegex(), "")

            context?.let{
                MySharedPreferences.setStringValue(it,
                    "LastDialedNumber", formattedNumber)
            }
            callTo = formattedNumber
            // Empty when number was null or blank; the screen is popped instead of dialing.
            if (callTo.isEmpty()) {
                Toast.makeText(context, R.string.number_is_not_correct, Toast.LENGTH_SHORT).show()
                navController?.popBackStack()
                return
            }

            contactNumber = callTo
            // The "+" of an E.164 result is dropped, e.g. "+441234567890" is sent as
            // "441234567890". Unparsed text without a "+" is sent whole.
            sendBroadcastToPortSip("Calling…", callSessionID ?: 0, callTo.removePrefix("+"))
        } catch (e: java.lang.Exception) {
            Log.d(TAG, e.message.toString())
        }
    }

    private var viewModel: RecentCallViewModel? = null

    var prevFragmentID: Int? = null

    private var myProximitySensor: Sensor? = null
    private var mySensorManager: SensorManager? = null

    private fun setComponentsValues() {
        try{
            // Any failure here leaves the local-time label unchanged and the flag step still runs.
            val timeZone=usageFunction.getTimeZoneOfNumber(obj?.contactNumber)
            binding.tvLocalTime.text=getString(R.string.local_time)+": "+usageFunction.getRequiredFormatDateOfGivenTimeZone(timeZone)
        }catch (e:Exception){}
        try{
            // getCountryCode also writes the country name into tvState. A null region makes the !!
            // throw, so the catch shows the fallback emoji from getEmojiByUnicode.
            val countrycode=getCountryCode(obj?.contactNumber)
            val countryFlag=CountryFlags.getCountryFlagByCountryCode(countrycode!!)
            if(countryFlag.isNotEmpty())
                binding.imgFlag.text=countryFlag
            else
                binding.imgFlag.text=usageFunction.getEmojiByUnicode(0x1F3F3)
        } catch (e:Exception){
            binding.imgFlag.text=usageFunction.getEmojiByUnicode(0x1F3F3)
        }
        // Dialing comes last, so the flag, local time and contact image are already shown.
        makeCall()
    }

    /**
     * Creates both notification channels on Android O and later; creating a channel whose ID
     * already exists does not replace its importance, so repeated calls each setup are harmless.
     * enableLights must be set before createNotificationChannel to take effect.
     */
    private fun notificationChannel() {
        try {
            // With a null context the cast fails, and the catch logs it.
            mNotificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel(
                    channelID,
                    getString(R.string.app_name),
                    importance
                )
                mChannel.enableLights(true)

                val mChannel2 = NotificationChannel(
                    callChannelID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                mNotificationManager?.createNotificationChannel(mChannel)
                mNotificationManager?.createNotificationChannel(mChannel2)
            }
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }
    }

    /**
     * isCallConnected controls whether endCall records a real duration and whether the top-up row
     * can reappear. isCallConnectedOnce gates the successful-call counter and the call record.
     * Both are set on "Connected." and cleared in clearTheFragment.
     */
    private var isCallConnected = false

    private var isCallConnectedOnce = false
    private var isBluetoothConnected = false
    private var isBluetoothOption = false

    /**
     * Set on each disconnect tap and in endCall.
     */
    private var isDisconnectButtonClicked: Boolean = false


    /**
     * Parses the number with the region that getCountryCode reports for it, which also updates
     * tvState as a side effect. Example: "+33 1 23 45 67 89" formats to "+33123456789". On
     * NumberParseException the input is returned unchanged, and null becomes "".
     */
    private fun formatPhoneNumber(phoneNumber: String?): String {
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
        try {
            val Number: Phonenumber.PhoneNumber? =
                phoneUtil.parse(phoneNumber, getCountryCode(phoneNumber))
            return phoneUtil.format(
                Number,
                PhoneNumberUtil.PhoneNumberFormat.E164
            )
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
        return phoneNumber ?: ""
    }

    /**
     * Parses with countryNameCode as the default region and asks libphonenumber which region owns
     * the number, such as "FR" for a "+33" number. tvState shows that region's display name,
     * falling back to the stored CountryNameCode and then to the stored CountryName. On a parse
     * failure the literal "Country not found!" is returned, which callers then use as a region.
     */
    private fun getCountryCode(mobileNo: String?): String? {
        val phoneUtil = PhoneNumberUtil.getInstance()
        var regionCode: String? = null
        try {
            val phoneNumber = phoneUtil.parse(mobileNo, countryNameCode)
            val locale: Locale
            regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber)
            try{
                locale = Locale(
                    "",
                    regionCode
                       ?: context?.let { MySharedPreferences.getStringValue(it,"CountryNameCode","") }!!
                )
                binding.tvState.text = locale.displayCountry
            }catch (e:Exception){
                binding.tvState.text = context?.let { MySharedPreferences.getStringValue(it,"CountryName","") }
            }

        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            regionCode = "Country not found!"
        }
        return regionCode
    }

    /**
     * Sends the stored AuthToken as a Bearer header; success and failure are both ignored, so the
     * call only notifies the server.
     */
    private fun checkBalanceFromServerApiCall(){

        val authToken = context?.let { MySharedPreferences.getStringValue(it,"AuthToken","") }

        val call= RetrofitClient.instance?.api?.afterEndCallApi("Bearer "+authToken)
        call?.enqueue(object : Callback<CheckBalanceApiResponse> {
            override fun onResponse(
                call: Call<CheckBalanceApiResponse>,
                response: Response<CheckBalanceApiResponse>
            ) {
            }

            override fun onFailure(call: Call<CheckBalanceApiResponse>, t: Throwable) {
            }

        })
    }

    /**
     * Local mirrors of the call's audio state, reset in clearTheFragment; the receiver also
     * updates isHold from echoed hold commands.
     */
    private var isHold = false
    private var isMute = false
    private var isSpeaker = false

    /**
     * A proximity reading of 0 counts as near. Near: the screen is kept on at brightness 0 and the
     * wake lock is taken for at most 10*60*1000 = 600000 ms. Far: brightness -1 returns control to
     * the user setting and the lock is released. The listener is registered only in onResume after
     * setup, when handlePowerLock has already created wakeLock, so the !! holds then.
     */
    private var proximitySensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val params = (activity as? MainActivity)?.window?.attributes
            if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                // toInt truncates, so any reading below 1, such as 0.5, is also treated as near.
                if (event.values[0].toInt() == 0) {
                    if (params != null) params.flags = params.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    params?.screenBrightness = 0f
                    (activity as? MainActivity)?.window?.attributes = params
                    if (!wakeLock!!.isHeld) {
                        wakeLock?.acquire((10*60*1000L))
                    }
                } else {
                    if (params != null) params.flags = params.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    params?.screenBrightness = -1f
                    (activity as? MainActivity)?.window?.attributes = params
                    if (wakeLock!!.isHeld) {
                        wakeLock?.release()
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("CallingFrag-->>>onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.e("CallingFrag-->>>onCreateView")
        // A fresh binding is inflated for each view; everything touching binding assumes the view
        // exists.
        binding = FragmentCallingBinding.inflate(inflater, container, false)

        return binding.root
    }

    private  var navController : NavController?=null

    /**
     * Setup runs only when callingVisibility emits true and isInitialized is false, so repeated
     * true values during a call do nothing. makeCall reads number soon afterwards, so dialing
     * depends on the calling model having delivered its value by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController=Navigation.findNavController(view)
        Timber.e("CallingFrag-->>>onViewCreated")
        (activity as? MainActivity)?.let {
            it.callingVisibility?.observe(viewLifecycleOwner) {
                if(it){
                    if (!isInitialized) {
                        obj = RecentCall()
                        (activity as? MainActivity)?.callingViewModel?.getMyDataModel()?.observe(
                            viewLifecycleOwner
                        ) { callingModel -> if (callingModel == null) return@observe
                            name = callingModel.name
                            number = callingModel.number
                            dp = callingModel.dp
                            obj?.name = callingModel.name
                            obj?.contactNumber = callingModel.number
                        }
                        Timber.e("CallDur-->1>" + obj?.callDuration)
                        notificationChannel()
                        mNotifyManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Cancels the notification posted with id 0 before the call starts.
                        mNotifyManager.cancel(0)
                        handlePowerLock()
                        application = activity?.applicationContext as App
                        binding.llSendTopAddCredit.visibility = View.GONE
                        (activity as? MainActivity)?.apply {
                            this@CallingFragment.viewModel = ViewModelProvider(this)[RecentCallViewModel::class.java]
                            countryNameCode = MySharedPreferences.getStringValue(this,"CountryNameCode","")
                            profileRepository = ProfileRepository(requireContext())
                            callScreenViewModel=CallScreenViewModel(this@CallingFragment.application)
                            initializeComponents(this)
                            handleSensor()
                        }
                        // The fragment's real onResume already ran with isInitialized false and
                        // skipped its work, so it is called directly here to register the sensor
                        // listener and broadcast receiver for this call.
                        isInitialized = true
                        onResume()
                    }
                }
            }
        }
    }

    /**
     * usageFunction must exist before setComponentsValues, which formats the number and dials. The
     * click listeners are wired after the first broadcast has already gone out.
     */
    private fun initializeComponents(mainActivity: MainActivity) {
        usageFunction = UsageFunction(mainActivity)
        setComponentsValues()
        try {
            clickWithDebounce(binding.fabDisconnectCall,) {
                    application.isCallActive=false
                   sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, "")
                    isDisconnectButtonClicked = true
            }
        } catch (e: Exception) {
        }
        // Only hides the call screen's nav host; the call keeps running.
        binding.backArowID.setOnClickListener {
            (activity as? MainActivity)?.apply {
                handleNavHostVisibility(false,shouldShowBottomNav())
            }
        }
        binding.llSendTopUp.setOnClickListener {
            onClickSendTop()
        }

        binding.llAddCredit.setOnClickListener {
            onClickAddCredit()
        }

        binding.imgMicBtn.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                changeMicOption()
            }
        }

        binding.imgSpeakerBtn.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                changeSpeakerOption()
            }

        }

        binding.imgHoldBtn.setOnClickListener {
            // Hold works only while the status label shows the localized connected string; in
            // every other state the tap is ignored.
            if (binding.tvCallStatus.text.toString() == context?.getString(R.string.connected)) {
                Handler(Looper.getMainLooper()).post {
                    changeHoldOption()
                }
            }
        }


        binding.imgKeypadBtn.setOnClickListener {
            // Passes whether the keypad is open now, so a tap while it is open closes it and a tap
            // while it is closed opens it.
            openDialPad(binding.cutomKeyboardView.visibility == View.VISIBLE)
        }

        activity?.let {
            // Mirrors the app-wide call status into the label; the receiver also writes the label
            // directly, so the latest writer wins.
            application.callStatusLive?.observe(
                it
            ) {
                binding.tvCallStatus.text = it
            }
        }
        // This button and fabDisconnectCall both send "Disconnected."; the echo of that command
        // through broadcastReceiver is what runs endCall here.
        binding.root.findViewById<FloatingActionButton>(R.id.fab_disconnect_call_inner)
            .also { fabCallDisconnectInner = it }
            ?.setOnClickListener {
                sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, "")
                isDisconnectButtonClicked = true
            }

        binding.fabDisconnectCall.setOnClickListener {
            sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, "")
            isDisconnectButtonClicked = true
        }

        // Bluetooth comes last, after all buttons exist, because a headset already connected makes
        // the observer touch imgCommunicationOption at once.
        handleBluetooth(mainActivity)
    }
    /**
     * Pops any payment confirmation screen, then opens send-top-up with formattedNumber under
     * "mobile_number" unless it is already on the back stack. The nav host is hidden afterwards
     * even when navigation failed and runCatching logged the error.
     */
    private fun onClickSendTop() {
           val bundle = Bundle()
           bundle.putString("mobile_number", formattedNumber)
         runCatching {
             (activity as? MainActivity)?.apply {
                 /*
                        popping the payment confirmation fragment if it is in the backstack
                         */
                 if (isFragmentInBackStack(navController, R.id.paymentConfirmationFragment))
                     navController.popBackStack(R.id.paymentConfirmationFragment, true)

                 if (!isFragmentInBackStack(navController, R.id.sendTopUpFragment))
                     navController.navigate(R.id.sendTopUpFragment, bundle)
             }
         }.onFailure {
             Timber.e("popBackTe-->>" + it.message)
         }
         (activity as? MainActivity)?.apply {
             handleNavHostVisibility(false,false)
         }
     }

     /**
      * Pops send-top-up first. Without a payment confirmation on the back stack it shows the
      * credit dialog built from priceList, and a picked plan opens PlanPaymentActivity with only
      * planId set. Otherwise it just hides the nav host.
      */
     private fun onClickAddCredit() {
         (activity as? MainActivity)?.apply {
             /*
                     popping the send top up fragment if it is in the backstack
                     */
             if (isFragmentInBackStack(navController, R.id.sendTopUpFragment)) {
                 navController.popBackStack(R.id.sendTopUpFragment, true)
             }
            if (!isFragmentInBackStack(navController, R.id.paymentConfirmationFragment)) {
                         addCreditDialog(
                             this,
                             priceList
                         ) { planId ->
                             activity?.startActivity(PlanPaymentActivity.getLaunchIntent(
                                 this@apply,
                                 null,
                                 null,
                                 null,
                                 planId = planId,
                                 planName = null
                             ))
                         }


                     } else {
                         (activity as? MainActivity)?.apply {
                             handleNavHostVisibility(false,false)
                         }
                     }

         }
     }

    /**
     * isOpened means the keypad is open now. true closes it and restores the picture area and
     * disconnect button, and the top-up row returns only if the call is connected. false opens the
     * keypad and hides those views. The keypad button's selection follows keypad visibility.
     */
    private fun openDialPad(isOpened: Boolean) {
        try {
            if (isOpened) {
                binding.llDp.visibility = View.VISIBLE
                binding.fabDisconnectCall.visibility = View.VISIBLE
                binding.cutomKeyboardView.visibility = View.GONE
                if(isCallConnected&&binding.cutomKeyboardView.visibility==View.GONE)
                    binding.llSendTopAddCredit.visibility=View.VISIBLE

            } else {
                binding.llDp.visibility = View.GONE
                binding.fabDisconnectCall.visibility = View.GONE
                binding.cutomKeyboardView.visibility = View.VISIBLE
                binding.llSendTopAddCredit.visibility=View.GONE
            }

            binding.imgKeypadBtn.isSelected = binding.cutomKeyboardView.visibility == View.VISIBLE
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Cancels the notification posted under id 200; mNotifyManager has to be assigned by setup
     * first.
     */
    private fun removeNotification() {
        val ONGOING_NOTIFICATION_ID = 200
        mNotifyManager.cancel(ONGOING_NOTIFICATION_ID)
    }

    /**
     * Starts CallService in the foreground with the status text and caller name. "Calling…",
     * "Ringing…" and "Connected." each call this, so the service is started again with the newer
     * status each time.
     */
    private fun startService(callStatus: String, name: String?) {
        try {
            val serviceIntent = Intent(context, CallService::class.java)
            serviceIntent.putExtra("call_status", callStatus)
            serviceIntent.putExtra("name", name)

            context?.let { ContextCompat.startForegroundService(it, serviceIntent) }
        } catch (e: Throwable) {
            Log.d(TAG, e.message.toString())
        }
    }

    /**
     * If the reflection lookup fails, field keeps its initial value. The wake lock is tagged with
     * the activity's class name.
     */
    private fun handlePowerLock() {
        // the proximity wake lock level is looked up by reflection
        try {
            field = PowerManager::class.java.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK")
                .getInt(null)
        } catch (ignored: Throwable) {
        }
        val powerManager = context?.getSystemService(Context.POWER_SERVICE)
        wakeLock = (powerManager as PowerManager).newWakeLock(field, activity?.localClassName)
    }

    private fun handleSensor() {
        // Leaves myProximitySensor null on devices without a proximity sensor; onResume then shows
        // a toast instead of registering.
        mySensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        myProximitySensor = mySensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }

    // broadcast receiver
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Log.d(TAG, "onReceive called of broadcast in CallActivity")
            if (intent?.action == "PortSip.AndroidSample.Test.CallStatusChagnge") {
                when (intent.getStringExtra("CALL_STATUS")) {
                    "MessageTypeCallHold" -> {
                        isHold = true
                    }
                    "MessageTypeCallUnHold" -> {
                        isHold = false
                    }
                    "TurnOnBluetooth" -> {

                    }

                    "TurnOffBluetooth" -> {

                    }

                    "Connected." -> {
                        // The top-up row appears only when the keypad is hidden; openDialPad
                        // brings it back later otherwise.
                        if (binding.cutomKeyboardView.visibility == View.GONE)
                            binding.llSendTopAddCredit.visibility = View.VISIBLE
                        isCallConnectedOnce = true
                        startService(getString(R.string.connected), name)
                        callSessionID = intent.extras?.getLong("MessageValueDetail")
                        binding.animationView.visibility = View.GONE;
                        application.appEventTracking.callConnectedEvent(formattedNumber)
                        isCallConnected = true
                        application.isCallActive=true
                        binding.tvCallStatus.visibility = View.VISIBLE
                        binding.tvCallStatus.text = activity?.getString(R.string.connected)
                        // With pauseOffset 0 the chronometer counts from now; endCall later reads
                        // the call length back from this base.
                        if(pauseOffset==0L)
                            binding.chronometerCallDuration.base = SystemClock.elapsedRealtime()
                        else
                            binding.chronometerCallDuration.base =
                                binding.chronometerCallDuration.base + (SystemClock.elapsedRealtime() - pauseOffset)
                        binding.chronometerCallDuration.start()
                        notifyCallStatus?.invoke(true)
                        // The tick listener only logs the base; the computed elapsed time is not
                        // used.
                        binding.chronometerCallDuration.onChronometerTickListener =
                            Chronometer.OnChronometerTickListener {
                                Timber.e("chronometerCallDuration-->1>"+it.base)
                                val elapsedMillis: Long = SystemClock.elapsedRealtime() - it.base
                            }
                        binding.chronometerCallDuration.visibility = View.VISIBLE
                        // GMT start time for saveCDR, in the same format as endTimeInUTCFormat.
                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("GMT")
                        startTimeInUTCFormat = sdf.format(Date())
                        scheduleNextNotificationTimeAndDate()
                    }
                    "Connecting…" -> {
                        binding.tvCallStatus.text = activity?.getString(R.string.connecting)
                    }
                    "Calling…" -> {
                        startService(getString(R.string.calling), name)
                        application.isCallActive=true
                        binding.tvCallStatus.text = activity?.getString(R.string.calling)

                        // With a name, the caller label gets it and the method returns right after
                        // storing the session id; otherwise the number is used and the id is
                        // stored below.
                        obj?.name?.let {
                            setCallerName?.invoke(it)
                            callSessionID = intent.extras?.getLong("MessageValueDetail")
                            return
                        }

                        (obj?.contactNumber)?.apply {
                            setCallerName?.invoke(this)
                        }
                        callSessionID = intent.extras?.getLong("MessageValueDetail")

                    }
                    "Ringing…" -> {
                        startService(getString(R.string.ringing), name)
                        application.isCallActive=true
                        application.appEventTracking.callRingingEvent(formattedNumber)
                        binding.tvCallStatus.text = activity?.getString(R.string.ringing)
                        callSessionID = intent.extras?.getLong("MessageValueDetail")
                    }
                    "Reconnecting…" -> {
                        binding.tvCallStatus.text = activity?.getString(R.string.reconnecting)
                    }
                    "Reconnected..." -> {
                        binding.tvCallStatus.text = activity?.getString(R.string.connected)
                    }
                    "Disconnected." -> {
                        // The end-call API fires first, then the session id is refreshed before
                        // endCall runs the local cleanup.
                        callScreenViewModel.endCallApi()
                        callSessionID = intent.extras?.getLong("MessageValueDetail")
                        endCall()
                    }
                    "Failed" -> {
                        Log.d(TAG, "Call Status Failed")
                        val currentDateTime =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                        obj?.lastCall = currentDateTime
                        obj?.callDuration = "0"
                        obj?.callStatus = "1"
                        application.isCallActive=false
                        try {
                            binding.fabDisconnectCall.isClickable = false
                            binding.fabDisconnectCall.isFocusable = false
                            Thread.sleep(1000)
                        } catch (e: Exception) {
                        }
                        intentDial.putExtra("CALL_STATUS", "Disconnected.")
                        intentDial.putExtra("MessageValueDetail", callSessionID)
                        activity?.sendBroadcast(intentDial)
                        stopServiceM()
                        clearTheFragment()
                        return
                    }
                    "CallBusy" -> {
                        val currentDateTime =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                        obj?.lastCall = currentDateTime
                        obj?.callDuration = "0"
                        obj?.callStatus = "1"
                        application.isCallActive=false
                        try {
                            binding.fabDisconnectCall.isClickable = false
                            binding.fabDisconnectCall.isFocusable = false
                            Thread.sleep(1000)
                        } catch (e: Exception) {
                        }
                        stopServiceM()
                        clearTheFragment()
                    }
                    else -> {}
                }
            } else if (intent?.action == "PortSip.AndroidSample.Test.RegisterStatusChagnge") {
                if (intent.getStringExtra("RegisterStatus") == "Connecting…") {
                    application.sipStatusMutableLiveData.value = "Connecting…"
                } else if (intent.getStringExtra("RegisterStatus") == "Connected.") {
                    application.sipStatusMutableLiveData.value = "Connected."
                }
            }
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Example: 3725000 ms gives 1 h, 62-60 =
     * 2 min and 3725-3720 = 5 s, which is "01:02:05". The hour field widens past 99.
     */
    private fun callDurationFormat(elapsedTime: Long): String {
        return String.format("%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(elapsedTime),
            TimeUnit.MILLISECONDS.toMinutes(elapsedTime) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(elapsedTime)),
            TimeUnit.MILLISECONDS.toSeconds(elapsedTime) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(elapsedTime)))
    }

    /**
     * Adds one to NotificationStreakDay and refreshes LastCallTime only when a LastCallTime is
     * stored and Utils.isMoreThan24Hours reports it is older than 24 hours; for example, a streak
     * of 3 becomes 4. With nothing stored, nothing is written here.
     */
    private fun scheduleNextNotificationTimeAndDate() {
        activity?.let {
            val notificationStreakDay =
                MySharedPreferences.getIntegerValue(it, "NotificationStreakDay", 0)

            val lastCallTime:String?=MySharedPreferences.getStringValue(it,"LastCallTime",null)
            if(!lastCallTime.isNullOrEmpty()) {
                if (Utils.isMoreThan24Hours(lastCallTime)) {
                    MySharedPreferences.setIntegerValue(
                        it,
                        "NotificationStreakDay",
                        notificationStreakDay + 1
                    )
                    MySharedPreferences.setStringValue(
                        it,
                        "LastCallTime",
                        Utils.getCurrentTimeFormatted()
                    )
                }
            }
        }
    }

    private fun stopServiceM() {
        try {
            val serviceIntent = Intent(activity, CallService::class.java)
            activity?.stopService(serviceIntent)
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }
    }

    // broadcasts a call command with its session id
    private fun sendBroadcastToPortSip(
        mSessionState: String,
        callSessionID: Long,
        callTo: String
    ) {
        intentDial.action = "PortSip.AndroidSample.Test.CallStatusChagnge"
        intentDial.putExtra("CALL_STATUS", mSessionState)
        intentDial.putExtra("MessageValueDetail", callSessionID)
        intentDial.putExtra("MessageValueDetails2", callTo)
        intentDial.setPackage(requireContext().packageName)

        requireContext().sendBroadcast(intentDial)
    }

    /**
     * Unless AutoTopUp is off (the default is on) it checks the balance. Then it stops the
     * chronometer and reads the call length from its base. Example: base at 200000 ms elapsed and
     * now 380000 gives time 180000. It fills obj, saves the call record once, unregisters the
     * receiver and resets the screen.
     */
    private fun endCall() {

        context?.let { MySharedPreferences.getBooleanValue(it, "AutoTopUp",true) }
            ?.let {
                if(it){
                    checkBalanceFromServerApiCall()
                }
            }
        application.isCallActive=false

        binding.chronometerCallDuration.stop()
        notifyCallStatus?.invoke(false)

        pauseOffset = SystemClock.elapsedRealtime() - binding.chronometerCallDuration.base
        var time=SystemClock.elapsedRealtime()-binding.chronometerCallDuration.base
        val currentDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // A connected call stores its length in milliseconds as text and reports the balance and a
        // formatted duration to analytics; a call that never connected stores "0".
        if (isCallConnected) {
            obj?.lastCall = currentDateTime
            obj?.callDuration = (time).toString()
            Timber.e("CallDur-->2>" + obj?.callDuration)
            obj?.callStatus = "1"
            try {
                val userBalance = (application.getUserBalanceMutableLiveData()).value as String?
                val finalAmountDecimalToLong: Double = (userBalance ?: "0").toDouble()
                if (application.appEventTracking != null) {
                    val kn = DecimalFormat("##.##")
                    var result = kn.format(finalAmountDecimalToLong)
                    application.appEventTracking.setBalanceProperty(result)
                }
                if (application.appEventTracking != null) {
                    application.appEventTracking.callDisconnectedEvent(obj?.contactNumber ?: "Error",callDurationFormat(time))
                }
            } catch (e: Exception) {
            }
        } else {
            obj?.lastCall = currentDateTime
            obj?.callDuration = "0"
            obj?.callStatus = "1"
        }
        try {
            binding.fabDisconnectCall.isClickable = false
            binding.fabDisconnectCall.isFocusable = false
            Thread.sleep(1000)
        } catch (e: Exception) {
        }
        // The counter rises only for calls that connected and lasted at least 3*60*1000 = 180000
        // ms, so 179999 ms does not count. The call record is saved with the E.164 number and the
        // GMT start and end times.
        if (!inserted) {
            if(isCallConnectedOnce && time>=3*60*1000){
                var successfulCallsCount:Int?=context?.let { MySharedPreferences.getIntegerValue(it,"SuccessfulCallsCount",0) }
                if(successfulCallsCount!=null)
                    successfulCallsCount+=1
                val currentContext = context
                if(currentContext!=null && successfulCallsCount!=null)
                    MySharedPreferences.setIntegerValue(currentContext,"SuccessfulCallsCount",successfulCallsCount)
            }
            if(isCallConnectedOnce){
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                endTimeInUTCFormat = sdf.format(Date())
                callScreenViewModel.saveCDR(usageFunction.changeNumberIntoE164Format(obj?.contactNumber?:""),startTimeInUTCFormat,endTimeInUTCFormat)
            }
            inserted = true
        }
        isDisconnectButtonClicked = true
        // clearTheFragment unregisters the receiver again as its last step; that second attempt
        // throws IllegalArgumentException, which its runCatching absorbs after the earlier resets
        // have run.
        context?.unregisterReceiver(broadcastReceiver)
        stopServiceM()
        clearTheFragment()
    }

    /**
     * obj is inserted into recent calls before it is set to null, so the insert has to stay ahead
     * of that reset. An exception partway through skips the rest of the block, but
     * removeNotification still runs.
     */
    private fun clearTheFragment(){
        isInitialized=false
        runCatching {
            binding.tvName.text=""
            binding.tvNumber.text=""
            obj?.let { viewModel?.insertInRecentCall(it) }
            binding.chronometerCallDuration.stop()
            isSpeaker = false
            isMute = false
            isHold = false
            inserted = false
            obj   = null
            isCallConnected = false
            isCallConnectedOnce = false
            pauseOffset = 0
            binding.imgMicBtn.isSelected = isMute
            binding.imgHoldBtn.isSelected = isHold
            binding.imgSpeakerBtn.isSelected = isSpeaker
            application.isCallActive=false
            openDialPad(true)
            binding.cutomKeyboardView.findViewById<AppCompatEditText>(R.id.etTextField)
                .setText("")
            binding.tvCallHoldStatus.visibility = View.GONE;
            binding.chronometerCallDuration.visibility = View.GONE;
            if (application.isCallActive) {
                sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, "")
                stopServiceM()
                removeNotification()
            }
            (activity as? MainActivity)?.apply {
                handleNavHostVisibility(false,shouldShowBottomNav())
            }
            // Stops proximity handling so the screen is not dimmed or held awake after the call.
            mySensorManager?.unregisterListener(proximitySensorEventListener)
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
            context?.unregisterReceiver(broadcastReceiver)
        }
        removeNotification()
    }

    override fun onStop() {
        super.onStop()
        Timber.e("CallingFrag-->>>onStop")
    }

    override fun onPause() {
        super.onPause()
        Timber.e("CallingFrag-->>>onPause")
    }

    /**
     * Does nothing until setup has run. It registers the sensor listener and unregisters the
     * receiver before registering it again, so it is never registered twice; the first unregister
     * throws IllegalArgumentException, which is caught. Missing CALL_PHONE or RECORD_AUDIO sends
     * "Disconnected.", which reaches the receiver and ends the call.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("CallingFrag-->>>onResume")
        if(isInitialized) {
            binding.animationView.visibility=View.VISIBLE
            if (myProximitySensor == null) {
                activity?.let {
                    Toast.makeText(
                        it, R.string.sensor_is_not_available,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                mySensorManager?.registerListener(
                    proximitySensorEventListener,
                    myProximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
            try {
                context?.unregisterReceiver(broadcastReceiver)
            } catch (_: IllegalArgumentException) {
            }
            registerMyReceiver()
            try {
                context?.let {
                    if (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.CALL_PHONE
                        ) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, callTo.removePrefix("+"))
                    }
                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * On Android 13 (TIRAMISU) and later the receiver is registered with RECEIVER_NOT_EXPORTED, so
     * only broadcasts from this app arrive.
     */
    private fun registerMyReceiver() {
        Log.d(TAG, "Call broadcast started")
        val intentFilter = IntentFilter()
        intentFilter.addAction("PortSip.AndroidSample.Test.REGIEST")
        intentFilter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.AudioDeviceUpdate")
        intentFilter.addAction("PortSip.AndroidSample.Test.TrnsType")
        intentFilter.addAction("com.dratavan.app.ACTION_TYPE_BALANCE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.registerReceiver(broadcastReceiver, intentFilter)
        }
        Log.d(TAG, "Broadcast completed")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.e("CallingFrag-->>>onDestroy")
    }

    /**
     * If the view goes away while a call is active, the disconnect is sent and the service and
     * notification are cleared. An exception at any step, such as application not yet assigned,
     * skips the remaining steps and is only logged.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (application.isCallActive) {
                sendBroadcastToPortSip("Disconnected.", callSessionID ?: 0, "")
                stopServiceM()
                removeNotification()
            }
            mySensorManager?.unregisterListener(proximitySensorEventListener)
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
            application.isCallActive = false
            context?.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }
    }

    /**
     * True only when the current destination is one of the five top-level screens listed here.
     */
    private fun shouldShowBottomNav(): Boolean {
        val currentFragmentId = ((activity as? MainActivity)?.navController?.currentDestination?.id)
       return  (currentFragmentId==R.id.profileFragmentNew ||
                (currentFragmentId==R.id.recentCallsFragment ) ||
                        (currentFragmentId==R.id.dialPadFragment) ||
                (currentFragmentId==R.id.contactFragment) ||
                (currentFragmentId==R.id.newMyPlans))
    }

    /**
     * Taps closer together than debounceTime (default 1200 ms) are dropped, and a dropped tap does
     * not restart the window. Example: taps at 10000 and 10800 ms give one action, and a tap at
     * 11300 ms runs again.
     */
    private fun clickWithDebounce(
        view: View,
        debounceTime: Long = 1200,
        action: () -> Unit
    ) {
        view.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                else action()

                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }
    /**
     * With a non-empty dp, Picasso loads it into imgDp. Otherwise initials are shown: "+44…" gives
     * "+4", "red fox" gives "RF" and "alex" gives "AL". A null or one-letter name makes the
     * indexing throw, and the first two characters of the number are used instead.
     */
    private fun setContactImage() {
        if (dp?.isNotEmpty() == true) {
            binding.tvNoImage.visibility = View.GONE
            binding.imgDp.visibility = View.VISIBLE
            Picasso.get().load(dp).fit().into(binding.imgDp)
        } else {
            try {
                if(obj?.name!!.startsWith("+")){
                    binding.tvNoImage.text = obj?.name?.get(0).toString() + obj?.name?.get(1)?.toString()
                    binding.tvNoImage.text = binding.tvNoImage.text.toString().uppercase()
                }
                else{
                    if (obj?.name?.contains(" ") == true) {
                        binding.tvNoImage.text =
                            obj?.name?.get(0).toString() + obj?.name?.get(obj?.name?.indexOf(" ")!! + 1)
                                ?.toString()
                    } else {
                        binding.tvNoImage.text =
                            obj?.name?.get(0).toString() + obj?.name?.get(1)?.toString()
                    }
                    binding.tvNoImage.text = binding.tvNoImage.text.toString().uppercase()
                }
            } catch (e: Exception) {
                try {
                    binding.tvNoImage.text = obj?.contactNumber?.substring(0,2)
                }catch (e:Exception){}
            }
            binding.tvNoImage.visibility = View.VISIBLE
            binding.imgDp.visibility = View.GONE
        }
    }
}
