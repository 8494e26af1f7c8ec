/*
 * Runs as an unbound Android service that owns a PortSipSdk instance, registers the user's SIP
 * account and turns SDK callbacks for registration, calls and presence into app-wide broadcasts.
 * onCreate creates notification channels, initialises the SDK if the device is online, and starts
 * network monitoring; when connectivity returns, monitoring either initialises the SDK or
 * refreshes its registration. initSip must run before anything touches portSipSdk, callManager,
 * currentLine or ringSipObject, because these lateinit fields are assigned only there. Commands
 * travel the other way: start intents drive registration, and a private broadcast receiver maps
 * CALL_STATUS extras to dialling, hang-up, hold, mute, speaker, Bluetooth and DTMF actions on
 * currentLine. Call state is shared through CallManager sessions, the isCallActive flags and a
 * partial wake lock held while registered.
 */
package com.dratavan.app.portsip.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.portsip.OnPortSIPEvent
import com.portsip.PortSipEnumDefine
import com.portsip.PortSipEnumDefine.AudioDevice
import com.portsip.PortSipSdk
import com.dratavan.app.R
import com.dratavan.app.activity.CallActivity
import com.dratavan.app.callbacks.NetworkCallbackImpl
import com.dratavan.app.portsip.util.CallManager
import com.dratavan.app.portsip.util.Contact
import com.dratavan.app.portsip.util.ContactManager
import com.dratavan.app.portsip.util.NetWorkReceiver
import com.dratavan.app.portsip.util.Ring
import com.dratavan.app.portsip.util.Session
import com.dratavan.app.usage.App
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.utils.runOnUiThread
import timber.log.Timber
import java.util.Locale
import java.util.Random
import java.util.UUID

/**
 * Implements OnPortSIPEvent so the SDK can deliver its callbacks here once initSip calls
 * setOnPortSIPEvent(this). NetWorkListener is used only on the pre-API-24 network path, where the
 * legacy receiver calls onNetworkChange.
 */
class PortSipService : Service(), OnPortSIPEvent, NetWorkReceiver.NetWorkListener {
    /**
     * Embedded as app-id in the push context header that refreshPushToken and configAudioCodecs
     * attach to REGISTER requests.
     */
    private val APPID = "com.dratavan.app"
    /**
     * Forwards default-network availability (API 24+) to onNetworkCallbackReceived.
     * unregisterNetworkReceiver must pass this same instance to unregisterNetworkCallback.
     */
    private val networkCallback =
        NetworkCallbackImpl { isNetworkAvailable -> this.onNetworkCallbackReceived(isNetworkAvailable) }
    lateinit var callManager: CallManager
    lateinit var applicaton: App
    /**
     * Holds the id returned by the last portSipSdk.call in makeCall, and only makeCall assigns it.
     * onTaskRemoved hangs up this id, and the speaker broadcasts carry it, so after that call ends
     * it still holds the old id.
     */
    var sessionId: Long = 0
    /**
     * Set to true by initiateCall, onInviteRinging and onInviteConnected. Set to false by
     * onInviteClosed and by a hangUp that returns 0. onTaskRemoved reads it to decide whether to
     * hang up before unregistering.
     */
    private var isCallActiveVariableInService = false
    lateinit var portSipSdk: PortSipSdk
    /**
     * License string that initialSDK passes to setLicenseKey after a successful initialize.
     */
    private val portSipKey = "YOUR_PORTSIP_LICENSE_KEY"
    private var mNetWorkReceiver: NetWorkReceiver? = null
    /**
     * Serves two roles: it is the lower bound of the random local SIP port in initialSDK, and it
     * is the server port passed to setUser. initSip overwrites the 7060 default with the
     * ServerPort preference.
     */
    private var serverPort: Int = 7060
    private var mNotificationManager: NotificationManager? = null
    /**
     * Ids of the two notification channels that onCreate creates on API 26+. The call channel uses
     * IMPORTANCE_HIGH and the general channel IMPORTANCE_DEFAULT.
     */
    private val channelID = "PortSipService"
    private val callChannelID = "Call Channel"
    private lateinit var ringSipObject: Ring
    /**
     * Session object that initSip reads from CallManager. Every call command in the receiver, and
     * makeCall, works on this one object, and makeCall refuses to dial unless it is idle.
     */
    private lateinit var currentLine: Session
    /**
     * When true, onInviteConnected joins each newly connected session to the conference and
     * enables video on it.
     */
    private var mConference = false
    /**
     * Set by the PushToken start action. When non-empty, it is sent in an x-p-push REGISTER
     * header.
     */
    private var pushToken: String? = null
    private var registeredBefore: Boolean? = null
    private var updateSipPass: (() -> Unit)? = null

    /**
     * Partial wake lock held while the account is registered. keepCpuRun(true) acquires it on
     * register success; it is released on register failure and in onDestroy.
     */
    private var mCpuLock: PowerManager.WakeLock? = null

    /**
     * Both network paths end up here: the callback on API 24+ and the legacy receiver through
     * onNetworkChange. Work is posted to the UI thread. If the network is available and the SDK
     * exists, only the registration is refreshed. If the network is available but the SDK was
     * never created because onCreate ran offline, the deferred initSip runs. A lost network
     * triggers no action in this method.
     */
    private fun onNetworkCallbackReceived(isNetworkAvailable: Boolean) {
        runOnUiThread {
            // Initialise the SDK or refresh the registration once the network is available again
            if (isNetworkAvailable && ::portSipSdk.isInitialized) {
                portSipSdk.refreshRegistration(0)
            } else if (isNetworkAvailable) {
                initSip()
            }
        }
    }

    /**
     * All steps share one try, so an exception in channel creation or receiver registration is
     * swallowed and skips the remaining steps. initSip catches its own errors and does not abort
     * onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "PortSip OnCreate Start")

        try {
            // Registers the command receiver before the SDK exists. Its handlers use portSipSdk
            // and currentLine, so they rely on initSip having run by the time a command arrives.
            subscribeListener()
            // The cast requires the application class to be App, which holds isCallActive and the
            // SIP password-reset flag used by onStartCommand.
            applicaton = applicationContext as App

            mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only on Android O and later, so creating them is guarded
            // by the SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.enableLights(true)

                val callChannel = NotificationChannel(
                    callChannelID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )

                mNotificationManager?.createNotificationChannel(channel)
                mNotificationManager?.createNotificationChannel(callChannel)
            }

            // When offline at creation, SDK setup is deferred. A later availability event reaches
            // onNetworkCallbackReceived, which calls initSip because portSipSdk is still
            // uninitialised.
            if (AppUtils.isInternetConnected(this)) {
                initSip()
            }

            // Monitoring starts after the first initSip attempt. A later availability event
            // therefore either refreshes that registration or performs the deferred
            // initialisation.
            registerNetworkReceiver()

            Log.d(TAG, "PortSip OnCreate Completed")
        } catch (e: Exception) {
        }
    }

    /**
     * Each call replaces portSipSdk with a new instance, then re-reads the CallManager singleton,
     * its current session and the Ring singleton. Any !! assert that meets null throws into the
     * catch below and leaves the remaining fields and the SDK setup untouched. Callers must run
     * this before any method that uses the lateinit fields.
     */
    fun initSip() {
        try {
            portSipSdk = PortSipSdk()
            portSipSdk.CreateCallManager(this)
            Timber.e("PORTSIP_INIT_TEST>>>CreateCallManager>${Unit}")
            portSipSdk.setOnPortSIPEvent(this)
            Timber.e("PORTSIP_INIT_TEST>>>setOnPortSIPEvent>${Unit}")
            callManager = CallManager.Instance()!!
            currentLine = CallManager.Instance()?.currentSession!!
            Timber.e("PORTSIP_INIT_TEST>>>currentLine>${currentLine}")
            ringSipObject = Ring.getInstance(this)!!
            // check for port
            val port = MySharedPreferences.getStringValue(
                this,
                "ServerPort",
                "7060"
            )!!.toInt()
            serverPort = port
            // Runs after serverPort is assigned because initialSDK derives the local SIP port from
            // it.
            initialSDK()

        } catch (e: Throwable) {
            Log.e(TAG, "initSip failed: ${e.message}", e)
        }
    }

