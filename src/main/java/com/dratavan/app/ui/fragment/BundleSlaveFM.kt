/*
 * Shows a country's minute slabs and a banner of other plans, and sends the user to payment to
 * subscribe or upgrade, or asks the downgrade view model to set or cancel a downgrade.
 * onCreateView runs initialization, which reads the arguments, picks the country prefix and sets
 * up the view models, and then fetchCountryPlansDetails registers every PlanViewModel observer.
 * When a slab list arrives, the adapter is built, and the resubscribe observer decides which
 * wallet is active by calling setUIAccordingToCalculations. Taps come back through onMyOwnClick
 * and onBannerClick, which rewrite the bullet texts and the subscribe button, or build a Data and
 * navigate. minuteList, defaultSelectedPosition, slabDowngradeIndex, price and
 * isDefaultBundleActivated are shared by all of these handlers.
 */
package com.dratavan.app.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dratavan.app.R
import com.dratavan.app.adapters.MinutesCircularAdaptor
import com.dratavan.app.adapters.NonSlabPlansAdapter
import com.dratavan.app.databinding.DialogDowngradeSlabBundleConformationBinding
import com.dratavan.app.databinding.FragmentNsSlabBundleBinding
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.models.slab_model.Bundels
import com.dratavan.app.models.slab_model.SlabData
import com.dratavan.app.models.slab_model.Wallets
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.CountryFlags
import com.dratavan.app.usage.InAppVariables
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.handleTextClickAndColor
import com.dratavan.app.utils.remove
import com.dratavan.app.utils.show
import com.dratavan.app.viewmodels.DownGradeViewModel
import com.dratavan.app.viewmodels.PlanViewModel

import dagger.hilt.android.AndroidEntryPoint

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

