/*
 * Shows the plan passed in the "obj" argument with its price and lets the user buy it from the
 * wallet, continue to card or PayPal payment, or open a dialog to pick a top-up amount.
 * onCreateView inflates the binding and runs initialization, which reads the arguments, wires the
 * click listeners and registers LiveData observers. onViewCreated then assigns navController and
 * sets the rewards flag, which drives the price shown. Wallet purchases go through a confirmation
 * dialog. From there they go either to a Retrofit call handled in handleAssignBundleApiResponse or
 * to PlanViewModel calls whose results arrive through bundleActivation. Both routes report through
 * showAlertDialog. The top-up dialog and onDialogTopUpClick share identifierSelected and
 * valueSelected.
 */
package com.dratavan.app.fragments

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.adapters.DialogAutoTopPricesAdapter
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.DialogSelectAmountBinding
import com.dratavan.app.databinding.FragmentChoosePaymentMethodBinding
import com.dratavan.app.models.Price
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.repositories.ProfileRepository
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.CountryFlags
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.viewmodels.PlanViewModel
import com.dratavan.app.viewmodels.PriceViewModel
import com.dratavan.app.viewmodels.TAG
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Implements the adapter's click callback so that taps on a top-up amount in the dialog reach
 * onDialogTopUpClick.
 */
class ChoosePaymentMethodFragment : Fragment(), DialogAutoTopPricesAdapter.OnDialogTopUpClick {
    lateinit var binding: FragmentChoosePaymentMethodBinding

    /**
     * Snapshot of the top-up prices observed from PriceViewModel. It starts empty, so the dialog
     * shows no amounts until the LiveData delivers a list.
     */
    private var priceList: List<Price> = ArrayList()

    private var authKey: String = ""

    private lateinit var viewModel: PriceViewModel

    private lateinit var dialogAutoTopUpAdapter: DialogAutoTopPricesAdapter
    /**
     * Holds only the top-up amount dialog, so onPause can dismiss it. The confirmation and result
     * dialogs are local to their methods.
     */
    private var dialog: Dialog? = null
    private var coupon: String? = null
    /**
     * Nullable because Bundle.getBoolean fills it in. A missing key yields false rather than null.
     */
    private var isFromWelcomeOffer: Boolean? = false
    private var isFromCallingPlan: Boolean? = false

    /**
     * True when the rewards fragment is still on the back stack. It selects reward pricing and
     * reward IDs in the payment paths. Each change re-runs the price observer.
     */
    private var isFragmentFromRewards: MutableLiveData<Boolean> = MutableLiveData(false)

    private var countryPrefix: String? = null

    /**
     * The plan being bought, read from the arguments. It is null when no argument was supplied,
     * and most uses fall back to defaults through safe calls.
     */
    private var obj: Data? = null
    private lateinit var planViewModel: PlanViewModel
    private lateinit var profileRepository: ProfileRepository