    /**
     * Handles the control actions sent by startService. It returns super's default start mode, or
     * START_REDELIVER_INTENT if any step throws. One example is an action arriving before initSip,
     * when callManager or portSipSdk is still uninitialised.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand Called")
        try {
            val startResult = super.onStartCommand(intent, flags, startId)

            // Incoming push and explicit register requests both mark the user online and make sure
            // the account is registered.
            if (intent?.action == "PortSip.AndroidSample.Test.PushMessageIncoming" || intent?.action == "PortSip.AndroidSample.Test.REGIEST") {
                callManager.setOnline(true)
                // After a SIP password reset, a full setUser and register pass is forced even when
                // already registered, so the new credentials take effect. The flag is then
                // cleared, so later requests fall back to refreshRegistration.
                if ((applicationContext as App).isSipPasswordResetCompleted()) {
                    Log.d(TAG, "RegisterToServer")

                    registerToServer()

                    (applicationContext as App).setSipPasswordResetCompleted(false)
                } else {
                    if (callManager.regist) { // Calling the refreshRegister method when the SDK is already registered, Otherwise it is registered.
                        portSipSdk.refreshRegistration(0)
                    } else {
                        Log.d(TAG, "RegisterToServer when call manager not register")

                        registerToServer()
                    }
                }
            } else if (intent?.action == "PortSip.AndroidSample.Test.UNREGIE    ST") {
                callManager.setOnline(false)
                unRegisterToServer()
            } else if (intent?.action == "PortSip.AndroidSample.Test.TrnsType") {
                callManager.hangupAllCalls(portSipSdk)
                initialSDK()
            } else if (intent?.action == "PortSip.AndroidSample.Test.PushToken") {
                // The stored token is also used by any later configAudioCodecs pass.
                // refreshPushToken sends it to the server right away.
                pushToken = intent?.getStringExtra("token")
                refreshPushToken()
            }
            return startResult
        } catch (e: Exception) {
            return START_REDELIVER_INTENT
        }
    }

    /**
     * Configures the SDK's transport, local port, data paths, a common X-OS header, the license
     * and the instance id, in that order. The early return on a failed initialize also skips
     * setInstanceId, because return leaves the whole method.
     */
    private fun initialSDK() {
        Log.d(TAG, "initialSDK Called")
        Log.d(TAG, "before dataPath")
        try {
            // getExternalFilesDir can return null, for example when shared storage is unavailable.
            // The !! then throws, the catch swallows it, and execution continues at setInstanceId.
            val dataPath = getExternalFilesDir(null)?.absolutePath!!
            Log.d(TAG, "dataPath : $dataPath")

            Log.d(TAG, "after dataPath")

            // TLS certificate root lives in a certs folder under the app's external files
            // directory.
            val tlsCertificatesRootPath = "$dataPath/certs"
            // Get the local port, which will be used to send and accept the sip message
            val sipPort = serverPort + Random().nextInt(minOf(60000, 65536 - serverPort))

            // Get the transport type
            var transType = 1 // tls
            val transport = MySharedPreferences.getStringValue(
                this,
                "Transport",
                "tls"
            )
                ?.lowercase(Locale.ROOT)
            if (transport != null) {
                if (transport.contains("udp")) {
                    transType = 0
                } else if (!transport.contains("tls") && transport.contains("tcp")) {
                    transType = 2
                }
            }
            Log.d(TAG, "before initialSDK")

            // Initialise SIP SDK with above params
            val result = portSipSdk.initialize(
                getTransType(transType),
                "0.0.0.0",
                sipPort,
                4,
                dataPath,
                8,
                "DrataVan_android",
                0,
                0,
                tlsCertificatesRootPath,
                "",
                false,
                null
            )

            Timber.e("PORTSIP_INIT_TEST>>>portSipSdk.initialize>$result")

            Log.d(TAG, "after initialSDK")
            // A non-zero result clears CallManager's sessions and returns, so no header, license
            // or instance id is applied to this instance.
            if (result != 0) {
                callManager.resetAll()
                return
            }

            // Adds an X-OS: android header, with the ALL method filter, so the server can tell the
            // platform from the SIP traffic.
            portSipSdk.addSipMessageHeader(
                -1L,
                "ALL",
                3,
                "X-OS",
                "android"
            )
            val setLicenseResult = portSipSdk.setLicenseKey(portSipKey)
            Timber.e("PORTSIP_INIT_TEST>>>portSipSdk.setLicenseKey>${portSipSdk.setLicenseKey(portSipKey)}")
            Log.d(TAG, "result = $setLicenseResult")
            // Only two license results are handled. -60086, which the log labels a wrong key, ends
            // setup early and also skips setInstanceId. -60087, logged as a trial key, only logs
            // and continues. Any other value proceeds.
            if (setLicenseResult == -60086) {
                Log.d(TAG, "result == PortSipErrorcode.ECoreWrongLicenseKey")

                return
            } else if (setLicenseResult == -60087) {
                Log.d(TAG, "result == PortSipErrorcode.ECoreTrialVersionLicenseKey")
                Log.d(
                    "Trial Version",
                    "This trial version SDK just allows short conversation, you can't hearing anything after 2-3 minutes, contact us: sales@portsip.com to buy official version."
                )
            }
        } catch (e: Exception) {
        }
        // Placed after the try, so it also runs when an exception inside the try was swallowed.
        // The id is persisted, so the SDK gets the same instance id across restarts.
        portSipSdk.setInstanceId(getInstanceID())
    }

    /**
     * Posts to the main looper, so CallManager's selectable-device state and the AudioDeviceUpdate
     * broadcast both happen on the main thread.
     */
    override fun onAudioDeviceChanged(
        audioDevice: AudioDevice,
        set: Set<PortSipEnumDefine.AudioDevice>
    ) {
        Log.d(TAG, "onAudioDeviceChanged Called")
        Handler(Looper.getMainLooper()).post {
            callManager.setSelectalbeAudioDevice(audioDevice, set)
            Log.d(TAG, "audioDevice = $audioDevice")
            val intent = Intent()
            intent.action = "PortSip.AndroidSample.Test.AudioDeviceUpdate"
            sendBroadcast(intent)
        }
    }

    override fun onRTPPacketCallback(
        sessionId: Long,
        mediaType: Int,
        enum_direction: Int,
        bs: ByteArray,
        packetSize: Int
    ) {
        Log.d(TAG, "onRTPPacketCallback Called")
    }
    
    /**
     * Adds the push context to REGISTER requests and refreshes registration, so the server gets
     * the new token without a full setUser pass. A null or empty token does nothing.
     */
    private fun refreshPushToken() {
        Log.d(TAG, "refreshPushToken Called")
        if (!TextUtils.isEmpty(pushToken)) {
            val pushContext =
                "device-os=android;device-uid=$pushToken;allow-call-push=true;allow-message-push=true;app-id=$APPID"
            portSipSdk.addSipMessageHeader(
                -1,
                "REGISTER",
                1,
                "x-p-push",
                pushContext
            )
            portSipSdk.refreshRegistration(0)
        }
    }

