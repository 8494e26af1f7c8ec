/*
 * Shows one country's calling plan and lets the user subscribe to it. `initialization` takes a
 * country prefix from either the serialized "obj" plan argument or the navigation args and hands
 * it to `PlanViewModel`. It then observes the view model's `nonSlabBundleList`, which fills the
 * price, identifier, name and slab fields that the subscribe button reads later. A zero price goes
 * through a confirmation dialog and the assign-bundle API. A non-zero price builds a `Data` and
 * navigates to the payment-method screen. Each API outcome ends in `showAlertDialog`, whose OK
 * button pops the back stack.
 */
package com.dratavan.app.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.FragmentDailyPlansDetailsBinding
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.models.slab_model.SlabData
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.handleTextClickAndColor
import com.dratavan.app.usage.showAlertDialog
import com.dratavan.app.viewmodels.PlanViewModel
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DailyPlansDetailFM : Fragment() {
    lateinit var binding: FragmentDailyPlansDetailsBinding
    private lateinit var planViewModel: PlanViewModel
    private lateinit var usageFunction: UsageFunction
    private lateinit var navController: NavController
    /**
     * Plan passed in under the "obj" argument; a non-empty `couponType` on it picks where the
     * country prefix comes from and which `assignWithSlabBundle` overload is called.
     */
    private var obj: Data? = null
    /**
     * Validity in days, parsed from the last list entry's `validaty`; it picks the weekly or
     * monthly price label.
     */
    private var validity = 0
    var countryName = ""
    /**
     * Price of the last list entry; 0.0 sends the subscribe tap to the free confirmation path
     * instead of the payment screen.
     */
    var price = 0.0
    /**
     * Slab of the last list entry; while it or its price is null, subscribe taps are ignored.
     */
    private var paymentObj: SlabData? = null
    lateinit var data: Data
    var active = 0
    private var prefix = ""
    private var countryPrefix: String? = null
    var packageName = ""
    var identifier = ""
    /**
     * `initialization` runs here, before `onViewCreated`, so `navController` is not yet set; it is
     * only read inside click handlers and dialog buttons, which fire later.
     */
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = FragmentDailyPlansDetailsBinding.inflate(inflater, container, false)
        Timber.e("onReceive>>>DailyPlansDetailFM>>>")
        initialization()
        return binding.root
    }
    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)
        // `findNavController` needs the view, so the lookup can only happen once the view exists.
        navController = Navigation.findNavController(view)
    }
    private fun initialization() {
        handleTextClickAndColor(requireContext(), binding.tvTermsAndCondition)
        // Calling the factory's `create` directly builds a fresh view model on every view
        // creation, outside any `ViewModelStore`, so it is not kept across configuration changes.
        planViewModel = ViewModelProvider.NewInstanceFactory.instance.create(PlanViewModel::class.java)
        usageFunction = UsageFunction(requireActivity())
        usageFunction.checkIfUserIsLoggedOut(requireActivity())
        Timber.e("onReceive>>>DailyPlansDetailFM>initialization>>$obj>>>$arguments")
        // Without arguments only a toast is shown; no listeners are attached, so neither subscribe
        // nor the back arrow respond.
        if (arguments != null) {
            // With a coupon the prefix comes from the plan (`cprefix`), otherwise from the
            // navigation arg, falling back to "US" when that arg is null.
            obj = requireArguments().getSerializable("obj") as Data?
            countryPrefix = if(!obj?.couponType.isNullOrEmpty()){
                obj?.cprefix
            }else{
                DailyPlansDetailFMArgs.fromBundle(requireArguments()).countryPrefix ?: "US"
            }
            // The view model is given the prefix before the observers in
            // `fetchCountryPlansDetails` are attached; LiveData still delivers its latest value to
            // an observer added later.
            planViewModel.init(requireContext(), countryPrefix)
            try {
                // The flag is a raw resource named after the lowercased prefix, e.g. "US" becomes
                // "us". If the coupon path leaves the prefix null, `Locale("", null)` throws, and
                // the catch shows the "no country found" text instead.
                var id = resources.getIdentifier(countryPrefix?.lowercase(), "raw", requireContext().packageName)
                Glide.with(requireContext()).load(id).centerInside().into(binding.imgLargeFlag)
                countryName = Locale("", countryPrefix).displayCountry
                binding.customToolbar.title.text = countryName
                binding.countryName.text = Locale("", countryPrefix).displayCountry
            } catch (e: Exception) {
                binding.customToolbar.title.text = requireActivity().getString(R.string.no_country_found)
                binding.countryName.text = requireActivity().getString(R.string.no_country_found)
            }
            fetchCountryPlansDetails()
            binding.btnSubscribe.setOnClickListener {
                // Taps before the plan list arrives, or on a slab without a price, are ignored.
                if (paymentObj?.price == null) return@setOnClickListener
                // The price is read when the tap happens, so it reflects whatever the list
                // observer last wrote.
                if (price == 0.0) {
                    showConfirmationAlert(resources.getString(R.string.confirmation), resources.getString(R.string.are_you_sure_you_want_to_activate_this_plan), paymentObj)
                } else {
                    // The payment screen gets a plan-type `Data` with no slab, slab amount "0" and
                    // slab type "subscribe". It carries the coupon and discount from the incoming
                    // plan and the resolved prefix.
                    data = Data()
                    data.iProduct = identifier
                    data.hasSlab = false
                    data.slabAmount = "0"
                    data.autoTopUp = false
                    data.isPlan = true
                    data.price = price.toString()
                    data.name = packageName
                    data.slabType = "subscribe"
                    data.couponType = obj?.couponType
                    data.discountAmount = obj?.discountAmount
                    data.cprefix = countryPrefix
                    data.fromCallingPlan = true
                    val direction = DailyPlansDetailFMDirections.actionUnlimitedBundleFMToChoosePaymentMethodFragment(data)
                    navController.navigate(direction)
                }
            }
            binding.customToolbar.imgBackArrow.setOnClickListener {
                navController.popBackStack()
            }
        } else {
            Toast.makeText(requireContext(), "Argument is Null", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Registers two observers: one toggles the toolbar spinner, and one copies the bundle list
     * into fields and views.
     */
    private fun fetchCountryPlansDetails() {
        planViewModel.isLoading?.observe(viewLifecycleOwner) {
            if (it) {
                binding.customToolbar.progressBar.visibility = VISIBLE
            } else {
                binding.customToolbar.progressBar.visibility = GONE
            }
        }
        planViewModel.nonSlabBundleList?.observe(viewLifecycleOwner) { list ->
            list?.let {
                try {
                    // Each entry overwrites the same fields and views, so only the last entry's
                    // values remain. A `validaty` or `price` that fails to parse throws, is
                    // logged, and skips the rest of the list, leaving fields partly updated.
                    for (i in list.indices) {
                        validity = list[i].slabData?.validaty?.toInt() ?: 0
                        identifier = list[i].slabData?.iProduct ?: ""
                        prefix = list[i].slabData?.cprefix ?: ""
                        packageName = list[i].slabData?.name ?: ""
                        price = list[i].slabData?.price?.toDouble() ?: 0.0
                        val mobile = list[i].slabData?.mobile ?: 0
                        val landline = list[i].slabData?.landline ?: 0
                        paymentObj = list[i].slabData
                        // Once an active entry is seen, the button is made non-clickable and
                        // restyled; nothing in this observer turns it back on.
                        if (list[i].active == 1) {
                            binding.btnSubscribe.isClickable = false
                            binding.btnSubscribe.text = "Subscribed"
                            binding.btnSubscribe.setBackgroundResource(R.drawable.shape_button_disabled)
                        }
                        val paymentPrice = paymentObj?.price ?: "0"
                        // The checks run in order, so a prefix containing "US" is labelled yearly
                        // whatever its validity. Example: prefix "GB" with `validaty` "30" gives
                        // the monthly label.
                        if (prefix.contains("US")) {
                            binding.packagePrice.text = AppUtils.getCurrencySymbol(requireContext()) + paymentPrice + " / " + requireActivity().getString(R.string.yearly)
                        } else if (validity == 7) {
                            binding.packagePrice.text = AppUtils.getCurrencySymbol(requireContext()) + paymentPrice + " / " + requireActivity().getString(R.string.weekly)
                        } else if (validity == 30) {
                            binding.packagePrice.text = AppUtils.getCurrencySymbol(requireContext()) + paymentPrice + " / " + requireActivity().getString(R.string.monthly)
                        } else {
                            // This fallback shows the parsed Double rather than the raw string, so
                            // a price of "5" appears as "5.0" here but as "5" in the other
                            // branches.
                            binding.packagePrice.text = AppUtils.getCurrencySymbol(requireContext()) + price + " / " + requireActivity().getString(R.string.daysss)
                        }
                        binding.packageName.text = list[i].slabData?.name
                        binding.tvBullet1.text = requireActivity().getString(R.string.enjoy_unlimited_minutes)
                        binding.tvBullet2.text = requireActivity().getString(R.string.valid_till) + " " + list[i].slabData?.validaty + " " + requireActivity().getString(R.string.days_new)
                        // Only 0/1 flags are matched. Any other combination, e.g. landline 2 and
                        // mobile 0, leaves the bullet text and visibility as they were. A bullet
                        // hidden by the last branch is never made visible again.
                        if (landline == 1 && mobile == 1) {
                            binding.tvBullet3.text = requireActivity().getString(R.string.mobile_and_landline)
                        } else if (landline == 1) {
                            binding.tvBullet3.text = requireActivity().getString(R.string.landline_only)
                        } else if (mobile == 1) {
                            binding.tvBullet3.text = requireActivity().getString(R.string.mobile_only)
                        } else if (landline == 0 && mobile == 0) {
                            binding.tvBullet3.visibility = GONE
                        }
                    }
                } catch (e: Exception) {
                    Log.d(TAG, e.message.toString())
                }
            }
        }
    }
    /**
     * Confirming sends the slab's product id and name to `callAssignBundleApi` and closes the
     * dialog; cancelling only closes it.
     */
    private fun showConfirmationAlert(title: String, message:  String, obj: SlabData? ) {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        val binding: DialogConfirmationBinding = DialogConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        binding.imgLogo.setBackgroundResource(R.drawable.ic_baseline_insert_emoticon_24)
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnConfirm.text = resources.getString(R.string.confirm)
        binding.btnConfirm.setOnClickListener() {
            callAssignBundleApi(obj?.iProduct, obj?.name)
            dialog.dismiss()
        }
        binding.heading.text = title
        binding.textDetails.text = message
        dialog.show()
    }
    /**
     * Shows a blocking progress dialog and sends the stored "AuthToken" as a Bearer header (empty
     * if none is saved). `obj` here is the fragment's argument plan, not the slab given to the
     * confirmation dialog; its coupon type is added as an extra argument when non-empty.
     */
    private fun callAssignBundleApi(identifier: String?, name: String?) {
        usageFunction.showCustomProgressDialog(resources.getString(R.string.please_wait), resources.getString(R.string.activating_plan))
        val token = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "")
        var myMobileClass: Call<ResponseCode>? = null
        if(!obj?.couponType.isNullOrEmpty()){
            myMobileClass = RetrofitClient.getInstance()?.api?.assignWithSlabBundle("Bearer $token", identifier, true, false, "0",obj?.couponType)
            handleApiResponse(myMobileClass)
        }else {
            myMobileClass = RetrofitClient.getInstance()?.api?.assignWithSlabBundle("Bearer $token", identifier, true, false, "0")
            handleApiResponse(myMobileClass)
        }
    }
    /**
     * A null call is never enqueued. Retrofit runs the callback on the Android main thread, which
     * the LiveData `setValue` calls below need.
     */
    fun handleApiResponse(myMobileClass :Call<ResponseCode>?){
        myMobileClass?.enqueue(object : Callback<ResponseCode>{
            override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                // The progress dialog is hidden before the `isAdded` check, so it closes even when
                // the fragment has been detached. The check stops `resources` and
                // `requireActivity` from being used while detached.
                usageFunction.hideCustomProgressDialog()
                if (!isAdded) return
                if (response.code() == 200) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        when (responseBody.code) {
                            // On success, App-wide state is set: a plan-success analytics event
                            // with the package and country names, the process text "Bundle" and
                            // the in-process flag.
                            2000 -> {
                                (requireActivity().applicationContext as App).appEventTracking.planSuccessfulEvent(packageName, countryName)
                                (requireActivity().applicationContext as App).paymentProcessText.setValue("Bundle")
                                (requireActivity().applicationContext as App).isPaymentInProcess.setValue(true)
                                showAlertDialog(resources.getString(R.string.successful), resources.getString(R.string.successfully_purchased_new), R.drawable.ic_tick_sufficient)
                            }
                            // Each recognised business code (4006, 4002, 4013, 4015, 4014) shows a
                            // "sorry" dialog with its own message and records no analytics event.
                            4006 -> {
                                showAlertDialog(
                                    resources.getString(R.string.sorry),
                                    resources.getString(R.string.plan_is_already_activated),
                                    R.drawable.ic_baseline_info_24
                                )
                            }
                            4002 -> {
                                showAlertDialog(
                                    resources.getString(R.string.sorry),
                                    resources.getString(R.string.can_not_assign_same_bundle),
                                    R.drawable.ic_baseline_info_24
                                )
                            }
                            4013 -> {
                                showAlertDialog(
                                    resources.getString(R.string.sorry),
                                    resources.getString(R.string.bundle_not_activated),
                                    R.drawable.ic_baseline_info_24
                                )
                            }
                            4015 -> {
                                showAlertDialog(
                                    resources.getString(R.string.sorry),
                                    resources.getString(R.string.coupon_already_used),
                                    R.drawable.ic_baseline_info_24
                                )
                            }
                            4014 -> {
                                showAlertDialog(
                                    resources.getString(R.string.sorry),
                                    resources.getString(R.string.coupon_detail_not_found),
                                    R.drawable.ic_baseline_info_24
                                )
                            }
                            else -> {
                                (requireActivity().applicationContext as App).appEventTracking.planUnSuccessfulEvent(packageName)
                                // Any other body code logs a failed-plan event and shows the same
                                // generic connectivity message used for non-200 HTTP codes and
                                // transport failures.
                                showAlertDialog(
                                    resources.getString(R.string.message),
                                    getString(R.string.check_internet),
                                    R.drawable.ic_baseline_info_24
                                )
                            }
                        }
                    }
                } else {
                    showAlertDialog(
                        resources.getString(R.string.message),
                        getString(R.string.check_internet),
                        R.drawable.ic_baseline_info_24
                    )
                }
            }
            // Reached on network errors or when the response cannot be converted; it uses the same
            // hide, `isAdded` check and generic message as a failed response.
            override fun onFailure(call: Call<ResponseCode>, t: Throwable) {
                usageFunction.hideCustomProgressDialog()
                if (!isAdded) return
                showAlertDialog(
                    resources.getString(R.string.message),
                    getString(R.string.check_internet),
                    R.drawable.ic_baseline_info_24
                )
            }
        })
    }
    /**
     * This member takes precedence over the imported `showAlertDialog` extension for unqualified
     * calls in this class. It reuses the confirmation layout with the cancel button hidden.
     */
    private fun showAlertDialog(title: String, message:  String, icon: Int ) {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        val binding: DialogConfirmationBinding =
            DialogConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        binding.imgLogo.setBackgroundResource(icon)
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnCancel.visibility = GONE
        binding.btnConfirm.text = resources.getString(R.string.okay)
        binding.btnConfirm.setOnClickListener() {
            dialog.dismiss()
            // Every result dialog leaves this screen on OK, whether the assignment succeeded or
            // failed.
            navController.popBackStack()

        }
        binding.heading.text = title
        binding.textDetails.text = message
        dialog.show()
    }
    companion object {
        /**
         * Log tag used when the bundle list observer catches an exception.
         */
        var TAG = "DailyPlansDetailFM"
    }
}
