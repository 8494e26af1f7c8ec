/*
 * Lets the user enter a coupon code, sends it to the server for verification and reports the
 * result in a one-button dialog. onCreateView builds the screen through initialize, which wires
 * the verify button and a text watcher and prefills the field from navigation arguments.
 * onViewCreated then assigns navController, which the back arrow and the dialog read only when
 * clicked. verifyCouponCode shows a progress dialog and enqueues a Retrofit call carrying the
 * stored auth token. The reply's code is mapped to an analytics event and a dialog, and only the
 * success dialog pops back to the previous screen.
 */
package com.dratavan.app.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dratavan.app.R
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.FragmentCouponCodeBinding
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponCodeFragment : Fragment() {
    private lateinit var binding: FragmentCouponCodeBinding
    private lateinit var navController: NavController
    private lateinit var usageFunction: UsageFunction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCouponCodeBinding.inflate(inflater, container, false)
        initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    /**
     * Runs from onCreateView, before navController is assigned; this works because the click
     * lambdas read navController only when invoked, after onViewCreated has run.
     */
    private fun initialize() {
        usageFunction = UsageFunction(requireContext())
        binding.customToolbar.title.text = resources.getString(R.string.add_coupon)
        binding.customToolbar.imgBackArrow.setOnClickListener { navController.popBackStack() }
        binding.etCouponCode.requestFocus()

        // A null or empty field is ignored, so no request is sent and no message is shown.
        binding.btnVerify.setOnClickListener { v: View? ->
            if (binding.etCouponCode.text != null && binding.etCouponCode.text!!.isNotEmpty()) {
                verifyCouponCode(binding.etCouponCode.text.toString())
            }
        }

        binding.etCouponCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Typed text is centered, and an empty field falls back to start alignment with
            // vertical centering.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence?.length!! > 0) {
                    binding.etCouponCode.gravity = Gravity.CENTER
                } else {
                    binding.etCouponCode.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        checkForCouponCode()
    }

    /**
     * Prefills the field from the couponCode navigation argument when one is present.
     * requireArguments throws when the fragment has no arguments, and that exception, like any
     * other thrown here, is swallowed, so the field just stays empty.
     */
    private fun checkForCouponCode() {
        try {
            val couponCode = CouponCodeFragmentArgs.fromBundle(requireArguments()).couponCode
            binding.etCouponCode.setText(couponCode)
        } catch (e: Exception) {
        }
    }

    /**
     * The progress dialog stays up until one of the two callbacks hides it.
     */
    private fun verifyCouponCode(couponCode: String) {
        usageFunction.showCustomProgressDialog(resources.getString(R.string.please_wait), resources.getString(R.string.checking_coupon_code))
        // The token defaults to an empty string when none is stored, and it is sent in the form
        // "Bearer <token>".
        val authToken = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "")
        val call = RetrofitClient.getInstance()?.api?.uploadCouponVerification("Bearer $authToken", couponCode)
        call?.enqueue(object : Callback<ResponseCode?> {
            override fun onResponse(call: Call<ResponseCode?>, response: Response<ResponseCode?>) {
                usageFunction.hideCustomProgressDialog()
                // The progress dialog is hidden before this check. Returning when the fragment is
                // detached matters because resources and requireActivity throw without a host.
                if (!isAdded) return
                var heading : String
                val responseCode = response.body()
                // Only HTTP 200 reads the body. Body code 2000 means success, 4001 means a generic
                // failure and 4000 means the coupon was already used. Any other code, or a null
                // body, shows no dialog at all. For example, a 200 reply with code 4000 logs
                // couponAlreadyUsedFailedEvent and shows coupon_already_used.
                if (response.code()==200){
                    if (responseCode != null) {
                        when (responseCode.code){
                            2000 ->{
                                val myApplication = requireActivity().applicationContext as App
                                val appEventTracking = myApplication.appEventTracking
                                appEventTracking.couponCodeUsedEvent(couponCode)
                                heading= resources.getString(R.string.successful)
                                showAlertDialog(heading, resources.getString(R.string.successfully_used), true, R.drawable.ic_tick_sufficient)
                            }
                            4001 ->{
                                val myApplication = requireActivity().applicationContext as App
                                val appEventTracking = myApplication.appEventTracking
                                appEventTracking.couponCodeUsedFailedEvent(couponCode)
                                heading= resources.getString(R.string.failed)
                                showAlertDialog(heading,resources.getString(R.string.failed_coupon_message), false, R.drawable.ic_baseline_error_24)
                            }
                            4000 ->{
                                val myApplication = requireActivity().applicationContext as App
                                val appEventTracking = myApplication.appEventTracking
                                appEventTracking.couponAlreadyUsedFailedEvent(couponCode)
                                heading= resources.getString(R.string.failed)
                                showAlertDialog(heading,resources.getString(R.string.coupon_already_used), false, R.drawable.ic_baseline_error_24)
                            }

                        }
                    }
                }else{
                    // Any status other than 200 shows the generic failure message and logs no
                    // analytics event.
                    heading= resources.getString(R.string.failed)
                    showAlertDialog(heading,resources.getString(R.string.failed_coupon_message), false, R.drawable.ic_baseline_error_24)
                }
            }

            // Retrofit calls this when no HTTP response was obtained, for example on a network
            // error, and the user is told there is no internet.
            override fun onFailure(call: Call<ResponseCode?>, throwable: Throwable) {
                usageFunction.hideCustomProgressDialog()
                if (!isAdded) return
                showAlertDialog(resources.getString(R.string.failed),resources.getString(R.string.no_internet), false, R.drawable.ic_baseline_error_24)
            }
        })
    }

    /**
     * The cancel button is hidden, so the confirm button is the only way out through the layout.
     * isSuccessful decides whether confirming also leaves this screen.
     */
    private fun showAlertDialog(title: String, message: String, isSuccessful : Boolean, icon : Int) {
        val customDialog = Dialog(requireActivity(), R.style.Dialog)
        val dialogBinding = DialogConfirmationBinding.inflate(LayoutInflater.from(requireActivity()))
        customDialog.setContentView(dialogBinding.root)
        dialogBinding.imgLogo.setBackgroundResource(icon)
        dialogBinding.btnCancel.setOnClickListener { v: View? -> customDialog.dismiss() }
        dialogBinding.btnCancel.visibility = View.GONE
        dialogBinding.btnConfirm.text = resources.getString(R.string.okay)
        dialogBinding.btnConfirm.setOnClickListener { v: View? ->
            customDialog.dismiss()
            // Only success pops back, so after a failure the user stays on the form and can edit
            // the code and retry.
            if (isSuccessful) {
                navController.popBackStack()
            }
        }
        dialogBinding.heading.text = title
        dialogBinding.textDetails.text = message
        customDialog.show()
    }
}