    /**
     * Returning null makes the service start-only: clients talk to it through start intents and
     * broadcasts, never through a binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    /**
     * Tears down in this order: conference, network monitoring, wake lock, call sessions,
     * notifications, SDK user and call manager, server registration, then the command receiver.
     * Every lateinit access is guarded because an offline start may never have run initSip.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "OnDestroy Called")

        try {
            if (::portSipSdk.isInitialized) portSipSdk.destroyConference()
            unregisterNetworkReceiver()

            if (mCpuLock != null) {
                mCpuLock!!.release()
            }

            if (::callManager.isInitialized) callManager.resetAll()

            mNotificationManager?.cancelAll()

            if (::portSipSdk.isInitialized) {
                portSipSdk.removeUser()
                portSipSdk.DeleteCallManager()
            }

            // unRegisterToServer catches its own exceptions, so a failure here, for example when
            // portSipSdk was never set, does not stop the receiver cleanup below.
            unRegisterToServer()

            try {
                // Has its own try because onTaskRemoved may already have unregistered this
                // receiver, and a second unregisterReceiver throws IllegalArgumentException.
                unregisterReceiver(broadcastReceiver)
            } catch (e: Exception) {
            }

            Log.d(TAG, "OnDestroy Completed")
        } catch (e: Exception) {
            Log.d(TAG, "OnDestroy Exception : ${e.message}")
        }

    }

    /**
     * Reads credentials and server settings from preferences, with empty-string defaults, and
     * replaces any previous account with setUser. On success it continues to configAudioCodecs,
     * which starts registration; the outcome comes back through onRegisterSuccess or
     * onRegisterFailure.
     */
    fun registerToServer() {
        Log.d(TAG, "registerToServer Called")

        val userName =
            MySharedPreferences.getStringValue(this, "UserLoginId", "")
        val password =
            MySharedPreferences.getStringValue(this, "UserPassword", "")
        val displayName =
            MySharedPreferences.getStringValue(this, "user dispalay", "")
        val authName =
            MySharedPreferences.getStringValue(this, "user authname", "")
        val userDomain =
            MySharedPreferences.getStringValue(this, "user domain", "")
        val sipServer =
            MySharedPreferences.getStringValue(this, "ServerAddress", "")
        val stunServer =
            MySharedPreferences.getStringValue(this, "stun host", "")
        val stunPort =
            MySharedPreferences.getStringValue(this, "stun port", "3478")

        val sipServerPort = serverPort
        // A non-numeric stun port throws NumberFormatException here. Nothing in this method
        // catches it, so it propagates to the caller, for example onStartCommand's catch.
        val stunServerPort = stunPort?.toInt() ?: 3478
        // Removes the current user first, so repeated calls, such as after a password reset,
        // replace the account rather than adding to it.
        portSipSdk.removeUser()

        // The same serverPort value is passed both as the SIP server port and as the final
        // argument.
        var result = portSipSdk.setUser(
            userName,
            displayName,
            authName,
            password,
            userDomain,
            sipServer,
            sipServerPort,
            stunServer,
            stunServerPort,
            null,
            serverPort
        )

        Timber.e("PORTSIP_INIT_TEST>>>removeUser>>${Unit}")
        Timber.e("PORTSIP_INIT_TEST>>>setUser>>$result")

        // A failed setUser clears the call sessions and skips codec setup and registration
        // entirely.
        if (result != 0) {
            callManager.resetAll()
            Log.d(TAG, "result = $result")
            return
        } else {
            Log.d(TAG, "result = $result")
        }

        configAudioCodecs()

        Log.d(TAG, "registerToServer Completed")
    }

