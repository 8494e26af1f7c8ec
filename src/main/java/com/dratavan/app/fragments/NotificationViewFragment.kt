/*
 * Shows the user's in-app notifications in a list and lets them open one, mark it as read, or
 * clear them all. initialize, run from onCreateView, sets up the views, starts the top-up price
 * fetch and observes the notification LiveData, which builds the adapter once data arrives. Clicks
 * from NotificationDetailAdapter come back through the OnClick methods; opening an item shows a
 * dialog whose proceed and skip buttons mark it read through ReadNotificationViewModel and refresh
 * its row. A separate amount-picker dialog shares priceList, identifierSelected and valueSelected
 * with onDialogTopUpClick, which records the tapped price before confirm navigates to payment
 * confirmation.
 */
package com.dratavan.app.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.example.NotificationData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.DialogAutoTopPricesAdapter
import com.dratavan.app.adapters.NotificationDetailAdapter
import com.dratavan.app.databinding.DialogSelectAmountBinding
import com.dratavan.app.databinding.FragmentNotificationDetailBinding
import com.dratavan.app.interfaces.TargetsNavigationCallback
import com.dratavan.app.models.ClearAllNotificationModel
import com.dratavan.app.models.Price
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.ui.fragment.BundleSlaveFM
import com.dratavan.app.ui.fragment.DailyPlansDetailFM
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.clickCallback
import com.dratavan.app.utils.hide
import com.dratavan.app.utils.show
import com.dratavan.app.viewmodels.BundleCounterViewModel
import com.dratavan.app.viewmodels.InAppNotificationViewModel
import com.dratavan.app.viewmodels.PriceViewModel
import com.dratavan.app.viewmodels.ReadNotificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The fragment is its own listener for both the notification list adapter and the amount-picker
 * adapter, so row taps land in the override methods below.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class NotificationViewFragment : Hilt_NotificationViewFragment(), NotificationDetailAdapter.OnClick,
    DialogAutoTopPricesAdapter.OnDialogTopUpClick {
    private lateinit var bundleCounterViewModel: BundleCounterViewModel
    private lateinit var binding: FragmentNotificationDetailBinding
    private var usageFunction: UsageFunction? = null
    private lateinit var handler: Handler

    /**
     * Passed as the name argument to dataBundle when the amount is confirmed; a null value leaves
     * the existing name on data untouched.
     */
    private var names: String? = null
    private var amounts: String? = null
    private lateinit var adapter: NotificationDetailAdapter
    private lateinit var authKey: String
    /**
     * title, target and notificationImg are overwritten from the tapped notification each time a
     * detail dialog opens, so they always reflect the most recent item opened.
     */
    private var title: String? = ""
    private var target: String? = ""
    private var notificationImg: String? = ""
    private var coupon: String? = null
    private var couponType = ""
    private var slabType = ""
    private var unlimitedBundleType = ""
    private var countryPrefix: String? = null
    /**
     * Set to true once navigateIntoSlabOrUnlimited finds an entry in list whose cprefix equals the
     * requested prefix.
     */
    private var isBundleAvailable: Boolean = false
    /**
     * Stays true after the first proceed or skip and is pushed into the adapter through
     * updateBoolean before the row is redrawn.
     */
    private var readNotificationOnProceedAndSkip = false
    private var notificationId: Int? = 0
    private val readNotificationViewModel: ReadNotificationViewModel by viewModels()
    /**
     * Bundle-counter entries searched by country prefix in navigateIntoSlabOrUnlimited; while it
     * is empty that method only shows a try-later toast.
     */
    private var list: ArrayList<com.dratavan.app.models.bundle_counter.Data> = ArrayList()
    /**
     * A single shared plan object filled in by dataBundle and put into bundle as "obj"; because it
     * is reused, fields not overwritten by a call keep their earlier values.
     */
    val data: com.dratavan.app.models.plan_model.Data =
        com.dratavan.app.models.plan_model.Data()
    val bundle = Bundle()
    private var bundleType: String? = null
    private var identifierType: String? = null
    internal var priceList: List<Price> = ArrayList()
    private lateinit var dialogAutoTopUpAdapter: DialogAutoTopPricesAdapter
    private lateinit var inAppNotificationViewModel: InAppNotificationViewModel
    private lateinit var mNotiList: MutableList<NotificationData>
    private val viewModel: PriceViewModel by viewModels()
    private var dialog: Dialog? = null
    /**
     * Empty until an amount is tapped in the picker dialog; the confirm button checks it is
     * non-empty, and it is reset to "" after confirm or cancel.
     */
    private var identifierSelected = ""
    /**
     * Trimmed price text of the tapped amount, passed to the payment request event on confirm; it
     * returns to "0" after confirm or cancel.
     */
    private var valueSelected = "0"
    var gson = Gson()


    /**
     * These LiveData values live on the companion, so every instance of this fragment shares them.
     */
    companion object {
        private var loading = MutableLiveData<Boolean>(true)
        var errorMessage = MutableLiveData<String>()
    }

    internal lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The empty click listener set on tvClearText below is replaced in initialize with the
        // clear-all call.
        binding = FragmentNotificationDetailBinding.inflate(inflater, container, false)
        binding.include2.tvClearText.visibility = View.VISIBLE
        binding.include2.tvClearText.text = resources.getString(R.string.clear_all)
        binding.include2.title.text = resources.getString(R.string.notifications)
        binding.include2.imgBackArrow.setOnClickListener {
            navController.popBackStack()
        }

        binding.include2.tvClearText.setOnClickListener {
        }
        // Lenient parsing lets this Gson accept slightly malformed JSON that the default instance
        // rejects.
        gson = GsonBuilder().setLenient().create()

        initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is assigned here, after onCreateView has returned, so it is only ready for
        // click handlers that run once the view exists.
        navController = Navigation.findNavController(view)
    }


    private fun initialize() {
        // The handler must exist before getTopUpValues runs, because that method posts its work
        // through it.
        handler = Handler(Looper.getMainLooper())
        getTopUpValues()
        inAppNotificationViewModel = InAppNotificationViewModel(requireActivity().application)
        bundleCounterViewModel =
            ViewModelProvider(this).get(BundleCounterViewModel::class.java)
        bundleCounterViewModel.init(requireContext())
        // The token is read with an empty-string default and later sent as a Bearer header in the
        // clear-all call and to the read-notification calls.
        authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "")!!
        binding.progressBar.show()
        // The progress bar stays visible until the first emission; on an empty list the
        // RecyclerView is hidden and the not-found text shown, and the adapter is attached only
        // when there are items.
        inAppNotificationViewModel.inAppNotification?.observe(viewLifecycleOwner) { it ->
            binding.progressBar.hide()
            this.mNotiList = it as MutableList<NotificationData>
            adapter = NotificationDetailAdapter(requireContext(), mNotiList, this)
            binding.rvNotificationDetail.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
            if (this.mNotiList.isEmpty()) {
                binding.rvNotificationDetail.visibility = View.GONE
                binding.tvNotificationNotFound.visibility = View.VISIBLE
            } else {
                binding.rvNotificationDetail.adapter = adapter
            }
        }


        binding.include2.tvClearText.setOnClickListener {
            clearAllNotificationApiCall()
        }
        usageFunction = UsageFunction(requireContext())
    }

    override fun onViewNotificationClick(position: Int, view: View) {
        openNotificationDialog(position)
    }

    override fun markAsReadClick(position: Int, view: View, visibility: Int) {
        // The read call is made only when the item has an id, but the "notificationRead"
        // preference is set in either case.
        notificationId = mNotiList[position].id
        notificationId?.let {
            readNotificationViewModel.readNotification(
                requireContext(),
                it,
                authKey
            )
        }
        MySharedPreferences.setBooleanValue(requireContext(), "notificationRead", true)
    }

    /**
     * Caches the tapped item's title, image and target in fields, then shows the dialog; proceed
     * first runs the target navigation and then marks the item read, while skip only marks it
     * read.
     */
    private fun openNotificationDialog(
        position: Int
    ) {
        if (mNotiList.isNotEmpty()) {
            val id = mNotiList[position].id
            title = mNotiList[position].title.toString()
            notificationImg = mNotiList[position].image
            target = mNotiList[position].target
            usageFunction?.dialogNotification(
                title!!,
                notificationImg!!,
                requireActivity(),
                "",
                object : clickCallback {
                    override fun onProceedBtnClick() {
                        // Each TargetsNavigationCallback method maps a resolved target onto this
                        // fragment's NavController or onto MainActivity's coupon call; the
                        // activity cast is a safe cast, so the coupon call is skipped when the
                        // host is not MainActivity.
                        usageFunction?.handleTargetsNavigation(
                            requireContext(),
                            target!!,
                            false,
                            null,
                            object : TargetsNavigationCallback {
                                override fun redirectWithID(navigationId: Int) {
                                    navController.navigate(navigationId)
                                }

                                override fun redirectWithIDAndBundle(
                                    navigationId: Int,
                                    bundle: Bundle
                                ) {
                                    navController.navigate(navigationId, bundle)
                                }

                                override fun onCouponCall(couponType: String) {
                                    (activity as? MainActivity)?.couponApiCall(couponType)
                                }

                                override fun navigateWithURI(uri: Uri) {
                                }
                            })
                        // Marking as read happens after the navigation call has been issued, and
                        // the id captured when the dialog opened is used rather than re-reading
                        // the list by position.
                        id?.let {
                            readNotificationViewModel.readNotification(
                                requireContext(),
                                it,
                                authKey
                            )
                        }
                        MySharedPreferences.setBooleanValue(requireContext(), "notificationClosed", true )
                        readNotificationOnProceedAndSkip = true
                        adapter.updateBoolean(readNotificationOnProceedAndSkip)
                        adapter.notifyItemChanged(position)
                    }

                    override fun onSkipBtnClick() {
                        id?.let {
                            readNotificationViewModel.readNotification(
                                requireContext(),
                                it,
                                authKey
                            )
                        }
                        MySharedPreferences.setBooleanValue(requireContext(), "notificationClosed", true )
                        readNotificationOnProceedAndSkip = true
                        adapter.updateBoolean(readNotificationOnProceedAndSkip)
                        adapter.notifyItemChanged(position)
                    }
                })

        }
    }

    private fun gotoPlayStore(context: Context) {
        val appPackageName: String = context.packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Looks up the prefix in list and, when the matching entry has a plan, routes to the
     * unlimited-bundle screen or the slab-bundle screen depending on isUnlimitedBundle, always
     * passing the prefix as "country_prefix".
     */
    private fun navigateIntoSlabOrUnlimited(countryPrefix: String) {
        val bundle = Bundle()
        bundle.putString("country_prefix", countryPrefix)

        if (list.isNotEmpty()) {
            try {

                // The string form of the whole list is a quick substring check; for example "91"
                // would also match inside "919", so the loop below still compares cprefix exactly.
                val str = list.toString()
                if (!str.contains(countryPrefix)) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_plan_available),
                        Toast.LENGTH_SHORT
                    ).show()

                } else {

                    for (i in list.indices) {
                        if (countryPrefix == list[i].cprefix) {
                            isBundleAvailable = true
                            // Entries that match but have isPlanAvailable false or null cause no
                            // navigation and no message.
                            if (list[i].isPlanAvailable == true) {
                                if (list[i].isUnlimitedBundle == true) {
                                    DailyPlansDetailFM().arguments = bundle
                                    navController.navigate(R.id.unlimitedBundleFM, bundle)

                                } else {
                                    BundleSlaveFM().arguments = bundle
                                    navController.navigate(R.id.bundleSlaveFM, bundle)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_try_later),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun navigateToSlabBundle(countryPrefix: String) {

        val bundle = Bundle()
        bundle.putString("country_prefix", countryPrefix)
        BundleSlaveFM().arguments = bundle
        navController.navigate(R.id.bundleSlaveFM, bundle)

    }

    private fun navigateToUnlimitedBundle(countryPrefix: String) {

        val bundle = Bundle()
        bundle.putString("country_prefix", countryPrefix)
        DailyPlansDetailFM().arguments = bundle
        navController.navigate(R.id.unlimitedBundleFM, bundle)

    }

    private fun clearAllNotificationApiCall() {
        // The application context is captured before the call is queued, so the toasts and
        // preference write in the callbacks use that context instead of calling requireContext on
        // the fragment.
        val appContext = requireContext().applicationContext
        val call = RetrofitClient.instance?.api?.clearAllNotifications(
            "Bearer $authKey"
        )
        call?.enqueue(object : Callback<ClearAllNotificationModel> {
            override fun onResponse(
                call: Call<ClearAllNotificationModel>,
                response: Response<ClearAllNotificationModel>
            ) {
                if (response.isSuccessful) {
                    // Only code 2000 empties the local list and refreshes the adapter; code 4000
                    // shows a not-found toast, and any other code in a successful response does
                    // nothing.
                    if (response.body()?.code == 2000) {
                        this@NotificationViewFragment.mNotiList.clear()
                        adapter.notifyDataSetChanged()
                        Toast.makeText(
                            appContext,
                            appContext.getString(R.string.cleared_all_notifications), Toast.LENGTH_SHORT
                        ).show()
                        // Records that a clear-all succeeded, alongside the per-item read flags
                        // set elsewhere.
                        MySharedPreferences.setBooleanValue(appContext, "clear_all_notification", true)
                    } else if (response.body()?.code == 4000) {
                        Toast.makeText(
                            appContext,
                            appContext.getString(R.string.user_notifications_not_found), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Timber.tag("notification_response").d("error in response")
                }
            }

            override fun onFailure(call: Call<ClearAllNotificationModel>, t: Throwable) {
                Timber.tag("notification_response").e(t)
                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
                ).show()
            }
        })
    }


    /**
     * identifier, couponType, countryPrefix and bundleType are always written (bundleType even
     * when null), while every other argument is written only when non-null, so a null keeps the
     * previous value on the shared data object.
     */
    private fun dataBundle(
        identifier: String,
        couponType: String,
        countryPrefix: String,
        bundleType: String?,
        name: String?,
        debug: Boolean?,
        isPlan: Boolean?,
        autoTopUp: Boolean?,
        hasSlab: Boolean?,
        priceF: String?,
    ) {
        data.iProduct = identifier
        data.couponType = couponType
        data.cprefix = countryPrefix
        data.bundleType = bundleType
        if (name != null) {
            data.name = name
        }
        if (debug != null) {
            data.debug = debug
        }
        if (isPlan != null) {
            data.isPlan = isPlan
        }
        if (autoTopUp != null) {
            data.autoTopUp = autoTopUp
        }
        if (hasSlab != null) {
            data.hasSlab = hasSlab
        }
        if (priceF != null) {
            data.price = priceF
        }
    }

    /**
     * Builds a non-cancelable picker over priceList; only the confirm and cancel buttons close it,
     * and both clear the current selection.
     */
    private fun chosePaymentDialog(
        bundles: Bundle,
    ) {

        val binding = DialogSelectAmountBinding.inflate(LayoutInflater.from(requireContext()))
        val manager = GridLayoutManager(requireContext(), 6)

        // With six columns, spans of 2, 2, 2 then 3, 3 fill one row of three items and one row of
        // two; for example position 7 gives 7 % 5 = 2 and so spans 2.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position % 5) {
                    0, 1, 2 -> 2        // Positions 0, 1, and 2 in each group span 2 columns
                    else -> 3           // Positions 3 and 4 in each group span 3 columns
                }
            }
        }
        this.dialog = Dialog(requireContext(), R.style.Dialog)
        dialog?.setContentView(binding.root)
        dialog?.setCancelable(false)
        dialogAutoTopUpAdapter = DialogAutoTopPricesAdapter(requireContext(), priceList, this)
        binding.rvSelectAmountsDialog.layoutManager = manager
        binding.rvSelectAmountsDialog.setHasFixedSize(true)
        binding.rvSelectAmountsDialog.adapter = dialogAutoTopUpAdapter
        // Selections left over from an earlier opening are cleared before the dialog is shown.
        for (i in priceList.indices) {
            priceList[i].isSelected = false
        }

        binding.rvSelectAmountsDialog.addItemDecoration(ChoosePaymentMethodFragment.ItemOffsetDecoration2())

        binding.btnConfirm.setOnClickListener {

            // identifierSelected is filled only by onDialogTopUpClick, so confirm proceeds only
            // after an amount has been tapped.
            if (identifierSelected.isNotEmpty() && identifierSelected.length > 0) {
                val app = requireContext().applicationContext as App
                app.appEventTracking.paymentRequestEvent(identifierSelected, valueSelected.trim())

                // The confirmed plan is marked debug true with isPlan, autoTopUp and hasSlab false
                // and price "0", using the tapped identifier and the stored coupon type, prefix,
                // bundle type and name.
                dataBundle(
                    identifierSelected,
                    couponType,
                    countryPrefix ?: "",
                    bundleType,
                    names,
                    true,
                    false,
                    false,
                    false,
                    "0"
                )
                bundle.putSerializable("obj", data)
                navController.navigate(R.id.paymentConfirmationFragment, bundles)
                dialog?.dismiss()
                identifierSelected = ""
                valueSelected = "0"
            } else {
                try {
                    Toast.makeText(
                        requireContext(),
                        R.string.please_select_amount_message, Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    // If the toast cannot be shown, the dialog is closed instead.
                    dialog?.dismiss()
                }
            }
        }


        binding.btnCancel.setOnClickListener {
            identifierSelected = ""
            valueSelected = "0"
            dialog?.dismiss()
        }
        dialog?.show()
    }

    private fun getTopUpValues() {
        // The lifecycle owner is read before posting, and the init and observe calls then run in a
        // later pass of the main-thread queue.
        val owner = viewLifecycleOwner
        handler.post {
            viewModel.init(requireContext())
            // The view is the lifecycle owner here, so this observer is removed when the view is
            // destroyed.
            viewModel.priceList!!.observe(owner) { priceList ->
                this.priceList = priceList
                // Each new price list arrives with every selection flag cleared, so the picker
                // starts with nothing highlighted.
                for (i in priceList.indices) {
                    priceList[i].isSelected = false
                }

            }
        }

    }

    /**
     * Clears every selection flag, then stores the tapped item's identifier and price with
     * surrounding whitespace removed and redraws the list.
     */
    override fun onDialogTopUpClick(position: Int) {
        for (i in priceList.indices) {
            priceList[i].isSelected = false
        }
        val obj = priceList[position]
        Timber.tag("Response").d("Object : %s", obj.price)
        val c: CharSequence = obj.identifier
        var str: CharSequence = c
        // Trims from both ends any character whose code is at most a space: first advances
        // startIndex past leading ones, then moves lastIndex back over trailing ones; for " P100 "
        // this gives startIndex 1 and lastIndex 4, so the result is "P100".
        var startFound = false
        var lastIndex = c.length - 1
        var startIndex = 0
        while (startIndex <= lastIndex) {
            val charAtIndex = if (!startFound) c[startIndex] else c[lastIndex];
            val match = charAtIndex <= ' ';
            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    startIndex++
                }
            } else {
                if (!match) {
                    break
                } else {
                    lastIndex--
                }
            }
        }
        // For an empty or all-whitespace identifier, startIndex ends at the length, so
        // subSequence(length, length) yields an empty string and confirm will not proceed.
        identifierSelected = str.subSequence(startIndex, lastIndex + 1).toString()
        // The same two-ended trim is applied to the price, so for example "  5.00" is stored as
        // "5.00".
        val c2 = obj.price
        var str2: CharSequence = c2
        var startFound2 = false
        var lastIndex2 = c2.length - 1
        var startIndex2 = 0
        while (startIndex2 <= lastIndex2) {
            val charAtIndex2 = if (!startFound2) c2[startIndex2] else c2[lastIndex2];
            val match2 = charAtIndex2 <= ' ';
            if (!startFound2) {
                if (!match2) {
                    startFound2 = true
                } else {
                    startIndex2++
                }
            } else {
                if (!match2) {
                    break
                } else {
                    lastIndex2--
                }
            }
        }
        valueSelected = str2.subSequence(startIndex2, lastIndex2 + 1).toString()
        // Every flag was cleared just above, so this toggle always leaves the tapped item
        // selected.
        obj.isSelected = !obj.isSelected
        dialogAutoTopUpAdapter.notifyItemChanged(position)
        dialogAutoTopUpAdapter.notifyDataSetChanged()
    }

}