    private lateinit var navController: NavController
    private lateinit var usageFunction: UsageFunction


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePaymentMethodBinding.inflate(inflater, container, false)
        binding.customToolbar.title.text =
            resources.getString(R.string.choose_payment_method)
        // navController is read only when the arrow is clicked. By then onViewCreated has assigned
        // it.
        binding.customToolbar.imgBackArrow.setOnClickListener {
            navController.popBackStack()
        }
        initialization()
        return binding.root
    }

    /**
     * NavController.getBackStackEntry throws when no entry with that destination id exists. The
     * throw is turned into true ("removed"), and a found entry gives false.
     */
    private fun isFragmentRemovedFromBackStack(navController: NavController, fragmentId: Int): Boolean {
        return try {
            navController.getBackStackEntry(fragmentId)
            false
        } catch (e: Exception) {
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)

        val rewardsFragmentId = R.id.rewardsFragment
        // Setting the value after initialization has registered its observer makes the price
        // labels update with the reward discount when the rewards screen is below this one.
        isFragmentFromRewards.value = !isFragmentRemovedFromBackStack(navController, rewardsFragmentId)
    }

    /**
     * Called from onCreateView, so the binding already exists here. navController does not exist
     * yet, and only listeners that run later may touch it.
     */
    private fun initialization() {
        // Built by a plain factory, so the instance is not kept by any ViewModelStore. Each call
        // to initialization gets a fresh PlanViewModel.
        this.planViewModel = ViewModelProvider.NewInstanceFactory.instance.create(
            PlanViewModel::class.java
        )

        // Scoped to the activity, so the price list is shared with other fragments of the same
        // activity.
        viewModel = ViewModelProvider(requireActivity()).get(PriceViewModel::class.java)
        viewModel.init(requireContext())
        authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "") ?: ""
        usageFunction = UsageFunction(context = requireContext())
        profileRepository = ProfileRepository(requireContext())

        // Check if arguments are not null
        if (arguments != null) {
            // The cast yields null when the "obj" extra is absent. Later code relies on safe calls
            // and defaults in that case.
            obj = arguments?.getSerializable("obj") as Data?
            Timber.tag(TAG).e("cPrefix -->  1 %s", obj?.cprefix)

            // Both flags come straight from the arguments. Later they decide which payment options
            // are visible and what the PayPal bundle carries.
            this.isFromWelcomeOffer = arguments?.getBoolean("isFromWelcomeOffer")
            this.isFromCallingPlan = arguments?.getBoolean("isFromCallingPlan")

            binding.tvPackageName.text = obj?.name

            coupon = obj?.couponType
            countryPrefix = obj?.cprefix

            Timber.tag(TAG).e("countryPrefix -->  1 %s", countryPrefix)

            // With rewards, the discount percentage is the second value of
            // App.isComingFromReward(). Otherwise it is the plan's own discountAmount. Example:
            // price "20" and percentage 25 show the currency symbol followed by "15.0".
            isFragmentFromRewards.observe(viewLifecycleOwner) { isFromRewards ->
                if (isFromRewards) {
                    // In the reward case the wallet label gets the same reward-discounted figure
                    // as the package price label.
                    binding.tvPackagePrice.text = StringBuilder().append(AppUtils.getCurrencySymbol(requireContext())).append(getDiscountedPriceOnReqPercentage(obj?.price ?: "0", (requireActivity().application as App).isComingFromReward().second.toString())).toString()
                    binding.tvPayWithWalletAmount.text = StringBuilder().append(AppUtils.getCurrencySymbol(requireContext())).append(getDiscountedPriceOnReqPercentage(obj?.price ?: "0", (requireActivity().application as App).isComingFromReward().second.toString())).toString()
                } else {
                    binding.tvPackagePrice.text = StringBuilder().append(AppUtils.getCurrencySymbol(requireContext())).append(getDiscountedPriceOnReqPercentage(obj?.price ?: "0", obj?.discountAmount?.toString() ?: "0")).toString()
                }
            }

            binding.tvPackageDetailsText.text = StringBuilder().append(resources.getString(R.string.description)).append(" : ").append(obj?.description).toString()

            // Reading the property registers the live balance observer as a side effect. The Unit
            // value itself is discarded.
            balance
        }

        // The welcome-offer path pays only through the PayPal-style button, so the flag, the
        // wallet rows and the "or" divider are hidden.
        if (isFromWelcomeOffer == true) {
            binding.ivPayment.setBackgroundResource(R.drawable.wallet_ic_paypal_payment)
            binding.imgFlag.visibility = View.GONE
            binding.llPayWithWallet.visibility = View.GONE
            binding.linearWallet.visibility = View.GONE
            binding.tvOR.visibility = View.GONE
        } else {
            binding.ivPayment.setBackgroundResource(R.drawable.send_top_up_icon_gray)
            binding.imgFlag.visibility = View.VISIBLE
            binding.llPayWithWallet.visibility = View.VISIBLE
            // Outside the reward case, the wallet label uses the plan's own discount. The rewards
            // observer may later overwrite it with the reward discount.
            binding.tvPayWithWalletAmount.text = StringBuilder().append(AppUtils.getCurrencySymbol(requireContext())).append(getDiscountedPriceOnReqPercentage(obj?.price ?: "0", obj?.discountAmount?.toString() ?: "0")).toString()
            binding.linearWallet.visibility = View.VISIBLE
            binding.tvOR.visibility = View.VISIBLE

            obj?.cprefix?.let { countryPrefix = it }
            planViewModel.init(requireContext(), countryPrefix)
            // The label text comes from CountryFlags for the prefix. It is left unchanged when
            // there is no prefix.
            countryPrefix?.let { binding.imgFlag.text = CountryFlags.getCountryFlagByCountryCode(it) }
        }
        planViewModel.init(requireContext(), obj?.cprefix ?: "")

        // Button Click
        binding.llAddMoreCredit.setOnClickListener {
            (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents("Package_Add_More_Credit")
            chosePaymentDialog()
        }


        // Pay with wallet
        binding.llPayWithWallet.setOnClickListener {
            (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents("Pay_With_Wallet")
            // applyBalanceLogic sets this text, so the label doubles as the balance state. With
            // too little balance the button is disabled instead of opening the confirmation
            // dialog.
            if (binding.balanceSufficiency.text == resources.getText(R.string.insufficient_balance)) {
                binding.llPayWithWallet.isEnabled = false
            } else {
                if (obj != null) {
                    val title = resources.getString(R.string.confirmation)
                    val message = resources.getString(R.string.are_you_sure_you_want_to_activate_this_plan)
                    showConfirmationAlert(title, message, obj)
                }
            }
        }

        binding.tvContactUs.setOnClickListener {
            usageFunction.showContactUsDialogNew(requireActivity())
        }

        // Button Click
        val strIdentifier = obj?.iProduct
        binding.llContinueWithCard.setOnClickListener {
            Log.e(TAG, "llContinueWithCard>>>" +
                    "${binding.rbCard.isChecked}>>>" +
                    "${binding.rbPaypal.isChecked} " )
            // Card payment hands the whole plan object to PaymentConfirmationFragment through Safe
            // Args, with isPlan set to true.
            if (binding.rbCard.isChecked) {
                binding.rbPaypal.isChecked = false
                (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents("Package_Select_Other_Payment_Method")
                obj?.isPlan = true
                // In the rewards case the reward ID from App is attached so the confirmation
                // screen can redeem it.
                if (isFragmentFromRewards.value == true) {
                    obj?.rewardID = (requireActivity().application as App).isComingFromReward().first
                } else {
                    if (isFromCallingPlan == true) {
                        obj?.fromCallingPlan = true
                    } else {
                        obj?.fromCallingPlan = true
                    }
                }
                obj?.let {
                    val action = ChoosePaymentMethodFragmentDirections.actionChoosePaymentMethodFragmentToPaymentConfirmationFragment(it)
                    navController.navigate(action)
                }
            } else if (binding.rbPaypal.isChecked) {
                binding.rbCard.isChecked = false
                // The PayPal screen receives raw bundle keys instead of Safe Args: "product_id",
                // "obj", and exactly one of the two origin flags.
                val bundle = Bundle()
                bundle.putString("product_id", strIdentifier)
                bundle.putSerializable("obj", obj as Data)
                if (isFromWelcomeOffer == true) {
                    bundle.putBoolean("isFromWelcomeOffer", true)
                } else {
                    bundle.putBoolean("isFromCallingPlan", true)
                }
                navController.navigate(R.id.paypalPaymentFragment, bundle)
            }
        }

        // RadioButton Click
        binding.rbCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The two radio buttons are not grouped, so each listener unchecks the other and
                // switches the continue button's label.
                binding.rbPaypal.isChecked = false
                binding.tvContinueBtn.setText(R.string.continue_with_card)
            }
        }
        binding.rbPaypal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbCard.isChecked = false
                binding.tvContinueBtn.setText(R.string.continue_with_paypal)
            }
        }

        // Call Plan Top Up Values
        getTopUpValues()

        // Call Plan Activation Response
        planViewModel.bundleActivation?.observe(viewLifecycleOwner) { responseCode ->
            if (responseCode?.code == 2000) {
                (requireActivity().applicationContext as App).isPaymentInProcess().value = true
                (requireActivity().applicationContext as App).paymentProcessText.value = "Bundle"
                // Reached when a PlanViewModel call from showConfirmationAlert reports code 2000.
                // It marks a bundle payment as in process in App, as the Retrofit path does. Other
                // codes are not handled here except 4001.
                val title = resources.getString(R.string.successful)
                val message = resources.getString(R.string.successfully_purchased_new)
                showAlertDialog(title, message, R.drawable.ic_tick_sufficient)
            } else if (responseCode?.code == 4001) {
                val title = resources.getString(R.string.sorry)
                val message = resources.getString(R.string.plan_is_already_activated)
                showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
            }
        }
    }

    /**
     * Shows a progress dialog, then picks one of three assignWithSlabBundle overloads. Reward ID
     * wins when it is not -1 and the rewards flag is set. Otherwise a non-empty coupon type is
     * sent. Otherwise neither is sent. Example: rewardID -1 with coupon "X" takes the coupon
     * branch.
     */
    private fun callAssignBundleApi(
        identifier: String,
        packageName: String,
        autoTopUp: Boolean, hasSlab: Boolean,
        slabAmount: String, rewardID: Int, couponType: String?
    ) {
        usageFunction.showCustomProgressDialog(
            resources.getString(R.string.please_wait),
            resources.getString(R.string.activating_plan)
        )
        // Reads the token again at call time instead of using the field. An empty token is sent as
        // "Bearer " with nothing after it.
        val authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "")

        var call: Call<ResponseCode>? = null
        if (rewardID != -1 && isFragmentFromRewards.value == true) {
            call = RetrofitClient.getInstance()?.api
                ?.assignWithSlabBundle(
                    "Bearer $authKey",
                    identifier,
                    autoTopUp,
                    hasSlab,
                    slabAmount,
                    rewardID
                )
            handleAssignBundleApiResponse(packageName, call)
        } else if (!couponType.isNullOrEmpty()) {
            call = RetrofitClient.getInstance()?.api
                ?.assignWithSlabBundle(
                    "Bearer $authKey",
                    identifier,
                    autoTopUp,
                    hasSlab,
                    slabAmount,
                    couponType
                )
            handleAssignBundleApiResponse(packageName, call)
        } else {
            call = RetrofitClient.getInstance()?.api
                ?.assignWithSlabBundle(
                    "Bearer $authKey",
                    identifier,
                    autoTopUp,
                    hasSlab,
                    slabAmount
                )
            handleAssignBundleApiResponse(packageName, call)
        }

    }

    /**
     * Runs the call asynchronously. Every outcome first hides the progress dialog, then maps the
     * result to a titled dialog through showAlertDialog.
     */
    private fun handleAssignBundleApiResponse(packageName: String, call: Call<ResponseCode>?) {
        call?.enqueue(object : Callback<ResponseCode?> {
            override fun onResponse(call: Call<ResponseCode?>, response: Response<ResponseCode?>) {
                // Hidden before the isAdded check, so the progress dialog closes even when the
                // fragment has been detached in the meantime.
                usageFunction.hideCustomProgressDialog()
                // Once detached, requireActivity and resources would throw, so nothing more is
                // shown.
                if (!isAdded) return
                // Only HTTP 200 bodies are inspected. Any other status gets the generic activation
                // error. A 200 with an empty body shows nothing at all.
                if (response.code() == 200) {
                    val responseCode = response.body()
                    if (responseCode != null) {
                        if (responseCode.code == 2000) {
                            // Analytics failures are swallowed so they cannot stop the success
                            // dialog from appearing.
                            try {
                                (requireActivity().applicationContext as App).appEventTracking.planSuccessfulEvent(
                                    packageName,
                                    obj?.cprefix ?: "No Country Prefix Found"
                                )
                            } catch (e: java.lang.Exception) {
                            }

                            (requireActivity().applicationContext as App).isPaymentInProcess().value = true
                            (requireActivity().applicationContext as App).paymentProcessText.value =
                                "Bundle"

                            val title = resources.getString(R.string.successful)
                            val message = resources.getString(R.string.successfully_purchased_new)
                            showAlertDialog(title, message, R.drawable.ic_tick_sufficient)
                        } else if (responseCode.code == 4013) {
                            val title = resources.getString(R.string.sorry)
                            val message = resources.getString(R.string.bundle_not_activated)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else if (responseCode.code == 4001) {
                            val title = resources.getString(R.string.sorry)
                            val message = resources.getString(R.string.plan_is_already_activated)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else if (responseCode.code == 4002) {
                            val title = resources.getString(R.string.sorry)
                            val message = resources.getString(R.string.can_not_assign_same_bundle)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else if (responseCode.code == 4005) {
                            val title = resources.getString(R.string.sorry)
                            val message = resources.getString(R.string.something_went_wrong)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else if (responseCode.code == 4004) {
                            val title = resources.getString(R.string.failed)
                            val message =
                                getString(R.string.there_is_an_error_while_activating_the_plan)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else if (responseCode.code == 4006) {
                            val title = resources.getString(R.string.sorry)
                            val message = resources.getString(R.string.plan_is_not_available)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else if (responseCode.code == 4007) {
                            val title = resources.getString(R.string.sorry)
                            val message = resources.getString(R.string.low_balance)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else if (responseCode.code == 4014) {
                            val title = resources.getString(R.string.sorry)
                            val message = resources.getString(R.string.coupon_detail_not_found)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else if (responseCode.code == 4015) {
                            val title = resources.getString(R.string.sorry)
                            val message = resources.getString(R.string.coupon_already_used)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        } else {
                            (requireActivity().applicationContext as App).appEventTracking.planUnSuccessfulEvent(
                                packageName
                            )
                            // Any server code not listed above is logged as an unsuccessful plan
                            // event and reported with the connectivity message.
                            val title = resources.getString(R.string.message)
                            val message = resources.getString(R.string.no_internet_connection_available)
                            showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                        }
                    }
                } else {
                    val title = resources.getString(R.string.failed)
                    val message = getString(R.string.there_is_an_error_while_activating_the_plan)
                    showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
                }
            }

            // Network or conversion failures reach this method rather than onResponse, and get the
            // check-internet message.
            override fun onFailure(call: Call<ResponseCode?>, t: Throwable) {
                usageFunction.hideCustomProgressDialog()
                if (!isAdded) return
                val title = resources.getString(R.string.message)
                val message = getString(R.string.check_internet)

                showAlertDialog(title, message, R.drawable.ic_baseline_info_24)
            }
        })
    }

    /**
     * The same single-button dialog serves success and every error. Cancel is hidden and
     * back-press is disabled, so the only way out is OK, which navigates to the My Plans
     * destination.
     */
    private fun showAlertDialog(title: String, message: String, icon : Int) {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        val dialogBinding = DialogConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)

        dialogBinding.imgLogo.setBackgroundResource(icon)

        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnCancel.visibility = View.GONE

        dialogBinding.btnConfirm.text = resources.getString(R.string.okay)

        dialogBinding.btnConfirm.setOnClickListener {
            dialog.dismiss()


            // Navigation throws when the action id is not valid from the current destination. The
            // exception is swallowed and the dialog simply closes.
            try {
                navController.navigate(R.id.actionToMyPlansFromWebView)
            } catch (e: java.lang.Exception) {
            }

        }

        dialogBinding.heading.text = title
        dialogBinding.textDetails.text = message

        dialog.show()
    }

    // Observes the live wallet balance and updates the wallet section
    val balance: Unit
        get() {
            // Each read of this property adds another observer on the app-wide balance.
            // Non-numeric or null balances count as 0.0.
            var currentBalance: String? = null
            (requireActivity().applicationContext as App).getUserLiveBalance.observe(viewLifecycleOwner) {
                currentBalance = it
                applyBalanceLogic(currentBalance?.toDoubleOrNull() ?: 0.0)
            }
        }

    /**
     * Compares the live balance with the plan's raw price string. A difference of zero or more
     * counts as sufficient. Example: balance 5.0 and price "4.5" leave 0.5, which is sufficient. A
     * balance of 4.0 is not. A null plan or price counts as price 0.0.
     */
    fun applyBalanceLogic(liveBalance: Double) {
        try {
            if (liveBalance - (obj?.price?.toDouble() ?: 0.0) >= 0.0) {
                binding.balanceSufficiency.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tick_sufficient,
                    0,
                    0,
                    0
                )
                // Visibility is re-applied on each balance update, so welcome-offer screens keep
                // the wallet button hidden.
                if (isFromWelcomeOffer == true) {
                    binding.llPayWithWallet.visibility = View.GONE
                } else {
                    binding.llPayWithWallet.visibility = View.VISIBLE
                }
                binding.tvWalletBalance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorGreen
                    )
                )
                binding.tvWalletAmount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorGreen
                    )
                )
                binding.balanceSufficiency.text =
                    resources.getText(R.string.sufficient_balance)
                // Re-enables the button that the click handler disables when the balance was
                // insufficient.
                binding.llPayWithWallet.isEnabled = true
                binding.llPayWithWallet.setBackgroundResource(R.drawable.shape_button_background_primary_color)
            } else {
                binding.llPayWithWallet.isClickable
                binding.balanceSufficiency.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_cross_insufficient,
                    0,
                    0,
                    0
                )
                if (isFromWelcomeOffer == true) {
                    binding.llPayWithWallet.visibility = View.GONE
                } else {
                    binding.llPayWithWallet.visibility = View.VISIBLE
                }
                // In this branch the button stays enabled. Its click handler checks the
                // insufficient-balance text instead.
                binding.llPayWithWallet.setBackgroundResource(R.drawable.shape_red_disable_btn_pay_with_wallet)
                binding.tvWalletBalance.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.tvWalletAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.balanceSufficiency.text = resources.getText(R.string.insufficient_balance)
            }
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(), R.string.error_message_plan_activation,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Confirming starts the purchase and the dialog then closes. A plan without an iProduct does
     * nothing besides closing. Cancel only dismisses.
     */
    private fun showConfirmationAlert(title: String, message: String, obj: Data?) {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        val dialogBinding = DialogConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.imgLogo.setBackgroundResource(R.drawable.ic_baseline_insert_emoticon_24)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnConfirm.text = resources.getString(R.string.confirm)
        dialogBinding.btnConfirm.setOnClickListener {

            if (obj != null) {
                val iProduct = obj.getiProduct()
                if (iProduct != null) {

                    // "subscribe" plans go through the direct Retrofit assignment. Every other
                    // slabType goes through PlanViewModel, whose result arrives via
                    // bundleActivation.
                    if (obj.slabType == "subscribe") {
                        // The reward ID comes from App. The coupon is passed as null, so
                        // callAssignBundleApi takes either the reward branch or the plain one.
                        if (isFragmentFromRewards.value == true) {
                            callAssignBundleApi(
                                iProduct,
                                obj.name ?: "", obj.autoTopUp, obj.hasSlab, obj.price ?: "0",
                                (requireActivity().application as App).isComingFromReward().first,
                                null
                            )

                        } else {
                            // -1 stands for "no reward", which steers callAssignBundleApi to the
                            // coupon or plain overload.
                            callAssignBundleApi(
                                iProduct,
                                obj.name ?: "", obj.autoTopUp, obj.hasSlab, obj.price ?: "0", -1, coupon
                            )
                        }
                    } else {
                        // Reward upgrades pass the reward ID and no coupon.
                        if (isFragmentFromRewards.value == true) {
                            planViewModel.upgradeBundle(
                                obj.getiProduct().toString(),
                                obj.price.toString(),
                                (requireActivity().application as App).isComingFromReward().first,
                                null
                            )
                        } else {
                            // With a coupon, bundleType "2" upgrades with reward argument 0 and
                            // bundleType "3" assigns with the plan's slab settings. Any other case
                            // upgrades with -1 and no coupon.
                            if (!obj.couponType.isNullOrEmpty() && obj.bundleType == "2") {
                                planViewModel.upgradeBundle(
                                    obj.getiProduct().toString(),
                                    obj.price.toString(),
                                    0,
                                    obj.couponType
                                )
                            } else if (!obj.couponType.isNullOrEmpty() && obj.bundleType == "3") {
                                planViewModel.assignBundle(
                                    obj.iProduct ?: "",
                                    obj.autoTopUp,
                                    obj.hasSlab,
                                    obj.slabAmount,
                                    obj.couponType
                                )
                            } else {
                                planViewModel.upgradeBundle(
                                    obj.getiProduct().toString(),
                                    obj.price.toString(),
                                    -1,
                                    null
                                )
                            }
                        }
                    }
                }
            }

            // Dismisses right away. Progress and the result come from the paths started above.
            dialog.dismiss()
        }

        dialogBinding.heading.text = title
        dialogBinding.textDetails.text = message

        dialog.setCancelable(false)
        dialog.show()
    }

    private fun getDiscountedPrice(price: String, discountPercentage: String): String {
        var discountedPrice = price
        try {
            discountedPrice =
                (price.toDouble() - ("0.0$discountPercentage").toDouble() * price.toDouble()).toString()
        } catch (e: java.lang.Exception) {
        }
        return discountedPrice
    }

    /**
     * Applies a percentage discount when both strings parse as numbers and returns the input price
     * unchanged otherwise. Example: "10" and "20" give 10 - 10*20/100 = 8.0, formatted as "8.0".
     * "abc" with "20" returns "abc".
     */
    private fun getDiscountedPriceOnReqPercentage(price: String, discountPercentage: String): String {
        var discountedPrice = price

        val priceDouble = price.toDoubleOrNull()
        val percentageDouble = discountPercentage.toDoubleOrNull()

        if (priceDouble != null && percentageDouble != null) {
            val discountedPriceDouble = priceDouble - (priceDouble * percentageDouble / 100)
            // String.format uses the default locale, so the decimal separator follows the device
            // settings.
            discountedPrice = String.format("%.1f", discountedPriceDouble)
        }

        return discountedPrice
    }


    // Observe top-up values
    private fun getTopUpValues() {
        // Keeps the snapshot in step with the view model. chosePaymentDialog reads whatever list
        // was last delivered.
        viewModel.priceList?.observe(viewLifecycleOwner) { pricesModel: List<Price> ->
            priceList = pricesModel
        }
    }


    /**
     * Builds the top-up amount dialog. The user picks an amount through onDialogTopUpClick, and
     * confirming navigates to payment confirmation with a new Data that carries only that
     * identifier.
     */
    private fun chosePaymentDialog() {
        val dialogBinding = DialogSelectAmountBinding.inflate(LayoutInflater.from(requireContext()))

        // Six spans with each item taking two gives three amounts per row.
        val mLayoutManager = GridLayoutManager(requireActivity(), 6)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 2
            }
        }

        dialog = Dialog(requireActivity(), R.style.Dialog)
        dialog!!.setContentView(dialogBinding.root)
        dialog?.setCancelable(false)
        // The adapter gets the current snapshot. When that is the same list the view model holds,
        // the selection flags reset below also clear what onDialogTopUpClick later reads.
        dialogAutoTopUpAdapter = DialogAutoTopPricesAdapter(requireContext(), priceList, this)

        val itemDecoration = ItemOffsetDecoration2()
        dialogBinding.rvSelectAmountsDialog.layoutManager = mLayoutManager
        dialogBinding.rvSelectAmountsDialog.setHasFixedSize(true)
        dialogBinding.rvSelectAmountsDialog.adapter = dialogAutoTopUpAdapter

        val listSize = priceList.size

        // Clears selection marks left from a previous opening so the dialog starts with nothing
        // highlighted.
        for (i in 0 until listSize) {
            priceList[i].isSelected = false
        }
        dialogBinding.rvSelectAmountsDialog.addItemDecoration(itemDecoration)


        //Button Click
        dialogBinding.btnConfirm.setOnClickListener {
            // An empty identifier means no amount was tapped, so a toast asks for a choice and the
            // dialog stays open.
            if (identifierSelected.isNotEmpty()) {
                (requireActivity().applicationContext as App).appEventTracking.paymentRequestEvent(
                    identifierSelected,
                    valueSelected.trim()
                )
                // isPlan = false marks this as a top-up rather than a plan purchase. The card path
                // sets true for plans.
                val data = Data()
                data.setiProduct(identifierSelected)
                data.isPlan = false
                data.let {
                    val action =
                        ChoosePaymentMethodFragmentDirections.actionChoosePaymentMethodFragmentToPaymentConfirmationFragment(it)
                    navController.navigate(action)
                }
                dialog?.dismiss()
                // Selection is reset after navigating, so reopening the dialog needs a fresh
                // choice.
                identifierSelected = ""
                valueSelected = "0"
            } else {
                try {
                    Toast.makeText(
                        requireActivity(), R.string.please_select_amount_message,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    // If the toast cannot be shown because the activity is gone, the dialog is
                    // closed instead.
                    dialog?.dismiss()
                }
            }
        }
        // Cancel clears the pending choice in the same way a successful confirm does.
        dialogBinding.btnCancel.setOnClickListener {
            identifierSelected = ""
            valueSelected = "0"
            dialog?.dismiss()
        }
        dialog?.show()
    }

    /**
     * Pending top-up choice shared between onDialogTopUpClick and the dialog's confirm button. The
     * empty string and "0" mean nothing is chosen.
     */
    var identifierSelected = ""
    var valueSelected = "0"


    /**
     * Pixel offsets for the amount grid: the last item gets 60 on the right, the one before it 60
     * on the left, and all others 15 horizontal and 25 vertical. Example: with 5 items, positions
     * 0–2 get the uniform padding, 3 gets the left offset and 4 the right.
     */
    class ItemOffsetDecoration2 : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            try {
                // When no adapter is attached, the !! throws. The catch leaves the offsets as the
                // superclass set them.
                if (parent.getChildAdapterPosition(view) ==
                    parent.adapter!!.itemCount - 1) {
                    outRect.right = 60
                } else if (parent.getChildAdapterPosition(view) ==
                    parent.adapter!!.itemCount - 2) {
                    outRect.left = 60
                } else {
                    outRect.set(15, 25, 15, 25)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Closes the top-up dialog when the fragment stops being in front, so it does not stay
     * attached to a window the user has left.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    /**
     * Single-selection handler. It clears every flag in the view model's list, records the tapped
     * item's trimmed identifier and price, then marks that item.
     */
    override fun onDialogTopUpClick(position: Int) {
        try {
            // A null list or an out-of-range position throws here. The exception is swallowed, so
            // the pending choice keeps its previous value.
            for (i in viewModel.priceList?.value!!.indices) {
                viewModel.priceList?.value!![i].isSelected = false
            }
            val price = viewModel.priceList?.value!![position]
            // Trimming with it <= ' ' strips spaces and control characters from both ends before
            // the value is sent or logged.
            identifierSelected = price.identifier.trim { it <= ' ' }
            valueSelected = price.price.trim { it <= ' ' }
            // All flags were just cleared, so this toggle always ends with the tapped item
            // selected.
            price.isSelected = !price.isSelected
            dialogAutoTopUpAdapter.notifyItemChanged(position)
            // A full refresh is needed because the previously selected row lost its mark too, and
            // notifyItemChanged covers only the tapped row.
            dialogAutoTopUpAdapter.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
        }
    }
}