    /**
     * Applies the SRTP policy, audio routing, codecs, optional push header and then
     * registerServer. Any exception is swallowed, which leaves the account unregistered without a
     * callback.
     */
    private fun configAudioCodecs() {
        try {
            val srtpType = MySharedPreferences.getIntegerValue(
                this,
                "srtp type",
                0
            )

            portSipSdk.enableAudioManager(true)
            // Calls start on the earpiece. Speaker and Bluetooth commands from the receiver switch
            // the device later through CallManager.
            portSipSdk.setAudioDevice(PortSipEnumDefine.AudioDevice.EARPIECE)

            portSipSdk.setVideoDeviceId(1)

            portSipSdk.setSrtpPolicy(
                srtpType
            )
            // Applies the shared codec and audio-processing settings from the companion helper
            // before registering.
            configPreferences(portSipSdk)

            portSipSdk.enable3GppTags(false)

            // Builds the same header as refreshPushToken, so a token received before this pass
            // goes out in the first REGISTER.
            if (pushToken.isNullOrEmpty().not()) {
                val pushContext =
                    "device-os=android;device-uid=$pushToken;allow-call-push=true;allow-message-push=true;app-id=$APPID"
                portSipSdk.addSipMessageHeader(
                    -1,
                    "REGISTER",
                    1,
                    "x-p-push",
                    pushContext
                )
            }

            // A non-zero return is treated as failure: the SDK is unregistered and all call
            // sessions are reset.
            val rt = portSipSdk.registerServer(90, 0)

            if (rt != 0) {
                portSipSdk.unRegisterServer()
                callManager.resetAll()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Passes 1 through 4 through unchanged and maps anything else, including negatives, to 0.
     * initialSDK only ever passes 0, 1 or 2.
     */
    private fun getTransType(select: Int): Int {
        Log.d(TAG, "getTransType Called")
        var transType = 0
        when (select) {
            1 -> transType = 1
            2 -> transType = 2
            3 -> transType = 3
            4 -> transType = 4
            else -> transType = 0
        }

        return transType
    }

    /**
     * Generates a random UUID on first use and stores it under instanceid. Later calls return the
     * stored value, so the id stays stable across launches until app data is cleared.
     */
    private fun getInstanceID(): String? {
        var id = MySharedPreferences.getStringValue(this, "instanceid", "")
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString()
            MySharedPreferences.setStringValue(this, "instanceid", id)
        }
        return id
    }

    /**
     * Unregisters from the SIP server and clears CallManager's registered flag. The try swallows
     * errors, such as those raised before initSip. If unRegisterServer throws, setRegist(false) is
     * skipped.
     */
    private fun unRegisterToServer() {
        try {
            Log.d(TAG, "unRegisterToServer Called")
            portSipSdk.unRegisterServer()
            callManager.setRegist(false)
        } catch (e: Exception) {
        }
    }

    /**
     * When the user removes the app's task, any active call is hung up, the account is
     * unregistered and the command receiver is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.d(TAG, "onTaskRemoved Called")
        super.onTaskRemoved(rootIntent)

        try {
            Log.d(TAG, "isCallActiveVariableInService = $isCallActiveVariableInService")

            // Hangs up the id stored in sessionId, which only makeCall assigns. This holds even
            // when the active call was an incoming one.
            if (isCallActiveVariableInService) {
                hangUp(sessionId)
                Log.d(TAG, "Call has been hanged up")
            }

            unRegisterToServer()
        } catch (e: Exception) {
            Log.d(TAG, "OnTaskRemove Exception : ${e.message}")
            // This early return also skips unregistering the receiver below, leaving that cleanup
            // to onDestroy.
            return
        }

        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Marks the account registered, broadcasts Connected., extracts an optional balance from the
     * response headers and holds the wake lock. An exception anywhere in the try skips every later
     * step, including keepCpuRun.
     */
    override fun onRegisterSuccess(statusText: String, statusCode: Int, sipMessage: String) {
        Log.d(TAG, "onRegisterSuccess Called")
        Timber.e("TagConnecting>>1>onRegisterSuccess>")
        try {
            registeredBefore = true
            callManager.setRegist(true)
            val intent = Intent("PortSip.AndroidSample.Test.RegisterStatusChagnge")
            intent.putExtra("RegisterStatus", "Connected.")
            sendBroadcast(intent)
            // Splits the raw SIP response into CRLF lines and keeps the lines with the prefix
            // checked below. Only the first match is used. For a line "Name: a:12.50 USD",
            // split(":") gives ["Name", " a", "12.50 USD"], index 2 is "12.50 USD", and the first
            // space-separated token "12.50" is broadcast. A line with fewer than two colons throws
            // IndexOutOfBoundsException into the catch.
            val resArr = sipMessage.split("\r\n")
            val PortaBillingHeaders = ArrayList<String>()
            for (line in resArr) {
                if (line.startsWith("PortaBilling")) {
                    PortaBillingHeaders.add(line)
                }
            }
            if (PortaBillingHeaders.isNotEmpty()) {
                broadcastBalance(PortaBillingHeaders[0].split(":")[2].split(" ")[0])
            }
            sendPortSipMessage(intent)

            // Keeps the CPU awake while registered, so SIP traffic keeps being processed with the
            // screen off.
            keepCpuRun(true)
        } catch (e: Exception) {
            Log.d(TAG, "${e.message}")
        }
    }

    /**
     * Publishes the balance text under MessageTypeBalance with the ACTION_TYPE_BALANCE action.
     * That action is also in the service's own filter, but the receiver ignores it because it only
     * handles RefreshReg and CallStatusChagnge.
     */
    private fun broadcastBalance(balance: String) {
        Log.d(TAG, "broadcastBalance Called")
        try {
            val broadIntent = Intent()
            broadIntent.action = "com.dratavan.app.ACTION_TYPE_BALANCE"
            broadIntent.putExtra("MessageTypeBalance", balance)
            sendBroadcast(broadIntent)
        } catch (e: Exception) {
            Log.d(TAG, "${e.message}")
        }
    }

    /**
     * Marks the account unregistered, shows Connecting…, resets every session and drops the wake
     * lock. It does not retry; the next attempt comes from a start intent or a network
     * availability event.
     */
    override fun onRegisterFailure(statusText: String, statusCode: Int, sipMessage: String) {
        Log.d(TAG, "onRegisterFailure Called")
        registeredBefore = false
        Timber.e("TagConnecting>>1>onRegisterFailure>")
        val intent = Intent("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intent.putExtra("RegisterStatus", "Connecting…")
        sendBroadcast(intent)
        callManager.setRegist(false)
        callManager.resetAll()
        keepCpuRun(false)
    }

    /**
     * Accepts one incoming call at a time. It fills an idle session, broadcasts the invite and
     * starts the ringtone.
     */
    override fun onInviteIncoming(
        sessionId: Long,
        callerDisplayName: String,
        caller: String,
        calleeDisplayName: String,
        callee: String,
        audioCodecNames: String,
        videoCodecNames: String,
        existsAudio: Boolean,
        existsVideo: Boolean,
        sipMessage: String
    ) {
        // A second incoming invite while one is still ringing is rejected with SIP status 486,
        // Busy Here.
        if (callManager.findIncomingCall() != null) {
            // There is already an incoming call
            portSipSdk.rejectCall(sessionId, 486)
            return
        }
        // If no idle session exists, this method neither rejects nor records the invite.
        val session: Session? = callManager.findIdleSession()
        if (session != null) {
            session.state = Session.CALL_STATE_FLAG.INCOMING
            session.hasVideo = existsVideo
            session.sessionID = sessionId
            session.remote = caller
            session.displayName = callerDisplayName

            val broadcastIntent = Intent(this, CallActivity::class.java)
            broadcastIntent.putExtra("SessionID", sessionId)
            broadcastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This broadcast carries SessionID and Description but no CALL_STATUS, so the
            // service's own receiver matches none of its branches.
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            val msgStr = session.lineName + " onInviteIncoming"
            intent.putExtra("SessionID", sessionId)
            intent.putExtra("Description", msgStr)
            sendPortSipMessage(intent)
            // The ringtone is stopped by onInviteFailure, onInviteClosed or hangUp.
            ringSipObject.startRingTone()
        }
    }

    override fun onInviteTrying(sessionId: Long) {
        Log.d(TAG, "onInviteTrying")
        Log.d(TAG, "onInviteTrying sessionId = $sessionId")
    }

    /**
     * Records whether the callee sends early media. onInviteRinging uses that flag to decide
     * whether to play a local ringback tone.
     */
    override fun onInviteSessionProgress(
        sessionId: Long,
        audioCodecNames: String,
        videoCodecNames: String,
        existsEarlyMedia: Boolean,
        existsAudio: Boolean,
        existsVideo: Boolean,
        sipMessage: String
    ) {
        Log.d(TAG, "onInviteSessionProgress Called")

        val session: Session? = callManager.findSessionBySessionID(sessionId)
        if (session != null) {

            Log.d(TAG, "onInviteSessionProgress sessionId = $sessionId")
            Log.d(TAG, "onInviteSessionProgress audioCodecNames = $audioCodecNames")
            Log.d(TAG, "onInviteSessionProgress sipMessage = $sipMessage")

            // The service's own receiver also gets this Ringing… status, but its branch for it is
            // empty.
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("MessageValueDetail", sessionId)
            intent.putExtra("CALL_STATUS", "Ringing…")
            if (existsEarlyMedia) { //Using early-meida
                session.setBEarlyMedia(true)
            } else  //Using ringbacktone tone.
                session.setBEarlyMedia(false)

            sendBroadcast(intent)
        }
    }

    /**
     * Marks a call active, plays a local ringback tone when no early media was announced, and
     * broadcasts Ringing….
     */
    override fun onInviteRinging(
        sessionId: Long,
        statusText: String,
        statusCode: Int,
        sipMessage: String
    ) {
        Log.d(TAG, "onInviteRinging Called")

        val session = callManager.findSessionBySessionID(sessionId)

        // Set before the session lookup, so even a session id CallManager does not know marks a
        // call as active.
        isCallActiveVariableInService = true

        Log.d(TAG, "onInviteRinging : session = ${session?.state}")
        Log.d(TAG, "onInviteRinging : sessionId = $sessionId")
        Log.d(TAG, "onInviteRinging : sipMessage = $sipMessage")
        Log.d(TAG, "onInviteRinging : statusText = $statusText")
        Log.d(TAG, "onInviteRinging : statusCode = $statusCode")

        if (session != null) {
            // Local ringback plays only when the session recorded no early media. With early
            // media, the remote side supplies the ringing audio.
            if (session.getBEarlyMedia() == false) {
                ringSipObject.startRingBackTone()
            }
        }

        val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
        intent.putExtra("MessageValueDetail", sessionId)
        intent.putExtra("CALL_STATUS", "Ringing…")
        intent.putExtra("Description", "${session?.lineName} OnInviteRinging")

        sendPortSipMessage(intent)
    }

    /**
     * The remote answered an outgoing call: its session becomes CONNECTED with the reported video
     * flag. The ringback tone is stopped even when the session is not found.
     */
    override fun onInviteAnswered(
        sessionId: Long,
        callerDisplayName: String,
        caller: String,
        calleeDisplayName: String,
        callee: String,
        audioCodecNames: String,
        videoCodecNames: String,
        existsAudio: Boolean,
        existsVideo: Boolean,
        sipMessage: String
    ) {
        Log.d(TAG, "onInviteAnswered Called")

        val session: Session? = callManager.findSessionBySessionID(sessionId)
        if (session != null) {
            session.state = Session.CALL_STATE_FLAG.CONNECTED
            session.hasVideo = existsVideo

            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            intent.putExtra("Description", session.lineName + " onInviteAnswered")
            sendPortSipMessage(intent)
        }
        ringSipObject.stopRingBackTone()
    }

    /**
     * Marks the session FAILED and broadcasts CallBusy, which the service's receiver also handles
     * by stopping ringback. The audio route goes back to the earpiece, the SDK session is hung up
     * and currentLine is reset.
     */
    override fun onInviteFailure(sessionId: Long, reason: String, code: Int, sipMessage: String) {
        Log.d(TAG, "onInviteFailure Called")
        Timber.e("TagConnecting>>3>>onInviteFailure>${reason}>>${sipMessage}")
        val session: Session? = callManager.findSessionBySessionID(sessionId)
        if (session != null) {
            session.state = Session.CALL_STATE_FLAG.FAILED
            session.sessionID = sessionId

            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("MessageValueDetail", sessionId)
            intent.putExtra("CALL_STATUS", "CallBusy")

            // Routes audio back to the earpiece, so the next call does not start on the speaker or
            // Bluetooth.
            callManager.setAudioDevice(portSipSdk, AudioDevice.EARPIECE)

            intent.putExtra("Description", session.lineName + " onInviteFailure")
            sendPortSipMessage(intent)
            portSipSdk.hangUp(sessionId)
            // Resets currentLine, the session captured in initSip. This is a different object from
            // the failing session unless they happen to be the same.
            currentLine.Reset()
        }
        ringSipObject.stopRingBackTone()
        ringSipObject.stopRingTone()
    }

    /**
     * Media changed on an established call, for example when video or screen sharing is added or
     * removed. The session stays CONNECTED and its video and screen-share flags are updated.
     */
    override fun onInviteUpdated(
        sessionId: Long,
        audioCodecs: String,
        videoCodecs: String,
        screenCodecs: String,
        existsAudio: Boolean,
        existsVideo: Boolean,
        existsScreen: Boolean,
        sipMessage: String
    ) {
        Log.d(TAG, "onInviteUpdated Called")

        val session: Session? = callManager.findSessionBySessionID(sessionId)
        if (session != null) {
            session.state = Session.CALL_STATE_FLAG.CONNECTED
            session.hasVideo = existsVideo
            session.bScreenShare = existsScreen
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            intent.putExtra("Description", session.lineName + " OnInviteUpdated")
            sendPortSipMessage(intent)
        }
    }

    /**
     * Marks both the app-wide and the service-local active-call flags. When mConference is set,
     * the session also joins the conference with video enabled.
     */
    override fun onInviteConnected(sessionId: Long) {
        Log.d(TAG, "onInviteConnected Called")

        val session: Session? = callManager.findSessionBySessionID(sessionId)
        if (session != null) {
            applicaton.isCallActive = true
            isCallActiveVariableInService = true
            session.state = Session.CALL_STATE_FLAG.CONNECTED
            session.sessionID = sessionId
            if (mConference) {
                portSipSdk.joinToConference(session.getSessionID())
                portSipSdk.sendVideo(session.getSessionID(), true)
            }
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("MessageValueDetail", sessionId)
            intent.putExtra("CALL_STATUS", "Connected.")
            sendPortSipMessage(intent)
        }
    }

    /**
     * Clears both active-call flags, marks the session CLOSED and restores the earpiece. Ring
     * tones are stopped whether or not the session is found.
     */
    override fun onInviteClosed(sessionId: Long, sipMessage: String) {
        Log.d(TAG, "onInviteClosed Called")
        Timber.e("TagConnecting>>3>>onInviteClosed>${sipMessage}")
        val session: Session? = callManager.findSessionBySessionID(sessionId)
        if (session != null) {
            applicaton.isCallActive = false
            isCallActiveVariableInService = false
            session.state = Session.CALL_STATE_FLAG.CLOSED
            session.sessionID = sessionId

            // The Disconnected. status also reaches the service's receiver, which calls hangUp on
            // currentLine's id. hangUp resets CallManager and sends a broadcast whose action is
            // Disconnected., not CallStatusChagnge.
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("MessageValueDetail", sessionId)
            intent.putExtra("CALL_STATUS", "Disconnected.")

            callManager.setAudioDevice(portSipSdk, AudioDevice.EARPIECE)

            intent.putExtra("Description", session.lineName + " OnInviteClosed")
            sendPortSipMessage(intent)
        }
        ringSipObject.stopRingBackTone()
        ringSipObject.stopRingTone()
    }

    override fun onDialogStateUpdated(
        blfMonitoredUri: String,
        blfDialogState: String,
        blfDialogId: String,
        blfDialogDirection: String
    ) {
        var msg = "The user "
        msg += blfMonitoredUri
        msg += " dialog state is updated: "
        msg += blfDialogState
        msg += ", dialog id: "
        msg += blfDialogId
    }

    override fun onReceivedRefer(
        sessionId: Long,
        referId: Long,
        to: String,
        referFrom: String,
        referSipMessage: String
    ) {

    }

    /**
     * After the remote side accepts a REFER, the referring leg is marked CLOSED and ringback
     * stops. The SDK session itself is not hung up here.
     */
    override fun onReferAccepted(sessionId: Long) {
        Log.d(TAG, "onReferAccepted Called")

        val session: Session? = callManager.findSessionBySessionID(sessionId)
        if (session != null) {
            session.state = Session.CALL_STATE_FLAG.CLOSED
            session.sessionID = sessionId
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            intent.putExtra("Description",session.lineName + " onReferAccepted")
            sendPortSipMessage(intent)
        }
        ringSipObject.stopRingBackTone()
    }

    override fun onReferRejected(sessionId: Long, reason: String, code: Int) {

    }

    override fun onTransferTrying(sessionId: Long) {

    }

    override fun onTransferRinging(sessionId: Long) {

    }

    /**
     * A successful attended transfer closes the local leg: its session is marked CLOSED, a notice
     * is broadcast and the SDK session is hung up.
     */
    override fun onACTVTransferSuccess(sessionId: Long) {
        val session: Session? = callManager.findSessionBySessionID(sessionId);
        if(session!=null) {
            session.state = Session.CALL_STATE_FLAG.CLOSED;
            session.sessionID = sessionId;
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId);
            intent.putExtra("Description",session.lineName + " Transfer succeeded, call closed")
            sendPortSipMessage(intent);
            portSipSdk.hangUp(sessionId);
            ringSipObject.stopRingBackTone()
        }
    }

    /**
     * A failed transfer only broadcasts a notice; the session's state is left unchanged.
     */
    override fun onACTVTransferFailure(sessionId: Long, reason: String, code: Int) {
        val session: Session? = callManager.findSessionBySessionID(sessionId)
        if (session != null) {
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            intent.putExtra("Description", session.lineName + " Transfer failure!")
            sendPortSipMessage(intent)
        }
    }

    override fun onReceivedSignaling(sessionId: Long, signaling: String) {

    }

    override fun onSendingSignaling(sessionId: Long, signaling: String) {

    }

    override fun onWaitingVoiceMessage(
        messageAccount: String,
        urgentNewMessageCount: Int,
        urgentOldMessageCount: Int,
        newMessageCount: Int,
        oldMessageCount: Int
    ) {

    }

    override fun onWaitingFaxMessage(
        messageAccount: String,
        urgentNewMessageCount: Int,
        urgentOldMessageCount: Int,
        newMessageCount: Int,
        oldMessageCount: Int
    ) {

    }

    override fun onRecvDtmfTone(sessionId: Long, tone: Int) {

    }

    /**
     * Records an incoming presence subscription on the matching contact, creating and adding one
     * if the address is unknown. Accepted and rejected contacts are answered immediately, and an
     * UNSUBSCRIBE contact is moved back to UNSETTLLED. No answer is sent here for any other state.
     */
    override fun onPresenceRecvSubscribe(
        subscribeId: Long,
        fromDisplayName: String,
        from: String,
        subject: String
    ) {
        val mgr: ContactManager? = ContactManager.Instance()
        var contact: Contact? = mgr?.findContactBySipAddr(from)
        if (contact == null) {
            contact = Contact()
            contact.sipAddr = from
            ContactManager.Instance()?.addContact(contact)
        }
        contact.subRequestDescription = subject
        contact.subId = subscribeId

        when (contact.getState()) {
            Contact.SUBSCRIBE_STATE_FLAG.ACCEPTED -> portSipSdk.presenceAcceptSubscribe(
                subscribeId
            )
            Contact.SUBSCRIBE_STATE_FLAG.REJECTED -> portSipSdk.presenceRejectSubscribe(
                subscribeId
            )
            Contact.SUBSCRIBE_STATE_FLAG.UNSUBSCRIBE -> contact.state =
                Contact.SUBSCRIBE_STATE_FLAG.UNSETTLLED
            else -> {}
        }


        val intent = Intent("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        sendPortSipMessage(intent)
    }

    /**
     * Updates the status text only for contacts that already exist; an unknown sender changes
     * nothing but the broadcast.
     */
    override fun onPresenceOnline(
        fromDisplayName: String,
        from: String,
        stateText: String
    ) {
        val pContactManager: ContactManager? = ContactManager.Instance()
        val pContact = pContactManager?.findContactBySipAddr(from)
        pContact?.subDescription = stateText

        val intent = Intent("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        sendPortSipMessage(intent)
    }

    /**
     * Sets Offline on a known contact only; unknown senders are skipped through the safe call.
     */
    override fun onPresenceOffline(fromDisplayName: String, from: String) {
        val pContactManager: ContactManager? = ContactManager.Instance()
        val pContact = pContactManager?.findContactBySipAddr(from)
        pContact?.subDescription = "Offline"

        val intent = Intent("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        sendPortSipMessage(intent)
    }

    override fun onRecvOptions(optionsMessage: String) {

    }

    override fun onRecvInfo(infoMessage: String) {

    }

    override fun onRecvMessage(
        sessionId: Long,
        mimeType: String,
        subMimeType: String,
        messageData: ByteArray,
        messageDataLength: Int
    ) {

    }

    /**
     * Only text/plain bodies are shown, decoded as UTF-8 in a short toast. Every other MIME type
     * is ignored.
     */
    override fun onRecvOutOfDialogMessage(
        fromDisplayName: String,
        from: String,
        toDisplayName: String,
        to: String,
        mimeType: String,
        subMimeType: String,
        messageData: ByteArray,
        messageDataLengthsipMessage: Int,
        sipMessage: String
    ) {
        if ("text" == mimeType && "plain" == subMimeType) {
            Toast.makeText(
                this,
                "you have a mesaage from: " + from + "  " + String(messageData, Charsets.UTF_8),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onSendMessageSuccess(sessionId: Long, messageId: Long, sipMessage: String) {

    }

    override fun onSendMessageFailure(
        sessionId: Long,
        messageId: Long,
        reason: String,
        code: Int,
        sipMessage: String
    ) {

    }

    override fun onSendOutOfDialogMessageSuccess(
        messageId: Long,
        fromDisplayName: String,
        from: String,
        toDisplayName: String,
        to: String,
        sipMessage: String
    ) {

    }

    override fun onSendOutOfDialogMessageFailure(
        messageId: Long,
        fromDisplayName: String,
        from: String,
        toDisplayName: String,
        to: String,
        reason: String,
        code: Int,
        sipMessage: String
    ) {

    }

    override fun onSubscriptionFailure(subscribeId: Long, statusCode: Int) {

    }

    override fun onSubscriptionTerminated(subscribeId: Long) {

    }

    override fun onRecvNotifyOfSubscription(
        subscribeId: Long,
        notifyMessage: String,
        messageData: ByteArray,
        messageDataLength: Int
    ) {

    }

    override fun onPlayAudioFileFinished(sessionId: Long, fileName: String) {

    }

    override fun onPlayVideoFileFinished(sessionId: Long) {

    }

    override fun onAudioRawCallback(
        sessionId: Long,
        callbackType: Int,
        data: ByteArray,
        dataLength: Int,
        samplingFreqHz: Int
    ) {

    }

    override fun onVideoRawCallback(
        sessionId: Long,
        callbackType: Int,
        width: Int,
        height: Int,
        data: ByteArray,
        dataLength: Int
    ) {

    }

    override fun onInviteBeginingForward(forwardTo: String) {

    }

    override fun onRemoteHold(sessionId: Long) {

    }

    override fun onRemoteUnHold(
        sessionId: Long,
        audioCodecNames: String,
        videoCodecNames: String,
        existsAudio: Boolean,
        existsVideo: Boolean
    ) {

    }

    /**
     * Thin wrapper around sendBroadcast, used by the call and presence callbacks.
     */
    private fun sendPortSipMessage(broadIntent: Intent) {
        sendBroadcast(broadIntent)
    }

    /**
     * Creates a single non-reference-counted partial wake lock on first use and toggles it.
     * Because reference counting is off, one release undoes any number of acquires. The isHeld
     * checks stop acquire from stacking and stop release on a lock that is not held.
     */
    private fun keepCpuRun(keepRun: Boolean) {
        Log.d(TAG, "keepCpuRun Called")
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (keepRun) {
            if (mCpuLock == null) {
                mCpuLock =
                    powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SipSample:CpuLock.")
                if (mCpuLock == null) {
                    return
                }
                // With reference counting off, repeated register successes followed by one failure
                // still release the lock.
                mCpuLock!!.setReferenceCounted(false)
            }

            synchronized(mCpuLock!!) {
                if (!mCpuLock!!.isHeld) {
                    mCpuLock!!.acquire()
                }
            }
        } else {
            if (mCpuLock != null) {
                synchronized(mCpuLock!!) {
                    if (mCpuLock!!.isHeld) {
                        mCpuLock!!.release()
                    }
                }
            }
        }

    }

    /**
     * The legacy receiver reports -1 for no network. Every other value counts as available.
     */
    override fun onNetworkChange(netMobile: Int) {
        Log.d(TAG, "onNetworkChange Called")
        if (netMobile == -1) {
            onNetworkCallbackReceived(false)
        } else {
            onNetworkCallbackReceived(true)
        }
    }

    /**
     * On API 24+ it watches the default network through networkCallback. Older versions register
     * NetWorkReceiver for CONNECTIVITY_ACTION, with this service as its static listener.
     */
    private fun registerNetworkReceiver() {
        Log.d(TAG, "registerNetworkReceiver Called")
        val connMgr: ConnectivityManager? = getSystemService(ConnectivityManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connMgr?.registerDefaultNetworkCallback(networkCallback)
        } else {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            mNetWorkReceiver = NetWorkReceiver()
            NetWorkReceiver.setListener(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    mNetWorkReceiver,
                    intentFilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(mNetWorkReceiver, intentFilter)
            }
            Log.d(TAG, "registerNetworkReceiver Completed")
        }
    }

    /**
     * Mirrors registerNetworkReceiver's API split. On older versions it unregisters only when a
     * receiver was created.
     */
    private fun unregisterNetworkReceiver() {
        Log.d(TAG, "unregisterNetworkReceiver Called")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val connMgr = getSystemService(ConnectivityManager::class.java)
            connMgr?.unregisterNetworkCallback(networkCallback)
        } else {
            if (mNetWorkReceiver != null) {
                unregisterReceiver(mNetWorkReceiver)
            }
        }
    }

    /**
     * Created once by subscribeListener in onCreate and unregistered in onTaskRemoved or
     * onDestroy, whichever runs first.
     */
    private var broadcastReceiver: BroadcastReceiver? = null;

    private fun subscribeListener() {
        Log.d(TAG, "Subscribe listener called")
        // Prevents a second receiver from being created and registered if subscribeListener is
        // called again.
        if (broadcastReceiver != null) return;
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {


                if (intent.action != null) {
                    Log.d(TAG, "Portsip service on Receive called..")
                    val action = intent.action



                    if (action == "RefreshReg") {
                        portSipSdk.refreshRegistration(0)
                    }

                    // Dispatches on the CALL_STATUS extra. Some of these statuses are ones this
                    // service broadcasts itself, such as Disconnected. from onInviteClosed,
                    // CallBusy from onInviteFailure and Calling… from initiateCall.
                    if (action == "PortSip.AndroidSample.Test.CallStatusChagnge") {


                        when (intent.getStringExtra("CALL_STATUS")) {
                            "Ringing…" -> {
                            }
                            "Connecting…" -> {
                            }
                            "Reconnecting…" -> {
                            }
                            "Connected." -> {
                            }
                            "Disconnected." -> {
                                // Hangs up whatever session id currentLine holds, which after
                                // onInviteClosed is usually the call that just ended.
                                hangUp(currentLine!!.getSessionID())
                            }
                            "CallBusy" -> {
                                ringSipObject.stopRingBackTone()
                            }
                            "MessageTypeCallMute" -> {
                                muteCall(currentLine!!.getSessionID())
                            }
                            "MessageTypeCallUnMute" -> {
                                unMuteCall(currentLine!!.getSessionID())
                            }
                            "MessageTypeCallOnSpeaker" -> {
                                putSpeakerOn()
                            }
                            "MessageTypeCallOffSpeaker" -> {
                                putSpeakerOff()
                            }
                            "MessageTypeCallHold" -> {
                                holdCall(currentLine!!.getSessionID())
                            }
                            "MessageTypeCallUnHold" -> {
                                unHoldCall(currentLine!!.getSessionID())
                            }
                            "MessageTypeCallDTMF" -> {
                                // A DTMF request carries either a HASH marker, an ASTERISM marker
                                // or the digit text in Numbers. They are checked in that order.
                                val dTMFHASH = intent.getStringExtra("HASH")
                                val dTMFASTERISM = intent.getStringExtra("ASTERISM")
                                val numbers = intent.getStringExtra("Numbers")
                                Log.d(TAG, "numbers : $numbers")

                                // The hash request sends code 11 and the asterisk request sends
                                // code 10. Plain digits are sent as their parsed integer value.
                                if (dTMFHASH == "HASH") {
                                    sendDTMF(
                                        currentLine!!.getSessionID(),
                                        0,
                                        11,
                                        160,
                                        true
                                    )
                                } else if (dTMFASTERISM == "ASTERISM") {
                                    sendDTMF(
                                        currentLine!!.getSessionID(),
                                        0,
                                        10,
                                        160,
                                        true
                                    )
                                } else {
                                    // A non-numeric Numbers value makes parseInt throw here,
                                    // before sendDTMF's own try block is entered.
                                    if (numbers != null)
                                        sendDTMF(
                                            currentLine!!.getSessionID(),
                                            0,
                                            Integer.parseInt(numbers),
                                            160,
                                            true
                                        )
                                }
                            }

                            "TurnOnBluetooth" -> {
                                turnOnBluetooth()
                            }
                            "TurnOffBluetooth" -> {
                                turnOffBluetooth()
                            }

                            "Calling…" -> {
                                // Dials only when currentLine is neither CONNECTED nor TRYING.
                                // initiateCall sets TRYING before broadcasting its own Calling…
                                // status, so that echo does not start a second call.
                                if (currentLine?.state != Session.CALL_STATE_FLAG.CONNECTED && currentLine?.state != Session.CALL_STATE_FLAG.TRYING) {
                                    makeCall(intent.getStringExtra("MessageValueDetails2"))
                                }
                            }
                            "Failed" -> {
                                ringSipObject.stopRingBackTone()
                            }
                        }
                    }
                }
            }
        }
        // The filter lists several actions, but onReceive acts only on CallStatusChagnge and
        // RefreshReg. On API 33+ the receiver is registered as not exported, so only broadcasts
        // from this app are delivered.
        val intentFilter = IntentFilter()
        intentFilter.addAction("PortSip.AndroidSample.Test.REGIEST")
        intentFilter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.AudioDeviceUpdate")
        intentFilter.addAction("PortSip.AndroidSample.Test.TrnsType")
        intentFilter.addAction("com.dratavan.app.ACTION_TYPE_BALANCE")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(broadcastReceiver, intentFilter)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Dials contactNumber on currentLine. A busy line is reset and reported, a call placed with an
     * empty audio codec list is hung up, and a non-positive session id is reported as a temporary
     * failure.
     */
    private fun makeCall(contactNumber: String?) {
        Log.d(TAG, "***makeCall***")
        // When currentLine is not idle, it is reset and a busy toast is shown instead of dialling.
        // The next request can then dial.
        if (!currentLine!!.IsIdle()) {
            currentLine!!.Reset()
            Toast.makeText(
                this,
                R.string.current_line_is_busy,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        sessionId = portSipSdk.call(contactNumber, true, false)
        // The codec check comes after the call, so the new session is hung up through hangUp,
        // which also resets CallManager when the hang-up succeeds.
        if (portSipSdk.isAudioCodecEmpty()) {
            Toast.makeText(this, getString(R.string.audio_codec_empty), Toast.LENGTH_SHORT).show()
            hangUp(sessionId)
            return
        }

        Log.d(TAG, "sessionId : $sessionId")
        // A session id of zero or less means the SDK did not start the call.
        if (sessionId <= 0) {
            currentLine!!.Reset()
            Toast.makeText(
                this,
                R.string.please_wait_and_try_again,
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            if (contactNumber != null) {
                initiateCall(
                    contactNumber,
                    sessionId
                )
            }
        }
    }

    /**
     * Records the outgoing call on currentLine and announces Calling…. The remote is stored
     * without its first character: "+100" becomes "100". An empty string would make substring(1)
     * throw.
     */
    private fun initiateCall(callTo: String, sessionId: Long) {
        Log.d(TAG, "***initiateCall***")

        isCallActiveVariableInService = true

        currentLine!!.setRemote(callTo.substring(1))
        currentLine!!.sessionID = sessionId
        // TRYING is set before the broadcast below. That ordering is what makes the receiver's
        // Calling… branch skip re-dialling.
        currentLine!!.state = Session.CALL_STATE_FLAG.TRYING
        currentLine!!.hasVideo = false // This is a voice call

        val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
        intent.putExtra("MessageValueDetail", sessionId)
        intent.putExtra("CALL_STATUS", "Calling…")
        sendPortSipMessage(intent)
    }

    /**
     * Stops both tones and returns audio to the earpiece before hanging up. CallManager is reset,
     * a Disconnected. action is broadcast and the active flag is cleared only when the SDK returns
     * 0. On a non-zero result, the session state is left as it was.
     */
    private fun hangUp(sessionId: Long) {
        Log.d(TAG, "***HangUp***")
        try {
            ringSipObject.stopRingBackTone()
            ringSipObject.stopRingTone()
            callManager.setAudioDevice(portSipSdk, AudioDevice.EARPIECE)
            val result = portSipSdk.hangUp(sessionId)
            Log.d(TAG, "***HangUp Result =*** $result")
            if (result == 0) {
                callManager.resetAll()
                sendBroadcastToPortSip("Disconnected.", sessionId, "")
                isCallActiveVariableInService = false
            }
        } catch (e: Exception) {
            Log.d(TAG, "***HangUp " + e.message)
        }
    }

    /**
     * Holds the session in the SDK, then broadcasts MessageTypeCallHold as the action. The
     * broadcast is sent whatever hold returns.
     */
    private fun holdCall(sessionId: Long) {
        Log.d(TAG, "***Hold Call***")
        try {
            portSipSdk.hold(sessionId)
            sendBroadcastToPortSip("MessageTypeCallHold", sessionId, "")
        } catch (e: Exception) {
            Log.d(TAG, "***Hold Call " + e.message)
        }
    }

    private fun unHoldCall(sessionId: Long) {
        Log.d(TAG, "***UnHold Call***")
        try {
            portSipSdk.unHold(sessionId)
            sendBroadcastToPortSip("MessageTypeCallUnHold", sessionId, "")
        } catch (e: Exception) {
            Log.d(TAG, "***UnHold Call " + e.message)
        }
    }

    /**
     * Muting passes false then true, true, true to muteSession; unMuteCall passes false for all
     * four flags. The broadcast follows whatever the SDK returns.
     */
    private fun muteCall(sessionId: Long) {
        Log.d(TAG, "***Mute Call***")
        try {
            portSipSdk.muteSession(sessionId, false, true, true, true)
            sendBroadcastToPortSip("MessageTypeCallMute", sessionId, "")
        } catch (e: Exception) {
            Log.d(TAG, "***Mute Call " + e.message)
        }
    }

    private fun unMuteCall(sessionId: Long) {
        Log.d(TAG, "***UnMute Call***")
        try {
            portSipSdk.muteSession(sessionId, false, false, false, false)
            sendBroadcastToPortSip("MessageTypeCallUnMute", sessionId, "")
        } catch (e: Exception) {
            Log.d(TAG, "***UnMute Call " + e.message)
        }
    }

    /**
     * Speaker on and off switch the audio device through CallManager and broadcast with the
     * sessionId field, which is the last outgoing call's id rather than currentLine's.
     */
    private fun putSpeakerOn() {
        Log.d(TAG, "***Put Speaker On***")
        try {
            callManager.setAudioDevice(portSipSdk, AudioDevice.SPEAKER_PHONE)
            sendBroadcastToPortSip("MessageTypeCallOnSpeaker", sessionId, "")
        } catch (e: Exception) {
            Log.d(TAG, "***Put Speaker On " + e.message)
        }
    }

    private fun putSpeakerOff() {
        Log.d(TAG, "***Put Speaker Off***")
        try {
            callManager.setAudioDevice(portSipSdk, AudioDevice.EARPIECE)
            sendBroadcastToPortSip("MessageTypeCallOffSpeaker", sessionId, "")
        } catch (e: Exception) {
            Log.d(TAG, "***Put Speaker Off " + e.message)
        }
    }

    /**
     * Bluetooth changes only switch the audio device and send no broadcast, unlike the speaker
     * commands.
     */
    private fun turnOnBluetooth() {
        Log.d(TAG, "***Turn on bluetooth***")
        try {
            callManager.setAudioDevice(portSipSdk, AudioDevice.BLUETOOTH)
        } catch (e: Exception) {
            Log.d(TAG, "***Turn on bluetooth exception: ${e.message}")
        }
    }

    private fun turnOffBluetooth() {
        Log.d(TAG, "***Turn off bluetooth***")
        try {
            callManager.setAudioDevice(portSipSdk, AudioDevice.EARPIECE)
        } catch (e: Exception) {
            Log.d(TAG, "***Turn off bluetooth exception:  ${e.message}")
        }
    }

    /**
     * Every caller passes method 0, duration 160 and playDtmfTone true. Errors from the SDK are
     * logged and dropped.
     */
    private fun sendDTMF(
        sessionId: Long,
        enum_dtmfMethod: Int,
        code: Int,
        dtmfDuration: Int,
        playDtmfTone: Boolean
    ) {
        Log.d(TAG, "***send DTMF***")
        try {
            portSipSdk.sendDtmf(sessionId, enum_dtmfMethod, code, dtmfDuration, playDtmfTone)
        } catch (e: Exception) {
            Log.d(TAG, "***send DTMF " + e.message)
        }
    }

    /**
     * The action is set to the status string itself, not CallStatusChagnge, so the service's own
     * receiver does not get these broadcasts. The single intentDial object is reused, so each send
     * overwrites the previous extras.
     */
    private fun sendBroadcastToPortSip(
        customerAction: String,
        sessionId: Long,
        otherCallNumber: String
    ) {
        intentDial.action = customerAction
        intentDial.putExtra("CALL_STATUS", customerAction)
        intentDial.putExtra("MessageValueDetail", sessionId)
        intentDial.putExtra("MessageValueDetails2", otherCallNumber)
        sendBroadcast(intentDial)
    }

    /**
     * Shared intent reused by every sendBroadcastToPortSip call.
     */
    private val intentDial = Intent()

    fun setCallback(pCallback: () -> Unit) {
        updateSipPass = pCallback
    }

    companion object {
        const val TAG = "PortSipService"

        /**
         * Always uses plain startService, whatever the API level.
         */
        fun startServiceCompatibility(context: Context, serviceIntent: Intent) {
            Log.d(TAG, "startServiceCompatibility Called")
            context.startService(serviceIntent)
        }

        /**
         * Rebuilds the audio codec list from empty with three payload types in a fixed order. It
         * clears every video codec without adding any back, enables echo cancellation, gain
         * control, comfort noise and voice detection, and disables noise suppression and reliable
         * provisional responses. A null SDK skips all of this but still logs both completion
         * messages.
         */
        fun configPreferences(pSdk: PortSipSdk?) {
            Log.d(TAG, "configPreferences Called")

            try {
                if (pSdk != null) {
                    pSdk.clearAudioCodec()
                    pSdk.addAudioCodec(8)
                    pSdk.addAudioCodec(0)
                    pSdk.addAudioCodec(18)

                    pSdk.clearVideoCodec()
                    pSdk.enableAEC(true)
                    pSdk.enableAGC(true)
                    pSdk.enableCNG(true)
                    pSdk.enableVAD(true)
                    pSdk.enableANS(false)
                    pSdk.enableReliableProvisional(false)
                }

                Log.d(TAG, "configPreferences Completed A")
            } catch (e: Exception) {
                Log.d(TAG, e.message.toString())
            }

            Log.d(TAG, "configPreferences Completed")
        }
    }
}