import java.util.Locale

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * Hilt-injected fragment that receives wallet taps from MinutesCircularAdaptor through
 * onMyOwnClick and banner taps from NonSlabPlansAdapter through onBannerClick.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class BundleSlaveFM : Hilt_BundleSlaveFM(), MinutesCircularAdaptor.OnMyOwnClickListener,
    NonSlabPlansAdapter.ProfileBannerOnClick {
    // total list
    lateinit var minuteList: List<Wallets>

    // variables
    private var countryPrefix: String? = "US"
    private var bundleType: Int? = null

    // variables
    val bundle = arguments
    /**
     * Index in minuteList of the active slab; -1 means none is active, so no tap position can
     * match it.
     */
    private var defaultSelectedPosition = -1
    /**
     * Mins and price of the active slab, parsed in setUIAccordingToCalculations; onMyOwnClick
     * compares a tapped price with defaultSelectedPrice to choose downgrade or upgrade.
     */
    private var defaultSelectedMints = 0.0
    private var defaultSelectedPrice = 0.0
    private var identifierType: String? = null
    lateinit var binding: FragmentNsSlabBundleBinding
    private var couponBundleWalletsList: MutableList<SlabData>? = null
    private var adapters: NonSlabPlansAdapter? = null
    lateinit var data: Data
    private lateinit var couponBList: MutableList<SlabData>
    private lateinit var dailyBundleList: List<Bundels>
    private lateinit var usageFunction: UsageFunction
    private lateinit var planViewModel: PlanViewModel
    private var navController: NavController? = null
    /**
     * True when a wallet matches the latest subscribed mins; only then does a tap rewire the
     * subscribe button to upgrade or downgrade.
     */
    var isDefaultBundleActivated = true
    /**
     * Cost per minute without a bundle, kept as text and parsed each time savings are computed; it
     * stays "0.0" when the response has none.
     */
    private var minimumRate = "0.0"
    private var obj: Data? = null
    var active = 0
    /**
     * Copied from the slab response's active field, where null becomes 0; the subscribe button
     * sends slabType "subscribe" when it is 0 and "upgrade" otherwise.
     */
    private var baseBundleActive = 0

    private var adapter: MinutesCircularAdaptor? = null

    // view model
    private lateinit var downgradeSlabViewModel: DownGradeViewModel
    var authKey = ""
    var prefix = ""
    var countryName = ""
    var packageName = ""
    var identifier = ""
    /**
     * Price of the chosen slab as text; the subscribe button trims it and sends it as both price
     * and slabAmount.
     */
    var price = "0"
    private var activationText = ""
    /**
     * Slab amount from the response, compared as text with each wallet's price, so "5" and "5.00"
     * do not match.
     */
    var slabDowngradeAmount = ""
    /**
     * Position of the wallet whose price equals slabDowngradeAmount; -1 when no wallet matched.
     * Tapping it opens the cancel-downgrade dialog.
     */
    var slabDowngradeIndex = -1

   /**
    * End date of the current slab from the response; it is shown in both the downgrade and the
    * cancel-downgrade dialogs.
    */
   private var globalExpireDate = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNsSlabBundleBinding.inflate(inflater, container, false)
        // The plan passed by the previous screen; its couponType decides whether the banner is
        // shown and which prefix is used.
        obj = arguments?.getSerializable("obj") as Data?
        initialization()
        Timber.e("onReceive>>>BundleSlaveFM>>>")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is only set here, after onCreateView, so the click handlers reach it
        // through ?. and do nothing while it is null.
        navController = Navigation.findNavController(view)
    }

    /**
     * Called from onCreateView; it registers the observers and fills the header before the view is
     * returned.
     */
    private fun initialization() {
        handleTextClickAndColor(requireContext(), binding.tvTermsAndCondition)
        // The stored token is read once here and sent with each downgrade request; the cancel
        // dialog reads it again before sending.
        authKey =
            MySharedPreferences.getStringValue(requireActivity(), "AuthToken", "")
                .toString()
        couponBundleWalletsList = mutableListOf()
        couponBList = mutableListOf()
        downgradeSlabViewModel =
            ViewModelProvider.NewInstanceFactory.instance.create(DownGradeViewModel::class.java)
        observeDowngradeViewModel()
        binding.tvCurrencySign.text = AppUtils.getCurrencySymbol(requireContext())
        planViewModel =
            ViewModelProvider.NewInstanceFactory.instance.create(PlanViewModel::class.java)
        usageFunction = UsageFunction(requireActivity())
        usageFunction.checkIfUserIsLoggedOut(requireActivity())
        Timber.e("flow--->2> -- OnBundleSlaveFm")

        // check if any plan is loaded from non slab bundle
        if (arguments != null) {
            // check if coupon then no need to show the non slab bundles only from minutes list
            if (obj?.couponType.isNullOrEmpty()) {
                // Without a coupon, the banner of other plans is shown and the prefix comes from
                // the navigation args, falling back to the plan's cprefix when those args have
                // none.
                binding.rvBanner.show()
                binding.indicator.show()
                countryPrefix =
                    DailyPlansDetailFMArgs.fromBundle(requireArguments()).countryPrefix
                if (countryPrefix == null) {
                    countryPrefix = obj?.cprefix
                }
            } else {
                // With a coupon, the banner is hidden, and the prefix is taken from the plan only
                // when it has one; otherwise it stays "US".
                binding.rvBanner.remove()
                binding.indicator.remove()
                if (obj?.cprefix != null) {
                    countryPrefix = obj?.cprefix
                }
            }
            // The view model is initialised with the prefix chosen above, so that choice must be
            // made first.
            planViewModel.init(requireContext(), countryPrefix)
            try {
                countryPrefix?.let { binding.imgFlag.text = CountryFlags.getCountryFlagByCountryCode(it) }
                // A locale with an empty language and the prefix as country gives the country's
                // display name; a null prefix throws here, and the catch shows no_country_found
                // instead.
                val locale = Locale("", countryPrefix)
                binding.customToolbar.title.text = locale.displayCountry
                binding.countryNameTv.text = locale.displayCountry
            } catch (exception: Exception) {
                binding.customToolbar.title.text =
                    requireActivity().getString(R.string.no_country_found)
                binding.countryNameTv.text =
                    requireActivity().getString(R.string.no_country_found)
            }
            // The back arrow pops this screen off the stack using the controller set in
            // onViewCreated.
            binding.customToolbar.imgBackArrow.setOnClickListener {
                navController?.popBackStack()
            }
            planViewModel.init(requireContext(), countryPrefix)
            fetchCountryPlansDetails()
        }
        // This listener holds until a tap in onMyOwnClick replaces it with an upgrade or downgrade
        // listener while a slab is active.
        binding.btnSubscribe.setOnClickListener {
            // A price text of "0" counts as no slab chosen; only that exact text blocks the
            // purchase.
            if (binding.tvMintsPrice.text.toString() == "0") {
                Toast.makeText(
                    requireContext(),
                    R.string.please_select_slab,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            try {
                // The identifier always comes from the first wallet, not the selected one. If
                // minuteList has not arrived yet, the catch shows identifier_not_found and no
                // navigation happens.
                identifier = minuteList[0].indentifier.toString()
                // A new Data is built for each tap and passed to the payment screen as the
                // navigation argument.
                data = Data()
                data.price = price.trim()
                data.cprefix = countryPrefix
                data.name = packageName
                data.hasSlab = true
                data.slabAmount = price.trim()
                data.autoTopUp = true
                data.isPlan = true
                data.fromCallingPlan = true
                data.couponType = obj?.couponType
                data.discountAmount = obj?.discountAmount
                data.iProduct = identifier
                // Example: active 0 sends "subscribe"; active 1, or any other non-zero value,
                // sends "upgrade".
                if (baseBundleActive == 0) {
                    data.slabType = "subscribe"
                } else {
                    data.slabType = "upgrade"
                }
                navController?.navigate(
                    BundleSlaveFMDirections.actionBundleSlaveFMToChoosePaymentMethodFragment(
                        data
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(
                    requireActivity(),
                    R.string.identifier_not_found,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * fetch all subscription details according to the country
     */

    private fun fetchCountryPlansDetails() {
        // observe data from api
        planViewModel.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.customToolbar.progressBar.visibility = View.VISIBLE
            } else {
                binding.customToolbar.progressBar.visibility = View.GONE
            }
        }
        planViewModel.slabBundleList?.observe(viewLifecycleOwner) { bundels ->
            minuteList = bundels?.wallets!!
            minimumRate = bundels?.minimumRate ?: "0.0"
            if (bundels?.slabData?.name != null) {
                packageName = bundels.slabData?.name!!
            } else {
                packageName = "No data found"
            }
            // toString turns a null slabAmount into "null", which no wallet price equals, so
            // slabDowngradeIndex stays -1.
            slabDowngradeAmount = bundels.slabAmount.toString()
            baseBundleActive = bundels.active ?: 0
            globalExpireDate = bundels.endDate ?: ""
            binding.rvMins.addItemDecoration(ItemOffsetDecoration())
            // The LinearLayoutManager(Context) constructor calls setOrientation, so this override
            // makes the list horizontal from the start; horizontal scrolling is turned off, so all
            // the wallets must fit on screen.
            binding.rvMins.layoutManager = object : LinearLayoutManager(requireActivity()) {
                override fun setOrientation(orientation: Int) {
                    super.setOrientation(HORIZONTAL)
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            // The adapter reports taps back to this fragment through onMyOwnClick.
            adapter =
                MinutesCircularAdaptor(
                    requireContext(),
                    minuteList,
                    this@BundleSlaveFM
                )
            binding.rvMins.adapter = adapter
            // here set the button text is subscribed or not
            InAppVariables.resubscribeClickedData.observe(viewLifecycleOwner) {
                // The pair's first value set means the user chose to subscribe again: no slab is
                // treated as active, and the first wallet is shown as selected with position -1.
                if (it.first) {
                    isDefaultBundleActivated = false
                    changeButtonColor(
                        R.drawable.shape_button_background_primary_color,
                        true,
                        requireActivity().getString(R.string.subscribe)
                    )
                    setUIAccordingToCalculations(minuteList[0], -1, 1)
                } else {
                    for (i in 0 until minuteList.size) {
                        if (bundels.walletsDetails.isNotEmpty()) {
                            // The subscribed mins are taken from the last walletsDetails entry and
                            // compared as text with each wallet's mins.
                            val mins =
                                bundels.walletsDetails[bundels.walletsDetails.size - 1]
                                    .mins
                            // Example: if the last detail has mins "200" and wallet 2 has "200",
                            // wallet 2 becomes the active position, is marked with 2, and the
                            // button is disabled with the subscribed text.
                            if (mins == minuteList[i].mins) {
                                isDefaultBundleActivated = true
                                setUIAccordingToCalculations(minuteList[i], i, 2)
                                changeButtonColor(
                                    R.drawable.shape_button_disabled,
                                    false,
                                    requireActivity().getString(R.string.subscribed)
                                )
                            } else if (slabDowngradeAmount == minuteList[i].price) {
                                // Only wallets that do not match the subscribed mins are checked
                                // for the downgrade price; the match is marked with 3 for the
                                // adapter.
                                slabDowngradeIndex = i
                                minuteList[i].isSelected = 3
                            }
                        } else {
                            // With no wallet details, nothing is active, and the first wallet is
                            // shown as selected under the subscribe button; this runs once for
                            // each wallet, with the same result each time.
                            isDefaultBundleActivated = false
                            changeButtonColor(
                                R.drawable.shape_button_background_primary_color,
                                true,
                                requireActivity().getString(R.string.subscribe)
                            )
                            setUIAccordingToCalculations(minuteList[0], -1, 1)
                        }
                    }
                }
            }
        }
        planViewModel.nonSlabBundleList?.observe(viewLifecycleOwner) { list ->
            dailyBundleList = mutableListOf()
            // Only non-null slabData entries are added to couponBList, and banner positions in
            // onBannerClick index couponBList.
            dailyBundleList = list
            list?.forEach { item ->
                item.slabData?.let { couponBList.add(it) }
            }
            // The banner adapter reports taps back through onBannerClick; the indicator tracks the
            // banner list's scroll position.
            adapters = NonSlabPlansAdapter(requireContext(), couponBList, this)
            val manager: RecyclerView.LayoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            binding.rvBanner.addItemDecoration(ItemOffsetDecorationBanner())
            binding.rvBanner.layoutManager = manager
            binding.rvBanner.adapter = adapters
            binding.indicator.attachToRecyclerView(binding.rvBanner)
        }
        // assign bundle loading state
        planViewModel.assignBundleLoading?.observe(viewLifecycleOwner) {
            // The label sent with the loading flag is kept in activationText, so the
            // bundleActivation observer can pick its message; any other label leaves the dialog as
            // it is.
            if (it.first == "Activate") {
                activationText = "Activate"
                if (it.second) {
                    usageFunction.showCustomProgressDialog(
                        requireActivity().getString(R.string.please_wait),
                        requireActivity().getString(R.string.activating_plan)
                    )
                } else {
                    usageFunction.hideCustomProgressDialog()
                }
            } else if (it.first == "Upgrade") {
                activationText = "Upgrade"
                if (it.second) {
                    usageFunction.showCustomProgressDialog(
                        requireActivity().getString(R.string.please_wait),
                        requireActivity().getString(R.string.upgrading_plan)
                    )
                } else {
                    usageFunction.hideCustomProgressDialog()
                }
            }
        }
        // now do the bundle activation logic
        planViewModel.bundleActivation?.observe(viewLifecycleOwner) { data ->
            // initially checks for msg
            val message =
                if (activationText == "Activate") {
                    // Any activationText other than "Activate", including the empty start value,
                    // gets the upgrade message.
                    requireActivity().getString(R.string.successfully_purchased_new)
                } else {
                    requireActivity().getString(R.string.successfully_plan_upgrade)
                }
            // Only code 2000 shows the success dialog. A null response or any other code shows the
            // failure dialog with an error message.
            if (data?.code != null && data.code == 2000) {
                usageFunction.showAlertDialogWithOneButton(
                    requireActivity().getString(R.string.successful),
                    message,
                    R.drawable.ic_tick_sufficient,
                    requireActivity().getString(R.string.okay)
                )
            } else {
                usageFunction.showAlertDialogWithOneButton(
                    requireActivity().getString(R.string.failed),
                    requireActivity().getString(R.string.error_occurred),
                    R.drawable.ic_cross_insufficient,
                    requireActivity().getString(R.string.okay)
                )
            }
        }
    }

    /**
     * set according to the calculations
     */
    @SuppressLint("SetTextI18n")
    fun setUIAccordingToCalculations(minutes: Wallets, position: Int, isSelected: Int) {
        // The wallet's isSelected marker is set to the caller's value, 1 or 2, before anything
        // else, so the adapter sees it even if parsing below fails.
        minutes.isSelected = isSelected
        // Position -1 from the resubscribe path means no slab is active.
        defaultSelectedPosition = position  // default selected
        binding.tvMintsPrice.text = minutes.price
        // A null price leaves price as "0", so the subscribe button then refuses with
        // please_select_slab.
        price = minutes.price ?: "0"
        try {
            // calculate per minutes price and savings
            defaultSelectedPrice = minutes.price!!.toDouble()
            defaultSelectedMints = minutes.mins!!.toDouble()
            // Example: price "5.00" and mins "100" give 0.05 per minute.
            val perMinPrice: Double = defaultSelectedPrice / defaultSelectedMints
            // Dollar and euro symbols show the per-minute price in cents; any other symbol shows
            // it in pence.
            if (
                AppUtils.getCurrencySymbol(requireContext()).contains("$") ||
                AppUtils.getCurrencySymbol(requireContext()).contains("€")
            ) {

                binding.tvBullet1.text =
                    requireActivity().getString(R.string.enjoy) + " " + minutes.mins + " " + requireActivity().getString(
                        R.string.minutes_small
                    )
                // Times 100 and truncated toward zero: 0.05 gives "5¢", and 4.99 over 100 mins
                // gives "4¢".
                binding.tvBullet2.text =
                   ((perMinPrice * 100).toInt()
                        .toString() + "¢ " + requireActivity().getString(R.string.per_minute_small_letters))
                binding.tvBullet3.text =
                    requireActivity().getString(R.string.valid_till) + " " + minutes.days + " " + requireActivity().getString(
                        R.string.days_new
                    )
            } else {

                binding.tvBullet1.text =
                    requireActivity().getString(R.string.enjoy) + " " + minutes.mins + " " + requireActivity().getString(
                        R.string.minutes_small
                    )
                binding.tvBullet2.text =
                    ((perMinPrice * 100).toInt()
                        .toString() + "p " + requireActivity().getString(R.string.per_minute_small_letters))
                binding.tvBullet3.text =
                    requireActivity().getString(R.string.valid_till) + " " + minutes.days + " " + requireActivity().getString(
                        R.string.days_new
                    )
            }

            // Savings are what the mins would cost at minimumRate minus the slab's own cost, each
            // rounded first. Example: rate "0.08", 100 mins and price 5.00 give 8 minus 5, so 3 is
            // shown.
            val minPriceTotal = (minimumRate.trim().toDouble() * minutes.mins!!.trim().toDouble())
            val costPriceTotal = (perMinPrice * minutes.mins!!.trim().toDouble())

            // Zero mins give NaN for the cost, and roundToInt throws on NaN; the catch then leaves
            // the savings text unchanged.
            val amountSaved = minPriceTotal.roundToInt() - costPriceTotal.roundToInt()

            binding.tvBullet4.text =
                AppUtils.getCurrencySymbol(requireContext())
                    .toString() + "" + amountSaved + " " + requireActivity().getString(R.string.savings)

        } catch (_: Exception) {
        }
    }

    /**
     * change subscribe button to subscribed
     */

    fun changeButtonColor(drawable: Int, clickable: Boolean, buttonText: String) {
        // Clickable and enabled are both set from the flag, so the subscribed state blocks taps
        // and shows as disabled.
        binding.btnSubscribe.setBackgroundResource(drawable)
        binding.btnSubscribe.isClickable = clickable
        binding.btnSubscribe.isEnabled = clickable
        binding.btnSubscribe.text = buttonText
    }

    /**
     * single adapter click for Bundles list
     */
    @SuppressLint("SetTextI18n")
    override fun onMyOwnClick(position: Int, view: View?) {
        // Called by the adapter with the tapped wallet's index.
        val minutes = minuteList[position]
        // Tapping the active slab or the pending-downgrade slab does not change the selection; it
        // opens a dialog or a tooltip instead.
        if (position == defaultSelectedPosition || position == slabDowngradeIndex) {
            // The pending-downgrade slab is checked first, so if both indexes were equal, the
            // cancel dialog would win.
            if (position == slabDowngradeIndex) {
                showAlertDialogCancelSlabBundle(
                    minutes.indentifier.toString(),
                    minutes.price.toString()
                )
            } else if (view != null) {
                isActiveSlabTutorial(view)
            }
        } else {
            // Any other tap shows the tapped price and resets the button to subscribe before
            // deciding whether it should read upgrade or downgrade.
            binding.tvMintsPrice.text = minutes.price
            changeButtonColor(
                R.drawable.shape_button_background_primary_color,
                true,
                requireActivity().getString(R.string.subscribe)
            )
            try {
                if (isDefaultBundleActivated) {
                    // The tapped price is parsed as a decimal, so a price such as "4.50" is
                    // compared as is. A tapped price lower than the active slab's price means downgrade,
                    // and an equal or higher one means upgrade.
                    if (defaultSelectedPrice > (minutes.price
                            ?: "0.0").trim()
                            .toDouble()
                    ) {
                        // The downgrade listener replaces the subscribe listener; confirming in
                        // the dialog calls the downgrade view model instead of opening payment.
                        binding.btnSubscribe.text =
                            requireActivity().getString(R.string.downgrade)

                        // The tapped wallet, its price and globalExpireDate are captured now, so
                        // the listener uses them even if the selection changes later.
                        binding.btnSubscribe.setOnClickListener {
                            data = Data()
                            showAlertDialogDowngradeSlabBundle(
                                minutes.indentifier.toString(),
                                minutes.price.toString(),
                                globalExpireDate,
                            )
                        }
                    } else {
                        binding.btnSubscribe.text =
                            requireActivity().getString(R.string.upgrade)

                        // The upgrade path sends the tapped wallet's identifier and bundleType to
                        // payment, unlike the default subscribe listener, which uses the first
                        // wallet.
                        binding.btnSubscribe.setOnClickListener {
                            try {
                                data = Data()
                                data.price = minutes.price
                                data.cprefix = countryPrefix
                                data.name = packageName
                                data.hasSlab = true
                                data.slabAmount = (minutes.price ?: "0.0").trim()
                                data.autoTopUp = true
                                data.isPlan = true
                                data.couponType = obj?.couponType
                                data.bundleType = obj?.bundleType
                                data.iProduct = minutes.indentifier
                                // This path always sends "upgrade", whatever baseBundleActive
                                // holds.
                                data.slabType = "upgrade"

                                navController?.navigate(
                                    BundleSlaveFMDirections.actionBundleSlaveFMToChoosePaymentMethodFragment(
                                        data
                                    )
                                )
                            } catch (e: Exception) {

                            }

                        }
                    }
                } else {
                    // With no active slab, only identifier and price are updated, and the listener
                    // set in initialization stays in place; a null identifier throws, and the
                    // catch skips the price update.
                    identifier = minutes.indentifier!!
                    price = minutes.price ?: "0.0"
                }
            } catch (_: Exception) {
            }
            // Every mark is cleared except those on the active slab and the pending-downgrade
            // slab, so their markers survive while another wallet is chosen.
            for (i in 0 until minuteList.size) {
                if (i != defaultSelectedPosition && i != slabDowngradeIndex) {
                    minuteList[i].isSelected = 0
                }
            }
            // The tapped wallet is then marked with 1, the selection marker.
            minutes.isSelected = 1
            try {
                if (AppUtils.getCurrencySymbol(requireContext()).contains("$") || AppUtils.getCurrencySymbol(
                        requireContext()
                    ).contains("€")
                ) {
                    // The same symbol rule as in setUIAccordingToCalculations picks the cent or
                    // pence suffix.
                    setBulletData("¢", position)
                } else {
                    setBulletData("p", position)
                }
                binding.tvBullet1.visibility = View.VISIBLE
                binding.tvBullet2.visibility = View.VISIBLE
                binding.tvBullet3.visibility = View.VISIBLE
                binding.tvBullet4.visibility = View.VISIBLE
            } catch (_: Exception) {
            }
            // A full refresh follows, so every cleared marker is redrawn.
            adapter!!.notifyItemChanged(position)
            adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * set bullet text accordingly from minutes price etc
     */

    @SuppressLint("SetTextI18n")
    private fun setBulletData(currencySymbol: String, position: Int) {
        // Same calculation as setUIAccordingToCalculations, except that the caller passes the
        // currency suffix; a null price or mins throws, and onMyOwnClick catches it.
        val minutes = minuteList[position]
        binding.tvBullet1.text =
            requireActivity().getString(R.string.enjoy) + " " + minutes.mins + " " + requireActivity().getString(
                R.string.minutes_small
            )
        // Values are trimmed before parsing; for example, price " 10 " and mins "250" give 0.04,
        // which shows as "4¢".
        val perMinPrice: Double =
            minutes.price!!.trim().toDouble() / minutes.mins!!.trim().toDouble()
        binding.tvBullet2.text =
            ((perMinPrice * 100).toInt()
                .toString() + currencySymbol + " " + requireActivity().getString(R.string.per_minute_small_letters))
        binding.tvBullet3.text =
            requireActivity().getString(R.string.valid_till) + " " + minutes.days + " " + requireActivity().getString(
                R.string.days_new
            )
        // Example: rate 0.06 and 250 mins give 15; a cost of 10 gives 5 saved.
        val minPriceTotal = (minimumRate.toDouble() * minutes.mins!!.toDouble())
        val costPriceTotal = (perMinPrice * minutes.mins!!.toDouble())
        val amountSaved =
            (minPriceTotal.roundToInt() - costPriceTotal.roundToInt())
        binding.tvBullet4.text =
            AppUtils.getCurrencySymbol(requireContext())
                .toString() + "" + amountSaved + " " + requireActivity().getString(R.string.savings)

    }

    /**
     * unselect every item except the default selected one
     */
    override fun onPause() {
        // Clears every mark except the one on the active slab, the pending-downgrade marker
        // included; if minuteList was never filled, the access throws and the catch ignores it.
        super.onPause()
        try {
            for (i in 0 until minuteList.size) {
                if (i != defaultSelectedPosition) {
                    minuteList[i].isSelected = 0
                }
            }
        } catch (_: Exception) {
        }
    }

    /***
     * open the payment method screen for the clicked banner plan
     */

    override fun onBannerClick(position: Int) {
        try {
            // An out-of-range position throws, and the empty catch means the tap does nothing.
            val item = couponBList[position]
            data = Data()
            data.price = item.price
            data.cprefix = item.cprefix
            data.name = item.name
            // Banner plans are sent as non-slab plans without auto top-up, and always as a new
            // subscription.
            data.hasSlab = false
            data.slabAmount = (item.price ?: "0").trim()
            data.autoTopUp = false
            data.isPlan = true
            data.iProduct = item.iProduct
            data.slabType = "subscribe"
            data.fromCallingPlan = true
            navController?.navigate(
                BundleSlaveFMDirections.actionBundleSlaveFMToChoosePaymentMethodFragment(
                    this.data
                )
            )
        } catch (ex: Exception) {
        }
    }

    /**
     * item spacing for the minutes list
     */
    class ItemOffsetDecoration() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Raw pixel offsets around each wallet: 7 left and right, 25 top, 10 bottom; they are
            // not scaled by density.
            outRect.set(7, 25, 7, 10)
        }
    }

    class ItemOffsetDecorationBanner() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Banner items get wider side gaps, 20 pixels, with the same top and bottom gaps as
            // the wallets.
            outRect.set(20, 25, 20, 10)
        }
    }

    // tooltip to show for slab tutorial
    private fun isActiveSlabTutorial(view: View?) {
        // The anchor must be non-null; onMyOwnClick only calls this when the tapped view is not
        // null.
        SimpleTooltip.Builder(requireActivity())
            .anchorView(view!!)
            .text(getString(R.string.already_subscribed))
            .contentView(R.layout._layout_slab_tutorial)
            .gravity(Gravity.TOP)
            .arrowColor(Color.GRAY)
            .arrowHeight(SimpleTooltipUtils.pxFromDp(12f).toFloat())
            .arrowWidth(SimpleTooltipUtils.pxFromDp(15f).toFloat())
            .margin(SimpleTooltipUtils.pxFromDp(0f).toFloat())
            .ignoreOverlay(true)
            .animated(true)
            .focusable(false)
            .animated(false)
            .transparentOverlay(false)
            .backgroundColor(Color.WHITE)
            .dismissOnInsideTouch(true)
            .onShowListener { tooltip ->
                Handler(Looper.getMainLooper()).postDelayed({
                    // The tooltip closes itself one second after it is shown.
                    tooltip.dismiss()
                }, 1000)
            }
            .build()
            .show()
    }

    // code is here for observing the data from api

    private fun observeDowngradeViewModel() {
        // A response code of 2000 means the downgrade change worked, and the screen is popped; any
        // other code shows an error toast.
        downgradeSlabViewModel.getApiResponseLiveData.observe(viewLifecycleOwner) {
            if (it.code == 2000) {
                navController?.popBackStack()
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.error_occurred,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        downgradeSlabViewModel.errorMessage.observe(viewLifecycleOwner) {
        }
    }

    /**
     * dialog for downgrade
     */

    private fun showAlertDialogDowngradeSlabBundle(
        i_product: String,
        slab_amount: String,
        expireDate: String,
    ) {
        // A new dialog and binding are created on each call; the local binding hides the
        // fragment's binding inside this method.
        val dialog = Dialog(requireActivity(), R.style.Dialog)
        val binding = DialogDowngradeSlabBundleConformationBinding.inflate(
            LayoutInflater.from(context)
        )
        dialog.setContentView(binding.root)
        binding.btnCancel.text = requireActivity().getString(R.string.cancel)
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnConfirm.text = requireActivity().getString(R.string.confirm)
        binding.btnConfirm.setOnClickListener {
            // "enable" asks the view model to set up the downgrade to the chosen slab; the result
            // comes back through observeDowngradeViewModel.
            downgradeSlabViewModel.downgradeSlabBundleVM(
                authKey,
                requireContext(),
                i_product,
                "enable",
                true,
                slab_amount,
            )
            dialog.dismiss()
        }

        binding.heading.text = requireActivity().getString(R.string.plan_validity)

        // The downgrade starts when the current slab ends, so the expiry date passed in is
        // appended to the text.
        binding.textDetails.text =
            requireActivity().getString(R.string.this_plan_will_be_downgrade_from) + " " + expireDate
        dialog.show()
    }

    /**
     * dialog for cancelling a pending downgrade of the base bundle plan
     */

    private fun showAlertDialogCancelSlabBundle(i_product: String, slab_amount: String) {
        val dialog = Dialog(requireActivity(), R.style.Dialog)
        val binding = DialogDowngradeSlabBundleConformationBinding.inflate(
            LayoutInflater.from(context)
        )
        dialog.setContentView(binding.root)
        binding.btnCancel.text = requireActivity().getString(R.string.ok)
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnConfirm.text = requireActivity().getString(R.string.cancel_downgrade)
        binding.btnConfirm.setOnClickListener {
            // The token is read again just before sending, so a token saved since initialization
            // is the one used.
            authKey =
                MySharedPreferences.getStringValue(requireActivity(), "AuthToken", "")
                    .toString()
            // "disable" asks the view model to cancel the pending downgrade for the wallet at
            // slabDowngradeIndex.
            downgradeSlabViewModel.downgradeSlabBundleVM(
                authKey,
                requireContext(),
                i_product,
                "disable",
                true,
                slab_amount,
            )
            dialog.dismiss()
        }
        binding.heading.visibility = View.GONE

        val param = binding.textDetails.layoutParams as ViewGroup.MarginLayoutParams
        // With the heading hidden, pixel margins of 30 above and 50 below keep the text away from
        // the dialog's edges.
        param.setMargins(0, 30, 0, 50)
        binding.textDetails.layoutParams = param

        // States that the chosen slab would start on globalExpireDate.
        binding.textDetails.text = requireActivity().getString(R.string.this_plan_will_be_activated_from) + " " + globalExpireDate
        dialog.show()
    }
}
