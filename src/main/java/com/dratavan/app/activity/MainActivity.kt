/*
 * Hosts the main screen, which holds two navigation hosts (tab content and a calling overlay), a
 * bottom navigation bar and banners for SIP status, call duration, payment processing and auto
 * top-up. onCreate builds a locale-adjusted context and registers a receiver for SIP and balance
 * broadcasts. It then calls initialize, which wires the nav controllers, the ViewModels and
 * LiveData observers on the App object, and posts startup checks to the main-thread handler so
 * they run after creation finishes. State is shared through the App's LiveData and
 * MySharedPreferences keys, which logout resets. The price list loaded by getTopUpValues feeds
 * both amount dialogs, and the user's choice is held in identifierSelected and valueSelected.
 */
package com.dratavan.app.activity

import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.example.example.NotificationData
import com.example.example.NotificationResponse
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.dratavan.app.R
import com.dratavan.app.activity.couponApiCall as couponApiCallSuspend
import com.dratavan.app.adapters.DialogAutoTopPricesAdapter
import com.dratavan.app.databinding.ActivityMainBinding
import com.dratavan.app.databinding.DialogAutoTopUpEnablityBinding
import com.dratavan.app.databinding.DialogRateOurAppBinding
import com.dratavan.app.databinding.DialogSelectAmountBinding
import com.dratavan.app.fragments.CallingFragment
import com.dratavan.app.fragments.ChoosePaymentMethodFragment
import com.dratavan.app.interfaces.TargetsNavigationCallback
import com.dratavan.app.models.Price
import com.dratavan.app.models.QueueResponse
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.models.VerificationResponse
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.models.bundle_counter.Data as BundleCounterData
import com.dratavan.app.portsip.receiver.PortMessageReceiver
import com.dratavan.app.repositories.ProfileRepository
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.ui.fragment.BundleSlaveFM
import com.dratavan.app.ui.fragment.DailyPlansDetailFM
import com.dratavan.app.usage.App
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.Constants
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.utils.DailyNotificationWorker
import com.dratavan.app.utils.handleNavHostVisibility
import com.dratavan.app.utils.printBackStack
import com.dratavan.app.viewmodels.BundleCounterViewModel
import com.dratavan.app.viewmodels.CallingViewModel
import com.dratavan.app.viewmodels.PriceViewModel
import com.dratavan.app.viewmodels.ReadNotificationViewModel
import com.dratavan.app.viewmodels.RewardsViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.customer.messagingpush.CustomerIOFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Hilt generates Hilt_MainActivity as a subclass of AppCompatActivity; field injection and the
 * by-viewModels delegates below depend on that generated superclass.
 */
@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
@Singleton
class MainActivity : Hilt_MainActivity(), PortMessageReceiver.BroadcastListener,
    DialogAutoTopPricesAdapter.OnDialogTopUpClick, TargetsNavigationCallback {

    /**
     * Assigned in initialize through ViewModelProvider, so it is unset until onCreate has run.
     */
    lateinit var callingViewModel: CallingViewModel
    private var profileRepository: ProfileRepository? = null
    lateinit var navController: NavController
    var usageFunction: UsageFunction? = null
    lateinit var binding: ActivityMainBinding
    var authToken: String? = null
    private var receiver: PortMessageReceiver? = null
    /**
     * Starts true so that a "payment not in process" value arriving before any "in process" value
     * does not restart SIP; the payment observer sets it false and then back to true.
     */
    private var isBalanceRefreshedWithSIP = true
    var bundleType: String? = null
    var countryPrefix: String? = null
    var identifierType: String? = null
    var names: String? = null
    var coupon: String? = null
    var amounts: String? = null
    /**
     * Plan data shared by dataBundle and chosePaymentDialog; the same instance is mutated and
     * reused for every payment.
     */
    val data = Data()
    var discountAmount: Int? = 0
    lateinit var viewModel: PriceViewModel
    private lateinit var dialogAutoTopUpAdapter: DialogAutoTopPricesAdapter
    private var isTrue: Boolean = true
    /**
     * Main-looper handler used to defer startup work until onCreate returns, and to delay the
     * token upload and the payment queue check.
     */
    lateinit var handler: Handler

    private lateinit var mNotificationManager: NotificationManager
    /**
     * Last notification list from the server; it is replaced only when a response carries non-null
     * notificationData.
     */
    private var mNotificationList: List<NotificationData> = arrayListOf()
    val readNotificationViewModel: ReadNotificationViewModel by viewModels()

    lateinit var appUpdateManager: AppUpdateManager
    var priceList: List<Price> = arrayListOf()
    private val rewardsViewModel: RewardsViewModel by viewModels()

    /**
     * Stays empty unless set elsewhere, and is passed as the coupon type when chosePaymentDialog
     * fills the plan data.
     */
    private var couponType: String = ""
    private var lastCallTime: String = ""
    val bundle = Bundle()
    /**
     * Filled in initialize from AppUtils.getCurrencySymbol and appended to the auto top-up
     * description text.
     */
    var currencySymbol = MutableLiveData<String>()

    var application: App? = null

    /**
     * Identifier of the price picked in either amount dialog; an empty value means nothing is
     * picked, and chosePaymentDialog's confirm checks exactly that.
     */
    private var identifierSelected: String = ""
    /**
     * Price string of the picked item, reset to "0" after each dialog; the auto top-up confirm
     * drops its first character before parsing.
     */
    var valueSelected: String = "0"
    val TAG = "MainActivity"

    internal val myRequestCode = 888
    private lateinit var navCallingController: NavController
    /**
     * Bundle counter entries most recently received; navigateIntoSlabOrUnlimited searches this
     * list by country prefix.
     */
    private var list: ArrayList<BundleCounterData> = arrayListOf()
    /**
     * Created directly rather than through a ViewModelProvider, so each activity instance gets a
     * fresh object.
     */
    private var bundleCounterViewModel = BundleCounterViewModel()
    /**
     * True from onCreate until the first onPause, so onResume fetches in-app notifications on
     * launch even when the last stop was under five minutes ago.
     */
    private var appLaunch = false
    /**
     * Written in onStop and persisted under "lastPausedTime", which onResume reads to measure time
     * in the background.
     */
    private var lastPausedTime: Long = 0
    /**
     * Builds a context whose configuration uses the given language; any exception falls back to
     * the application context with its own configuration.
     */
    private fun setAppLocale(context: Context, language: String): Context {
        return try {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = context.resources.configuration
            config.setLocale(locale)
            // Layout direction is taken from English, so layouts stay left-to-right even when the
            // language is right-to-left.
            config.setLayoutDirection(Locale.ENGLISH)
            context.createConfigurationContext(config)
        } catch (e: Exception) {
            // Fall back to the application context
            context.applicationContext
        }
    }
    /**
     * Runs before onCreate, so every resource lookup in this activity uses the system's first
     * locale; "en" is used when no locale language is available.
     */
    override fun attachBaseContext(newBase: Context) {
        val defaultLocale =
            ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)?.language
                ?: "en"
        val context = setAppLocale(newBase, defaultLocale)
        // Wraps the configured context before handing it to the framework as the base context.
        super.attachBaseContext(ContextWrapper(context))
    }

    /**
     * Order matters here: the view must be inflated before initialize looks up the nav hosts, and
     * the receiver must exist before initialize assigns its listener through a non-null assertion.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Marks a fresh launch so that the first onResume fetches notifications.
        appLaunch = true
        handler = Handler(Looper.getMainLooper())
        application = applicationContext as App

        //  Register broadcast
        receiver = PortMessageReceiver()
        // Listens for SIP registration, call and presence status changes, balance updates and the
        // SIP refresh action; onBroadcastReceiver acts on only three of these actions.
        val mIntentFilter = IntentFilter()
        mIntentFilter.addAction("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        mIntentFilter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        mIntentFilter.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        mIntentFilter.addAction("com.dratavan.app.ACTION_TYPE_BALANCE")
        mIntentFilter.addAction(Constants.ACTION_TYPE_SIP)

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        registerReceiver(
            receiver,
            mIntentFilter,
            RECEIVER_NOT_EXPORTED
        )
        // Created before initialize because the auto top-up dialog reads it for the enable request
        // and for its loading state.
        profileRepository = ProfileRepository(this@MainActivity)

        hideSoftKeyboard()

        // initialize sets up the controllers and observers that initObserver and the later calls
        // depend on, such as the application reference used by fetchBundleCounterNew.
        initialize()
        initObserver()
        fetchBundleCounterNew()


        // Recomputes callingVisibility on every layout pass of the calling host, so the back
        // handler always sees whether the overlay is currently shown.
        val layout = findViewById<FragmentContainerView>(R.id.nav_host_calling_fragment)
        layout.viewTreeObserver.addOnGlobalLayoutListener {
            val isVisible =
                layout.visibility == View.VISIBLE
            callingVisibility.value = isVisible
        }

        // Back press order: hide the calling overlay if it is visible; ignore back on the welcome
        // offer; pop when there is a previous entry, except on contacts; send the task to the
        // background when at the root during an active call; otherwise finish the task's
        // activities.
        onBackPressedDispatcher.addCallback(this) {
            Log.e(
                TAG,
                "onCreate: onBackPressedDispatcher>>>${navController.currentDestination?.displayName}>>>${navController.previousBackStackEntry}>>>${navController.previousBackStackEntry}>>>${callingVisibility.value}"
            )
            this@MainActivity.printBackStack("onBackPressed")
            if (callingVisibility.value == true) {
                this@MainActivity.handleNavHostVisibility(false, true)
            } else {

                // Welcome offer screen: the empty branch swallows back so the user cannot leave it
                // this way.
                if (navController.currentDestination?.id == R.id.welcomeOfferFragment) {
                    // Back is ignored on the welcome offer screen
                } else if (navController.previousBackStackEntry != null && navController.currentDestination?.id != R.id.contactFragment) {
                    navController.popBackStack()
                } else if (navController.previousBackStackEntry == null && (application?.isCallActive
                        ?: false)
                ) {
                    // Keeps the activity alive during a call, so the call continues while the app
                    // is in the background.
                    moveTaskToBack(true)
                } else if (application?.isCallActive == false) {
                    // Reached at the root, or on contacts, with no active call. If a call is
                    // active on contacts, or application is null, back does nothing.
                    this@MainActivity.finishAffinity()
                }

            }

        }
    }

    /**
     * Mirrors whether the calling nav host is visible and is updated by the layout listener
     * registered in onCreate.
     */
    var callingVisibility = MutableLiveData<Boolean>()

    private fun initObserver() {
        application?.apply {
            // Every change in connectivity retries the bundle counter load, which does nothing
            // once data is cached or while offline.
            isInternetAvailable()?.observe(this@MainActivity) {
                fetchBundleCounterNew()
            }
        }
        currencySymbol.observe(this@MainActivity) {
        }
    }

    /**
     * Loads bundle counters only when the App reports internet and its cached counter data is null
     * or empty. A non-null result is copied into list and cached on the App, so later calls skip
     * the request.
     */
    fun fetchBundleCounterNew() {
        val alreadyData = application?.getBundleCounterMutableLiveData()?.value?.data
        if (application?.isInternetAvailable()?.value == true) {
            if (alreadyData == null || alreadyData.isEmpty()) {
                bundleCounterViewModel.init(this)
                bundleCounterViewModel.observeBundleCounter()
                    ?.observe(this) { resultBundleCounter ->
                        if (resultBundleCounter != null) {
                            setList(resultBundleCounter.data)
                            application?.getBundleCounterMutableLiveData()?.value = resultBundleCounter

                        }
                    }
            }
        }
    }

    /**
     * Records the current time as the last use, then enqueues a one-time DailyNotificationWorker
     * for the next 9:00 local time.
     */
    private fun scheduleFirstNotification() {

        val currentTimeInMillis = System.currentTimeMillis()
        try {
            MySharedPreferences.setLongValue(
                applicationContext,
                "LastApplicationUseTime",
                currentTimeInMillis
            )
        } catch (e: Exception) {
        }

        // Moves today's date to exactly 9:00:00.000, which is then compared with the current time.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentTimeInMillis
            set(Calendar.HOUR_OF_DAY, 9) // Set to 9 AM
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Calculate the delay until the next 9 AM
        var delay = 0L
        // At or after 9:00 the target moves one day ahead. For example, at 14:00 the delay is 9:00
        // + 24 h − 14:00 = 19 h, and at 07:30 it is 1 h 30 min.
        if (calendar.timeInMillis <= currentTimeInMillis) {
            try {
                // If current time is after 9 AM, set delay for the next day
                delay = calendar.timeInMillis + TimeUnit.DAYS.toMillis(1) - currentTimeInMillis
            } catch (e: Exception) {
            }
        } else {
            // If current time is before 9 AM, set delay for the same day
            delay = calendar.timeInMillis - currentTimeInMillis
        }

        // A one-time request; the worker class decides whether further notifications follow.
        val workRequest = OneTimeWorkRequestBuilder<DailyNotificationWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()

        // Schedule the worker with the calculated delay
        WorkManager.getInstance(applicationContext)
            .enqueue(workRequest)
    }


    /**
     * Handles the launching intent. It can show the calling overlay, navigate by a "target" extra,
     * or route a deep link whose path mentions coupon or profile, and it then runs the welcome
     * offer handling. Any exception is logged and stops the remaining steps.
     */
    private fun receiveIntent() {
        try {
            Log.d("Response", "Try Body")
            if (intent?.getStringExtra("openCallingScreen") == "openCallingScreen") {
                if (intent?.getStringExtra("openCallingScreen") == "openCallingScreen") {
                    this@MainActivity.handleNavHostVisibility(true, false)
                }
            }
            val target = intent.getStringExtra("target")
            // Cleared before any navigation, so screens opened from here do not treat the entry as
            // coming from the welcome flow.
            MySharedPreferences.setBooleanValue(this, "isFromWelcome", false)
            Timber.e("onReceive>>>receiveIntent>>>$target")
            if (target != null) {
                Timber.e("targetTest-->>1> $target")
                usageFunction?.handleTargetsNavigation(this, target, false, null, this)
            } else {
                // Kept in a field so the navigation handler and later code see the same deep link.
                deepLinkData = intent?.data
                // This is the list's string form, not a path. For a path "/coupon/x" that has no
                // "com", it becomes "[/coupon/x]"; with no data or path it becomes "null". The
                // keyword checks below work on that string.
                val target = deepLinkData?.path?.split("com").toString()
                Timber.d("onReceive.target.toString()-->> 2$target")
                if (target.contains("coupon") || target.contains("Coupon") || target.contains("profile")) {
                    usageFunction?.handleTargetsNavigation(
                        this,
                        target,
                        true,
                        deepLinkData,
                        this
                    )

                }
            }

            // Runs after the target or deep link navigation has been attempted, whichever branch
            // ran.
            handleWelcomeOfferSc()
        } catch (e: Exception) {

            Log.d("Response", "Exception : ${e.message}")
        }
    }

    private var deepLinkData: Uri? = null
    private var isBundleAvailable: Boolean = false

    /**
     * Runs once from onCreate. It creates helpers and ViewModels, wires both nav controllers and
     * the calling fragment callbacks, installs destination and LiveData observers, and posts
     * startup checks to the handler so they run after onCreate returns.
     */
    private fun initialize() {

        //check app update
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The update manager must exist before the update check runs.
        handleAppUpdateCheck()

        usageFunction = UsageFunction(this)
        // Read once here, so a token saved later in this activity's life is not picked up by the
        // API calls that use this field.
        authToken = MySharedPreferences.getStringValue(
            this,
            "AuthToken",
            ""
        )
        mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        viewModel = ViewModelProvider(this)[PriceViewModel::class.java]
        callingViewModel = ViewModelProvider(this)[CallingViewModel::class.java]

        // Posted so the rate dialog is shown after the activity finishes creating its window.
        handler.post {
            checkForSuccessfulCalls()
        }

        binding.bottomNavView.isItemHorizontalTranslationEnabled = true

        currencySymbol.value = AppUtils.getCurrencySymbol(this)

        // Both hosts must already be in the inflated layout; getNavController throws if a host is
        // missing.
        navController = getNavController(R.id.nav_host_fragment)
        navCallingController = getNavController(R.id.nav_host_calling_fragment)
        navCallingController.graph.findNode(R.id.callingFragment)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_calling_fragment) as NavHostFragment
        // Assumes the calling host has already created its first child and that it is a
        // CallingFragment; an empty list or a different type throws and aborts onCreate.
        val callingFragment = navHostFragment.childFragmentManager.fragments[0] as CallingFragment

        // When a call starts, the chronometer base is set to the current elapsed time, so the
        // main-screen timer counts from zero. When the call ends, the timer is hidden and stopped.
        callingFragment.notifyCallStatus { isCalling ->
            if (isCalling) {
                binding.callDurationMainID.base = SystemClock.elapsedRealtime()
                binding.callDurationMainID.start()
                binding.callDurationMainID.visibility = View.VISIBLE
            } else {
                binding.callDurationMainID.visibility = View.GONE
                binding.callDurationMainID.stop()
            }


        }
        // Shows the caller name reported by the calling fragment in the main-screen call banner.
        callingFragment.setCallerName { it ->
            binding.calledPersonNameID.text = it
        }

        binding.callingStatusLayID.setOnClickListener {
            this@MainActivity.handleNavHostVisibility(true, false)
        }

        // setupWithNavController keeps the selected tab in step with the current destination; the
        // item listener below replaces the selection handling it installs.
        binding.bottomNavView.setupWithNavController(navController)

        var currId: Int = -1

        // For the five tab destinations the bottom bar is shown, provided the main host is
        // visible, and the host gets a bottom margin so content clears the bar. Every other
        // destination hides the bar and removes the margin.
        navController.addOnDestinationChangedListener { _, navDestination, _ ->
            Timber.d("navDestination.id.toString()-->>" + navDestination.id)
            currId = navDestination.id
            if (currId == R.id.profileFragmentNew || currId == R.id.recentCallsFragment ||
                currId == R.id.dialPadFragment || currId == R.id.contactFragment || currId == R.id.newMyPlans
            ) {
                // Making the profile screen the start destination means popping from any tab ends
                // at the profile.
                navController.graph.setStartDestination(R.id.profileFragmentNew)
                // The bar stays hidden while the calling overlay has hidden the main host.
                if (binding.navHostFragment.visibility == View.VISIBLE) {
                    binding.bottomNavView.visibility = View.VISIBLE
                }

                isTrue = MySharedPreferences.getBooleanValue(this, "isTrue", true)
                Timber.d("navDestination.label.toString()-->>" + navDestination.label)
// For Content Based Event
                val appEventTracking = (applicationContext as App).appEventTracking
                appEventTracking.viewContentEvent(navDestination.label.toString())
                // Bottom margin per tab. The dial pad uses _50sdp, profile and recent calls use
                // _42sdp, newMyPlans uses _44sdp, and contacts falls into the else branch with
                // _24sdp.
                val height: Float = when (currId) {
                    R.id.dialPadFragment -> {
                        this.resources.getDimension(R.dimen._50sdp)
                    }

                    R.id.profileFragmentNew -> {
                        this.resources.getDimension(R.dimen._42sdp)
                    }

                    R.id.recentCallsFragment -> {
                        this.resources.getDimension(R.dimen._42sdp)
                    }

                    R.id.newMyPlans -> {
                        this.resources.getDimension(R.dimen._44sdp)
                    }

                    R.id.sendMoneyLatestFragment -> {
                        this.resources.getDimension(R.dimen._30sdp)
                    }

                    else -> {
                        this.resources.getDimension(R.dimen._24sdp)
                    }
                }

                if (currId == R.id.profileFragmentNew || currId == R.id.recentCallsFragment ||
                    currId == R.id.dialPadFragment || currId == R.id.contactFragment || currId == R.id.newMyPlans
                ) {
                    usageFunction?.setMargins(binding.navHostFragment, 0, 0, 0, height.toInt())
                }
            } else {
                // Non-tab screens fill the whole height because the bar is hidden.
                binding.bottomNavView.visibility = View.GONE
                usageFunction?.setMargins(binding.navHostFragment, 0, 0, 0, 0)
            }
        }

        // NavigationUI.onNavDestinationSelected returns true only when it could navigate, and that
        // return value tells the bar whether to highlight the tapped item.
        binding.bottomNavView.setOnItemSelectedListener { item ->
            item?.let { NavigationUI.onNavDestinationSelected(it, navController) } == true
        }

        //Auto Top Up Button Visibility
        if (MySharedPreferences.getBooleanValue(this, "AutoTopUp", false)) {
            // Evaluated once during setup against the current destination, which at this point is
            // normally the graph's start destination.
            if (navController.currentDestination?.id != R.id.paymentConfirmationFragment) {
                if (navController.currentDestination?.id == R.id.paymentReceiptFragment) {
                    binding.llAutoTopUpEnable.visibility = View.GONE
                }
            } else {
                binding.llAutoTopUpEnable.visibility = View.GONE
            }
        }
        // Each check is posted separately, so one that throws does not prevent the others from
        // being queued.
        try {
            handler.post {
                checkIfUserLoggedInFromSomeWhereElse()
            }
            handler.post {
                checkSipStatus()
            }
            handler.post {
                checkApiResponseCode()
            }
        } catch (e: Exception) {

        }

        // The price list loads in the background, so the dialogs show whatever priceList holds at
        // the moment they are opened.
        getTopUpValues()

        // Posted so intent navigation runs after the nav controllers and destination listener are
        // fully set up.
        handler.post {
            receiveIntent()
        }

        // Starts two seconds later and fetches the messaging token. Exceptions, including a null
        // token hitting the non-null assertion, are swallowed.
        handler.postDelayed({
            try {
                //  Get the registration token
                FirebaseMessaging
                    .getInstance()
                    .token
                    .addOnCompleteListener { task: Task<String?> ->
                        if (task.isSuccessful) {
                            try {
                                val token: String? = task.result
                                val deviceTokenUpdated = MySharedPreferences.getStringValue(
                                    this@MainActivity,
                                    "DeviceTokenUpdated",
                                    "TokenNotFound"
                                )
                                val auth = MySharedPreferences.getStringValue(
                                    this@MainActivity, "AuthToken", ""
                                )
                                // A token different from the stored one is registered with the
                                // push service and the server, and then stored.
                                if (deviceTokenUpdated != token) {
                                    CustomerIOFirebaseMessagingService.onNewToken(
                                        this@MainActivity,
                                        token!!
                                    )
                                    saveDeviceTokenInServer(auth, token)
                                    MySharedPreferences.setStringValue(
                                        this@MainActivity,
                                        "DeviceTokenUpdated",
                                        token
                                    )
                                }
                                // The counter starts at 1 and is reset to 1 by logout. So on the
                                // first two launches after install or login the token is sent
                                // again (counter 1 → 2, then 2 → 3), even if the block above
                                // already sent it.
                                val noOfTimesSent = MySharedPreferences.getIntegerValue(
                                    this@MainActivity, "NoOfTimesTokenSent", 1
                                )
                                if (noOfTimesSent <= 2) {
                                    CustomerIOFirebaseMessagingService.onNewToken(
                                        this@MainActivity,
                                        token!!
                                    )
                                    saveDeviceTokenInServer(auth, token)
                                    MySharedPreferences.setIntegerValue(
                                        this@MainActivity,
                                        "NoOfTimesTokenSent",
                                        noOfTimesSent + 1
                                    )
                                    MySharedPreferences.setStringValue(
                                        this@MainActivity,
                                        "DeviceTokenUpdated",
                                        token
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
            } catch (e: Exception) {

            }
        }, 2000)
        // True shows the processing label, schedules one queue check ten seconds later and marks
        // the balance as stale. The next false hides the label and restarts SIP once, because
        // registration brings the new balance.
        application!!.observerPaymentResponse.observe(this@MainActivity) { result ->
            if (result == true) {
                binding.tvPaymentProcessing.visibility = View.VISIBLE
                callAPIResponseQueueWithDelay()
                isBalanceRefreshedWithSIP = false
            } else {
                binding.tvPaymentProcessing.visibility = View.GONE
                if (!isBalanceRefreshedWithSIP) {
                    (applicationContext as App).startPortSip()
                    isBalanceRefreshedWithSIP = true
                }

            }
        }

        // A case-insensitive match on "Payment" selects the payment text; any other value selects
        // the bundle activation text.
        application!!.observerPaymentText.observe(this@MainActivity) {
            if (it.equals("Payment", ignoreCase = true)) {
                binding.tvPaymentProcessing.text = getString(R.string.payment_in_process)
            } else {
                binding.tvPaymentProcessing.text = getString(R.string.bundle_activation_in_process)
            }
        }


        // From here on, this activity receives the receiver's broadcasts through
        // onBroadcastReceiver.
        receiver!!.broadcastReceiver = this
        handler.post {
            checkIfPasswordHasSpecialCharacters()
        }

        getAdvertisingID()


        // Copies the App's auto top-up state into the "AutoTopUp" preference. The enable banner is
        // shown only while auto top-up is off.
        application!!.isAutoTopUpEnabled.observe(this@MainActivity) { autoTopUp ->
            if (autoTopUp == true) {
                binding.llAutoTopUpEnable.visibility = View.GONE
                MySharedPreferences.setBooleanValue(this, "AutoTopUp", true)
            } else {
                binding.llAutoTopUpEnable.visibility = View.VISIBLE
                MySharedPreferences.setBooleanValue(this, "AutoTopUp", false)
            }
        }

        // The banner's "enable now" action opens the amount picker dialog.
        binding.tvEnableNow.setOnClickListener { showAutoTopUpDialog() }

        // Each streak update reschedules notifications from scratch. The streak and last call time
        // are stored in preferences for the worker, then the 9:00 notification is enqueued.
        rewardsViewModel.getCallStreakAndLastCallTime().observe(this) { result ->
            try {
                // cancelAllWork cancels every WorkManager request of the app, not only
                // notification work, before the new request is enqueued.
                WorkManager.getInstance(applicationContext).cancelAllWork()
                callStreakDayCount = result.first
                lastCallTime = result.second
                MySharedPreferences.setIntegerValue(
                    applicationContext,
                    "NotificationStreakDay",
                    callStreakDayCount
                )
                MySharedPreferences.setStringValue(
                    applicationContext,
                    "LastCallTime",
                    lastCallTime
                )
                scheduleFirstNotification()
                Log.d("Response", "callStreakDayCount : $callStreakDayCount")
                Log.d("Response", "lastCallTime : $lastCallTime")
            } catch (e: Exception) {
                Log.d("Response", "Problem in scheduling notifications.")
            }
        }

        Log.d(TAG, "***initialize Complete***")
    }

    private var callStreakDayCount = 0


    /**
     * Posted to the handler and then observed for the activity's life; each non-null emission
     * replaces priceList.
     */
    private fun getTopUpValues() {
        handler.post {
            viewModel.init(this@MainActivity)
            (viewModel.priceList)!!.observe(this@MainActivity) { list1: List<Price>? ->
                list1?.let { priceList = it }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Dialog for turning on auto top-up. It shows priceList in a six-column grid, records the
     * tapped price through onDialogTopUpClick, and on confirm sends an enable request with the
     * parsed amount.
     */
    private fun showAutoTopUpDialog() {
        // With six spans, position 0 fills a whole row and every other item takes one column.
        val layoutManager = GridLayoutManager(this, 6)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                if (position == 0) return 6
                return 1
            }
        })


        val dialog = Dialog(this, R.style.Dialog)
        val bindingDialog = DialogAutoTopUpEnablityBinding.inflate(
            LayoutInflater.from(this)
        )
        dialog.setContentView(bindingDialog.root)
        dialog.setCancelable(false)
        bindingDialog.textDescription.text =
            getString(R.string.auto_top_up_adds_credit) + currencySymbol.value + "."
        // Cancel clears every selection flag and the stored choice, so the next dialog starts
        // empty.
        bindingDialog.btnCancel.setOnClickListener {
            for (i in priceList.indices) {
                priceList[i].isSelected = false
            }
            identifierSelected = ""
            valueSelected = "0"
            dialog.dismiss()
        }

        // The Price objects are shared with priceList, so flags left over from an earlier dialog
        // are cleared before the adapter binds them.
        for (i in priceList.indices) {
            priceList[i].isSelected = false
        }

        // This activity is the click listener, so a tap reaches onDialogTopUpClick, which updates
        // identifierSelected and valueSelected and refreshes this adapter.
        dialogAutoTopUpAdapter = DialogAutoTopPricesAdapter(this, priceList, this)
        bindingDialog.rvAutoTopUpAmounts.layoutManager = layoutManager
        bindingDialog.rvAutoTopUpAmounts.setHasFixedSize(true)
        bindingDialog.rvAutoTopUpAmounts.adapter = dialogAutoTopUpAdapter
        val itemDecoration = ItemOffsetDecoration()
        bindingDialog.rvAutoTopUpAmounts.addItemDecoration(itemDecoration)


        // The first character of valueSelected is dropped and the rest is parsed. "$5" gives 5 and
        // sends an enable request. The reset value "0" gives an empty string, which throws, and
        // the catch shows the "select amount" toast; a parsed value of 0 or less shows the invalid
        // amount toast.
        bindingDialog.btnConfirm.setOnClickListener {
            try {
                val result: Int = valueSelected.substring(1).toInt()
                if (result <= 0) {
                    Toast.makeText(
                        this@MainActivity, R.string.enter_valid_amount, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (valueSelected.length > 1) {
                        // The repository returns LiveData, and AutoTopUpResultHandler receives the
                        // response together with this dialog.
                        profileRepository?.changeAutoTopUpStatus(
                            authToken!!, "enable", "$result"
                        )!!.observe(this) { response: ResponseCode? ->
                            AutoTopUpResultHandler(this, dialog)(response)
                        }
                    } else {
                        Toast.makeText(
                            this@MainActivity,
                            R.string.please_select_amount_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@MainActivity,
                    R.string.please_select_amount_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        dialog.setOnDismissListener {
            MySharedPreferences.getBooleanValue(
                this@MainActivity,
                "IsAutoTopUpEnabled",
                false
            )
        }

        // The confirm button stays disabled while the repository reports a request in progress,
        // which prevents a second tap from sending the request again.
        profileRepository?.innerLoading?.observe(this@MainActivity) { isLoading: Boolean? ->
            if (isLoading == true) {
                bindingDialog.btnConfirm.isEnabled = false
            } else {
                bindingDialog.btnConfirm.isEnabled = true
            }
        }


        dialog.show()
    }

    /**
     * Reads the advertising ID on the IO dispatcher and passes it to event tracking. The coroutine
     * scope is not tied to the activity, so the lookup can finish after the activity is gone.
     */
    private fun getAdvertisingID() {

        // getAdvertisingIdInfo blocks, so it must run off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            var adInfo: AdvertisingIdClient.Info? = null
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var adId: String? = null
            try {
                // When any of the caught failures above left adInfo null, this line throws
                // NullPointerException and nothing is saved; a null id is saved as an empty
                // string.
                adId = adInfo!!.id
                Log.d("Response", "Advertising ID: $adId")
                (applicationContext as App).appEventTracking.saveAdvertisingID(adId ?: "")
            } catch (e: NullPointerException) {
                Log.d("Response", "ERROR: ${e.printStackTrace()}")
            }
            Log.d(TAG, "onCreate:AD ID $adId")
        }


    }

    /**
     * Resets the SIP password when the stored one contains special characters,
     * otherwise starts PortSip directly.
     */
    fun checkIfPasswordHasSpecialCharacters() {
        if (with(AppUtils) { hasSpecialCharacters() }) {
            // SIP is stopped and the reset is marked incomplete before the request. Only a 2000
            // response code stores the new credentials and restarts SIP; the other outcomes show
            // an alert and leave SIP stopped.
            usageFunction?.showCustomProgressDialog(
                getString(R.string.please_wait),
                getString(R.string.please_wait)
            )
            (applicationContext as App).stopSipService()
            (applicationContext as App).setSipPasswordResetCompleted(false)
            // The call is skipped when the client or its API is missing, and the progress dialog
            // shown above then stays open.
            val retrofitInterface =
                RetrofitClient.instance?.api
            val call = retrofitInterface?.updateSipPassword("Bearer $authToken")
            call?.enqueue(object : Callback<VerificationResponse?> {
                override fun onResponse(
                    call: Call<VerificationResponse?>,
                    response: Response<VerificationResponse?>
                ) {
                    // A successful HTTP response with an empty body only hides the progress
                    // dialog.
                    if (response.isSuccessful) {
                        usageFunction?.hideCustomProgressDialog()
                        val responseCode = response.body()
                        if (responseCode != null) {
                            val code = responseCode.code
                            val sipCredential = responseCode.sipCredential
                            // Every credential field is written to preferences before the reset is
                            // marked complete, because startPortSip reads the stored credentials.
                            if (code != null && code.toInt() == 2000) {
                                // User ID
                                MySharedPreferences.setStringValue(
                                    this@MainActivity, "UserId",
                                    sipCredential?.id.toString()
                                )
                                // User Login ID
                                MySharedPreferences.setStringValue(
                                    this@MainActivity, "UserLoginId",
                                    sipCredential?.loginId
                                )
                                // User Password
                                MySharedPreferences.setStringValue(
                                    this@MainActivity, "UserPassword",
                                    sipCredential?.password
                                )
                                MySharedPreferences.setStringValue(
                                    this@MainActivity, "ServerAddress",
                                    sipCredential?.serverAddress
                                )
                                MySharedPreferences.setStringValue(
                                    this@MainActivity, "ServerPort",
                                    sipCredential?.serverPort
                                )
                                // Portsip Transport
                                MySharedPreferences.setStringValue(
                                    this@MainActivity, "Transport",
                                    sipCredential?.transport
                                )
                                MySharedPreferences.setStringValue(
                                    this@MainActivity, "CreatedAt",
                                    sipCredential?.createdAt
                                )
                                MySharedPreferences.setStringValue(
                                    this@MainActivity, "UpdatedAt",
                                    sipCredential?.updatedAt
                                )

                                (applicationContext as App).setSipPasswordResetCompleted(true)
                                (applicationContext as App).startPortSip()
                            } else {
                                usageFunction?.showAlertDialogWithOneButton(
                                    resources.getString(R.string.failed),
                                    getString(R.string.error_occurred),
                                    R.drawable.ic_warning_in_confirmation,
                                    resources.getString(R.string.okay)
                                )
                            }
                        }
                    } else {
                        usageFunction?.hideCustomProgressDialog()
                        usageFunction?.showAlertDialogWithOneButton(
                            resources.getString(R.string.failed),
                            getString(R.string.error_occurred),
                            R.drawable.ic_warning_in_confirmation,
                            resources.getString(R.string.okay)
                        )
                    }
                }

                // A transport failure shows the connection error text instead of the generic
                // error.
                override fun onFailure(call: Call<VerificationResponse?>, t: Throwable) {
                    usageFunction?.hideCustomProgressDialog()
                    usageFunction?.showAlertDialogWithOneButton(
                        resources.getString(R.string.failed),
                        getString(R.string.check_internet),
                        R.drawable.ic_warning_in_confirmation,
                        resources.getString(R.string.okay)
                    )
                }
            })
        } else {
            (applicationContext as App).startPortSip()
        }
    }

    // Payment API Queue Response
    private fun callAPIResponseQueueWithDelay() {
        // Checks the payment queue once, 10 000 ms (ten seconds) after the processing state turned
        // on.
        handler.postDelayed({ checkPaymentResponse() }, 10000)
    }

    /** Payment API Queue Status **/
    private fun checkPaymentResponse() {
        // Reports whether a payment is still being processed. Any failure, error status or
        // non-2000 code counts as finished.
        val retrofitInterface =
            RetrofitClient.instance?.api

        val call = retrofitInterface?.getPaymentQueueResponse("Bearer $authToken")

        call?.enqueue(object : Callback<QueueResponse?> {
            override fun onResponse(
                call: Call<QueueResponse?>, response: Response<QueueResponse?>
            ) {
                if (response.isSuccessful) {
                    val queueResponse = response.body()
                    if (queueResponse != null && queueResponse.code == 2000) {
                        // Payment API (Queue System)
                        // Top Up Check
                        val bundleTopUpCheck = response.body()?.bundle_top_up_check ?: false
                        val assignBundleCheck = response.body()?.assign_bundle_check ?: false
                        // Balance Update Check
                        val checkBalance = response.body()?.balance ?: false
                        val checkBundle = response.body()?.bundle ?: false
                        // Still in process if any of the four flags is true. For example, balance
                        // true and the others false keeps it true, and all false or missing ends
                        // it.
                        application!!.isPaymentInProcess.value =
                            checkBundle || assignBundleCheck || bundleTopUpCheck || checkBalance
                    } else {
                        application!!.isPaymentInProcess.value = false
                    }
                } else {
                    application!!.isPaymentInProcess.value = false
                }
            }

            // Retrofit on Android delivers callbacks on the main thread, so setting LiveData.value
            // directly here is allowed.
            override fun onFailure(call: Call<QueueResponse?>, throwable: Throwable) {
                application!!.isPaymentInProcess.value = false
            }
        })
    }

    /**
     * Opens the slab bundle screen for a country, passing its prefix as "country_prefix".
     */
    private fun navigateToSlabBundle(countryPrefix: String?) {
        val slaveBundleFM = BundleSlaveFM()
        val bundle1 = Bundle()
        bundle1.putString("country_prefix", countryPrefix)

        slaveBundleFM.arguments = bundle1
        navController.navigate(R.id.bundleSlaveFM, bundle1)

    }

    /**
     * Opens the unlimited bundle screen for a country, passing its prefix as "country_prefix".
     */
    private fun navigateToUnlimitedBundle(countryPrefix: String?) {
        val slaveBundleFM = DailyPlansDetailFM()
        val bundle1 = Bundle()
        bundle1.putString("country_prefix", countryPrefix)

        slaveBundleFM.arguments = bundle1
        navController.navigate(R.id.unlimitedBundleFM, bundle1)

    }

    /**
     * Uploads the push token with the given auth token. A 2000 response clears both logged-out
     * flags, 4000 is only logged, and a transport failure shows a toast.
     */
    private fun saveDeviceTokenInServer(authToken: String?, deviceToken: String) {
        val retrofitInterface =
            RetrofitClient.instance?.api

        // The device token is passed as both of the last two arguments.
        val call =
            retrofitInterface?.sendDeviceTokenInServer("Bearer $authToken", deviceToken, deviceToken)

        call?.enqueue(object : Callback<ResponseCode?> {
            override fun onResponse(call: Call<ResponseCode?>, response: Response<ResponseCode?>) {
                val responseCode = response.body()
                if (responseCode != null) {
                    val code = responseCode.code
                    if (code != null && code.toInt() == 2000) {
                        MySharedPreferences.setBooleanValue(
                            this@MainActivity, "IsUserLoggedOut", false
                        )
                        MySharedPreferences.setBooleanValue(
                            this@MainActivity, "IsUserLoggedOutNew", false
                        )
                    } else {
                        if (responseCode.code != null && responseCode.code!!.toInt() == 4000) {
                            Log.d("Response", "Failed..!")
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseCode?>, throwable: Throwable) {
                Toast.makeText(
                    this@MainActivity,
                    R.string.something_went_wrong,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Handles intents delivered to a running instance. Unlike receiveIntent, it sends any deep
     * link on without the coupon or profile keyword filter and skips the welcome offer step. It
     * does not call setIntent, so code that reads intent still sees the launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val target = intent?.getStringExtra("target")
        Timber.e("onReceive>>>onNewIntent>>>$target")
        if (intent?.getStringExtra("openCallingScreen") == "openCallingScreen") {
            this@MainActivity.handleNavHostVisibility(true, false)
        }
        if (target != null) {
            usageFunction?.handleTargetsNavigation(this, target, false, null, this)
        } else {
            deepLinkData = intent?.data
            val target = deepLinkData?.path?.split("com").toString()
            Timber.d("onNewIntent.target.toString()-->> 2$target")
            // Deep link paths get the same list-string form as in receiveIntent.
            usageFunction?.handleTargetsNavigation(this, target, true, deepLinkData, this)
        }
    }

    /**
     * Opens the app's store listing. The market scheme is tried first and, if no activity handles
     * it, the web listing is opened instead.
     */
    private fun gotoPlayStore(context: Context) {
        val appPackageName = context.packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }


    private fun checkApiResponseCode() {
        // Watches the App's last HTTP status. On 401 it first resets the value to 0 so the stored
        // 401 is not delivered again to this or later observers, then logs out.
        application!!.getResponseCode?.observe(this@MainActivity) { responseCode ->
            if (responseCode != null && responseCode == 401) {
                (applicationContext as App).getResponseCodeMutableLiveData()?.value = 0
                logout()
            }
        }
    }

    //Check Successful Calls
    private fun checkForSuccessfulCalls() {
        // The prompt appears after at least one successful call, and only if the user has never
        // been asked.
        val successfulCalls = MySharedPreferences.getIntegerValue(
            this, "SuccessfulCallsCount", 0
        )
        val isAppRated = MySharedPreferences.getBooleanValue(
            this, "IsAppAskedForReview", false
        )

        if (successfulCalls > 0 && !isAppRated) {
            // Ask the user to rate the app.
            showRateDialog()
        }
    }

    private fun showRateDialog() {
        // The flag is stored before the dialog shows, so the prompt appears at most once however
        // it is closed.
        MySharedPreferences.setBooleanValue(
            this@MainActivity, "IsAppAskedForReview", true
        )
        val dialog = Dialog(this, R.style.Dialog)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val bindingRate = DialogRateOurAppBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(bindingRate.root)

        bindingRate.btnRate.setOnClickListener {
            dialog.dismiss()
            gotoPlayStore(this)
        }

        bindingRate.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    // Check If User Logged-in From Other Places.
    private fun checkIfUserLoggedInFromSomeWhereElse() {
        // Asks the server whether this session is still valid; only a 401 logs out, and other
        // codes and network failures are ignored.
        val retrofitInterface =
            RetrofitClient.instance?.api

        val call = retrofitInterface?.checkUserLoggedInOrNot("Bearer $authToken")

        call?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>, response: Response<ResponseBody?>
            ) {
                if (response.code() == 401) {
                    logout()
                }
            }

            override fun onFailure(
                call: Call<ResponseBody?>, throwable: Throwable
            ) {
            }
        })
    }

    /**
     *  Clears the session data, stops SIP and returns to number verification.
     **/
    private fun logout() {
        // The "IsUserLoggedOutAlready" guard lets only the first of several 401 triggers, from the
        // session check and the response code observer, run the logout.
        if (!MySharedPreferences.getBooleanValue(this, "IsUserLoggedOutAlready", false)) {
            try {
                // Pending work and notifications are cancelled so nothing from the old session
                // fires after logout.
                WorkManager.getInstance(this).cancelAllWork()
                MySharedPreferences.setBooleanValue(
                    this, "IsNotificationFirstTime", false
                )
                mNotificationManager.cancelAll()
                application!!.appEventTracking.viewContentEvent("Logout")
                Toast.makeText(
                    applicationContext,
                    R.string.you_have_been_logged_out,
                    Toast.LENGTH_LONG
                ).show()
                //Clearing Shared Preferences
                MySharedPreferences.setStringValue(
                    this, "TimePassedInVerificationScreen", "61000"
                )
                MySharedPreferences.setBooleanValue(this, "TimingFinished", false)
                MySharedPreferences.setBooleanValue(this, "showWelcomeOffer", false)
                MySharedPreferences.setBooleanValue(this, "IsUserLoggedIn", true)
                MySharedPreferences.setBooleanValue(this, "IsUserLoggedOut", true)
                MySharedPreferences.setBooleanValue(this, "IsUserLoggedOutNew", true)
                MySharedPreferences.setBooleanValue(
                    this, "IsUserLoggedOutAlready", true
                )
                MySharedPreferences.setBooleanValue(this, "TempDeviceToken", false)
                MySharedPreferences.setBooleanValue(
                    this, "deviceTokenInCustomerIO", false
                )
                MySharedPreferences.setIntegerValue(this, "ActivityStatus", 1)

                MySharedPreferences.setStringValue(this, "UserEmail", "")
                MySharedPreferences.setStringValue(this, "UserLastName", "")
                MySharedPreferences.setStringValue(this, "UserFirstName", "")
                MySharedPreferences.setStringValue(this, "ProfilePicture", "")
                MySharedPreferences.setStringValue(this, "ShortLink", "")
                MySharedPreferences.setStringValue(this, "DeepLink", "")
                MySharedPreferences.setStringValue(this, "ReferCodeUrlPart", "")

                MySharedPreferences.setBooleanValue(this, "AutoTopUp", false)
                MySharedPreferences.setStringValue(this, "UserId", "0")
                MySharedPreferences.setBooleanValue(
                    this, "IsAutoTopUpEnabled", false
                )
                MySharedPreferences.setBooleanValue(
                    this, "IsUserEmailVerified", false
                )
                // Resetting the counter to 1 makes the next login send the push token on two more
                // launches.
                MySharedPreferences.setIntegerValue(this, "NoOfTimesTokenSent", 1)
                MySharedPreferences.setBooleanValue(
                    this, "UserProfileCompleted", false
                )

                (applicationContext as App).setAppState("Logout")
                // SIP is stopped and the balance marked unchecked before the verification screen
                // opens, so a new login starts from a clean state.
                application!!.stopSipService()
                application!!.setBalanceChecked(false)
                // FLAG_ACTIVITY_CLEAR_TOP together with finish() removes this screen from the back
                // stack; an exception anywhere above silently skips the remaining steps.
                val intent = Intent(this@MainActivity, VerifyNumberActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The cast throws if the id names no fragment or a fragment that is not a NavHostFragment.
     */
    private fun getNavController(navHostID: Int): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(
                navHostID
            ) as NavHostFragment
        return navHostFragment.navController
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    fun hideSoftKeyboard() {
        try {
            if (currentFocus != null) {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus?.windowToken, 0
                )
            }
        } catch (e: Exception) {
            Log.d(TAG, "hideSoftKeyboard : Exception = ${e.message}")
        }
    }

    override fun onBroadcastReceiver(intent: Intent?) {
        // A non-null intent with no action throws here. A null intent is treated as an empty
        // action and matches no branch.
        val action = if (intent == null) "" else intent.action!!
        // Only the exact "Connecting…" and "Connected." strings update the App's SIP status; any
        // other value leaves the previous status in place.
        if ("PortSip.AndroidSample.Test.RegisterStatusChagnge" == action) {
            val portSipStatus = intent?.getStringExtra("RegisterStatus")
            Log.d(TAG, "portSipStatus : $portSipStatus")
            // Update Sip Status Live Data
            if (portSipStatus == "Connecting\u2026") {
                (applicationContext as App).sipStatusMutableLiveData.value = "Connecting\u2026"
            } else if (portSipStatus == "Connected.") {
                (applicationContext as App).sipStatusMutableLiveData.value = "Connected."
            }
        } else if (Constants.ACTION_TYPE_SIP == action) {
            // A balance-update push asks for a registration refresh, which brings the new balance.
            if (intent?.getStringExtra(Constants.MESSAGE_VALUE) == Constants.MESSAGE_TYPE_SIP_REFRESH_REGISTER)
                // application is nullable here, so the restart is skipped if it was never set.
                application?.startPortSip()
        } else if ("com.dratavan.app.ACTION_TYPE_BALANCE" == action) {
            try {
                val extras = intent?.extras
                // A missing balance extra is published as "0.0", so observers always receive a
                // number string.
                val sipBalance = extras?.getString("MessageTypeBalance")
                // Updated Sip Balance Live Data
                application?.userBalanceMutableLiveData?.value = if (sipBalance == null) "0.0" else sipBalance
            } catch (ex: Exception) {
                Toast.makeText(
                    applicationContext,
                    R.string.error_while_fetching_data,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Shows or hides the in-call banner and sets the status bar colour to match, green during a
     * call and white otherwise.
     */
    private fun handleMainCallingLayVisibility(makeVisible: Boolean) {
        if (makeVisible) {
            binding.callingStatusLayID.visibility = View.VISIBLE
            window.statusBarColor = ContextCompat.getColor(this, R.color.call_green)
        } else {
            binding.callingStatusLayID.visibility = View.GONE
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
    }

    private fun checkSipStatus() {
        Log.d(TAG, "***Check Sip Status***")
        // Anything other than a case-insensitive "Connected." shows the "Connecting…" banner; a
        // connected status hides it.
        application!!.sipStatus.observe(this@MainActivity) {
            if (it.equals("Connected.", ignoreCase = true)) {
                binding.tvSipStatus.text = "Connected."
                binding.tvSipStatus.visibility = View.GONE
            } else {
                binding.tvSipStatus.visibility = View.VISIBLE
                binding.tvSipStatus.text = "Connecting\u2026"
            }
        }
    }


    /**
     * Single-choice selection: all flags are cleared first, so toggling the tapped item always
     * leaves exactly that item selected. An out-of-range position throws and is ignored.
     */
    override fun onDialogTopUpClick(position: Int) {
        try {
            for (i in priceList.indices) {
                priceList[i].isSelected = false
            }
            val price = priceList[position]
            Log.d("Response", "Object : ${price.price}")
            identifierSelected = price.identifier.trim()
            valueSelected = price.price.trim()
            // Because of the clear above, this always sets the flag to true.
            price.isSelected = !price.isSelected
            dialogAutoTopUpAdapter.notifyItemChanged(position)
            // A full refresh is needed as well, because the previously selected item, at an
            // unknown position, was cleared.
            dialogAutoTopUpAdapter.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    /**
     * Fills the shared plan data used for the payment confirmation screen.
     */
    fun dataBundle(
        identifierType: String?,
        coupon: String?,
        disCountAmount: Int?,
        countryPrefixs: String,
        bundleTypes: String?,
        names: String?,
        debugs: Boolean,
        isPlans: Boolean,
        autoTopUps: Boolean,
        hasSlabs: Boolean,
        prices: String?
    ) {
        data.iProduct = identifierType
        data.couponType = coupon
        data.discountAmount = disCountAmount
        data.cprefix = countryPrefixs
        data.bundleType = bundleTypes
        // name and price are overwritten only when a value is given, so a null keeps the previous
        // value in the shared data.
        names?.let { data.name = it }
        data.debug = debugs
        data.isPlan = isPlans
        data.autoTopUp = autoTopUps
        data.hasSlab = hasSlabs
        prices?.let { data.price = it }
    }

    /**
     * Amount picker for a payment. It fills the shared plan data with the chosen identifier and
     * navigates to payment confirmation, passing the given bundle.
     */
    private fun chosePaymentDialog(bundles: Bundle) {
        val bindingDialog = DialogSelectAmountBinding.inflate(LayoutInflater.from(this))

        // Same layout as the auto top-up grid: position 0 spans all six columns and every other
        // item takes one.
        val layoutManager = GridLayoutManager(this, 6)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                if (position == 0) return 6
                return 1
            }
        })
        val builderDialog = Dialog(this, R.style.Dialog)
        builderDialog.setContentView(bindingDialog.root)
        builderDialog.setCancelable(false)
        // Reassigning the field makes onDialogTopUpClick refresh this dialog's adapter rather than
        // an earlier one.
        dialogAutoTopUpAdapter = DialogAutoTopPricesAdapter(this, priceList, this)

        bindingDialog.rvSelectAmountsDialog.layoutManager = layoutManager
        bindingDialog.rvSelectAmountsDialog.setHasFixedSize(true)
        bindingDialog.rvSelectAmountsDialog.adapter = dialogAutoTopUpAdapter
        for (i in priceList.indices) {
            priceList[i].isSelected = false
        }
        // Each emission of the price list replaces the adapter's data while the dialog is open.
        viewModel.priceList?.observe(this) { list1 ->
            dialogAutoTopUpAdapter.setData(list1)
        }
        val itemDecoration = ChoosePaymentMethodFragment.ItemOffsetDecoration2()
        bindingDialog.rvSelectAmountsDialog.addItemDecoration(itemDecoration)

        bindingDialog.btnConfirm.setOnClickListener {
            // An empty identifier means nothing was picked, so the "select amount" toast is shown
            // instead.
            if (identifierSelected.isNotEmpty()) {
                (applicationContext as App).appEventTracking.paymentRequestEvent(
                    identifierSelected, valueSelected.trim()
                )
                // The plan, debug, auto top-up and slab flags are all false and the price is "0"
                // for this path.
                dataBundle(
                    identifierSelected,
                    couponType,
                    discountAmount,
                    countryPrefix ?: "",
                    bundleType,
                    names,
                    false,
                    false,
                    false,
                    false,
                    "0"
                )
                // The filled data goes into the activity's bundle field under "obj"; the
                // navigation below passes the bundles argument.
                bundle.putSerializable("obj", data)

                navController.navigate(R.id.paymentConfirmationFragment, bundles)

                builderDialog.dismiss()
                // Clearing the selection keeps the next dialog from starting with the old choice.
                identifierSelected = ""
                valueSelected = "0"
            } else {
                try {
                    Toast.makeText(
                        this,
                        R.string.please_select_amount_message,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    builderDialog.dismiss()
                }
            }
        }
        bindingDialog.btnCancel.setOnClickListener {
            identifierSelected = ""
            valueSelected = "0"
            builderDialog.dismiss()
        }
        builderDialog.show()
    }

    /**
     * Fetches in-app notifications when the app was in the background for more than five minutes
     * but less than a day, or on a fresh launch. Claimable rewards are refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()
        // 5 × 60 × 1000 = 300 000 ms.
        val fiveMinutesInMillis = 5 * 60 * 1000
        val durationMillis = System.currentTimeMillis() - MySharedPreferences.getLongValue(
            this,
            "lastPausedTime",
            0
        )
        // For example, 10 minutes away is 600 000 ms, which fetches; two days away is over 86 400
        // 000 ms, which does not. With no stored pause time the gap counts from zero, so it
        // exceeds a day and the launch branch below is never reached.
        if (durationMillis > fiveMinutesInMillis) {
            // Less than a day since the last pause
            if (durationMillis < 86400000) {
                apiCallInAppNotification()
            }
        } else if (appLaunch) {
            // A gap of five minutes or less fetches only on the first resume after onCreate.
            apiCallInAppNotification()
        }

        rewardsViewModel.getClaimableRewards()
    }

    /**
     * Requests the notification list and shows the first unread entry as a dialog; tapping it goes
     * through InAppNotificationClickCallback with its lowercase target and id.
     */
    private fun apiCallInAppNotification() {

        val retrofitInterface = RetrofitClient.instance?.api
        val call = retrofitInterface?.getNotification("Bearer $authToken")

        call?.enqueue(object : Callback<NotificationResponse?> {
            override fun onResponse(
                call: Call<NotificationResponse?>, response: Response<NotificationResponse?>
            ) {
                // The progress dialog is hidden whatever the outcome.
                usageFunction?.hideCustomProgressDialog()
                val code = response.code()
                // Requires both HTTP 200 and a body code of 2000 before reading notifications.
                if (code == 200) {
                    val responseCode = response.body()

                    val code = responseCode?.code
                    if (code != null && code.toInt() == 2000) {
                        // A response without notificationData keeps the previous list, so its
                        // unread items can be shown again.
                        responseCode?.notificationData?.let { mNotificationList = it }
                        val list = mNotificationList.filter {
                            it.status == "unread"
                        }.toList()


                        // Only the first unread entry is shown, even when several are unread.
                        if (list.isNotEmpty()) {
                            val id: Int? = list[0].id
                            title = list[0].title.toString()
                            notificationImg = list[0].image.toString()
                            val target = list[0].target.toString().lowercase()

                            // Call to handle targets.
                            usageFunction?.dialogNotification(title, notificationImg, this@MainActivity,"",
                                InAppNotificationClickCallback(this@MainActivity, target, id))
                        }
                    } else {
                        // Shown for a non-2000 body code; the text displays the HTTP status, which
                        // is 200 on this path.
                        usageFunction?.showAlertDialogWithOneButton(
                            resources.getString(R.string.failed),
                            "ResponseCode : ${response.code()}",
                            R.drawable.ic_warning_in_confirmation,
                            resources.getString(R.string.okay)
                        )
                    }
                } else if (response.code() == 401) {
                    // A 401 only shows a toast here; it does not log out.
                    Toast.makeText(
                        this@MainActivity,
                        R.string.authentication_failed, Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<NotificationResponse?>, throwable: Throwable) {
                usageFunction?.hideCustomProgressDialog()
            }
        })
    }

    /**
     * Assigned from the first unread notification just before the dialog uses it.
     */
    private lateinit var title: String
    private lateinit var notificationImg: String

    override fun onPause() {
        super.onPause()
        // Clearing the flag means later resumes within five minutes do not refetch notifications.
        appLaunch = false
        MySharedPreferences.setBooleanValue(
            this, "appComesFromBackGround", true
        )
    }

    override fun onStop() {
        super.onStop()
        // Recorded in onStop despite the field's name, so the background time onResume measures
        // starts when the activity stops being visible.
        lastPausedTime = System.currentTimeMillis()
        MySharedPreferences.setLongValue(this, "lastPausedTime", lastPausedTime)
        Log.e(TAG, "onStop: >>DELETED_MSISDN>>>1>" + intent.getStringExtra("DeletedMsisdn"))
        Timber.e("DELETED_MSISDN>>>>" + intent.getStringExtra("DeletedMsisdn"))

        // The "DeletedMsisdn" extra is removed after the first stop, so it is read only once.
        intent.removeExtra("DeletedMsisdn")
        Log.e(TAG, "onStop: >>DELETED_MSISDN>>>2>" + intent.getStringExtra("DeletedMsisdn"))
    }


    fun couponApiCall(couponTy: String?) {
        // lifecycleScope cancels the coroutine when the activity is destroyed; the suspend coupon
        // call runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            couponApiCallSuspend(couponTy)
        }
    }

    fun getMyRequestCode(): Int {
        return myRequestCode
    }

    /**
     * Spacing for the auto top-up grid. For 7 items, position 6 gets a right offset of 60,
     * position 5 a left offset of 60, and every other item 15 on each side and 25 above and below.
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {


        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // The base call zeroes outRect, so the last two items keep 0 on every side except the
            // one set below.
            super.getItemOffsets(outRect, view, parent, state)
            // The adapter must be attached; the non-null assertion throws if it is not.
            if (parent.getChildAdapterPosition(view) == parent.adapter!!
                    .itemCount - 1
            ) {
                outRect.right = 60
            } else if (parent.getChildAdapterPosition(view) == parent.adapter!!
                    .itemCount - 2
            ) {
                outRect.left = 60
            } else {
                outRect.set(15, 25, 15, 25)
            }
        }
    }

    /**
     * Navigation requests from the target handler go straight to the main content controller.
     */
    override fun redirectWithID(navigationId: Int) {
        navController.navigate(navigationId)
    }

    override fun redirectWithIDAndBundle(navigationId: Int, bundle: Bundle) {
        navController.navigate(navigationId, bundle)
    }

    override fun navigateWithURI(uri: Uri) {

    }

    override fun onCouponCall(couponType: String) {
        couponApiCall(couponType)
    }

    /**
     * Replaces the fragment in the calling container with a new CallingFragment through a direct
     * transaction, outside the calling nav controller.
     */
    fun addCallingFragment() {
        val fragmentManager = supportFragmentManager
        var currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_calling_fragment)

        currentFragment = CallingFragment()
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.nav_host_calling_fragment, currentFragment)
        fragmentTransaction.commit()
    }

    /**
     * getBackStackEntry throws when the destination is absent; catching Throwable turns that into
     * false.
     */
    fun isFragmentInBackStack(navController: NavController, destinationId: Int): Boolean {
        return try {
            // This will throw IllegalArgumentException if not found
            navController.getBackStackEntry(destinationId)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the same entries.
     */
    fun getList(): ArrayList<BundleCounterData> {
        return list
    }

    /**
     * Replaces the reference; later changes to the caller's list are visible here.
     */
    fun setList(list: ArrayList<BundleCounterData>) {
        this.list = list
    }

    fun getBundleCounterViewModel(): BundleCounterViewModel {
        return bundleCounterViewModel
    }

    fun setBundleCounterViewModel(bundleCounterViewModel: BundleCounterViewModel) {
        this.bundleCounterViewModel = bundleCounterViewModel
    }

    /**
     * Observes bundle counters and caches each non-null result on the activity and the App. When
     * the call comes from a deep link, it shows a progress dialog until the result arrives and
     * then opens the plan screen for the prefix.
     */
    private fun fetchBundleCounter(isComingFromDeeplink: Boolean, countryPrefix: String) {
        if (isComingFromDeeplink) {
            usageFunction?.showCustomProgressDialog(
                getString(R.string.please_wait),
                getString(R.string.loading)
            )
        }
        Timber.e("flow--->1>")
        bundleCounterViewModel.observeBundleCounter()
            ?.observe(this@MainActivity) { resultBundleCounter ->
                Timber.e("flow--->2>${resultBundleCounter}")
                if (resultBundleCounter != null) {
                    setList(resultBundleCounter.data)
                    Timber.e("flow--->3>${getList().size}")
                    application?.getBundleCounterMutableLiveData()?.value = resultBundleCounter
                    Timber.e("flow--->4>${application}")
                    // Navigation happens only for deep link entries; other calls just refresh the
                    // cache.
                    if (isComingFromDeeplink) {
                        usageFunction?.hideCustomProgressDialog()
                        navigateIntoSlabOrUnlimited(countryPrefix)
                    }
                }
            }
    }

    /**
     * Picks the plan screen for a country prefix from the cached bundle counters: the unlimited
     * screen when the entry is an unlimited bundle, the slab screen otherwise. Only entries with a
     * plan available navigate.
     */
    private fun navigateIntoSlabOrUnlimited(countryPrefix: String) {
        val bundle1 = Bundle()
        bundle1.putString("country_prefix", countryPrefix)

        // An empty list means counters have not loaded yet, so the user is asked to try later.
        if (list.isNotEmpty()) {
            try {
                // A coarse substring test on the whole list's text. For example, prefix "1" also
                // matches "91", so passing this test does not prove an exact cprefix match, and
                // without one nothing happens.
                if (list.toString().contains(countryPrefix)) {
                    // Every entry whose cprefix matches exactly navigates in turn.
                    for (i in 0 until list.size) {
                        if (countryPrefix == list[i].cprefix) {
                            isBundleAvailable = true
                            if (list[i].isPlanAvailable == true) {
                                if (list[i].isUnlimitedBundle == true) {
                                    DailyPlansDetailFM().arguments = bundle1
                                    navController.navigate(R.id.unlimitedBundleFM, bundle1)
                                } else {
                                    BundleSlaveFM().arguments = bundle1
                                    navController.navigate(R.id.bundleSlaveFM, bundle1)
                                }
                            }
                        }
                    }

                } else {
                    // Shown when the prefix text appears nowhere in the list.
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.no_plan_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                this@MainActivity,
                getString(R.string.please_try_later),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR set means dark icons and cleared means light ones. Only that
     * bit changes; other visibility flags are kept through the mask.
     */
    fun changeStatusBarContrastStyle(lightIcons: Boolean) {
        val window = window
        val decorView = window.decorView
        if (lightIcons) {
            // Draw light icons
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            // Draw dark icons
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Companion values are shared by every instance in the process; loading starts as true.
     */
    companion object {
        var loading = MutableLiveData(true)
        var errorMessage = MutableLiveData<String>()
    }

}
