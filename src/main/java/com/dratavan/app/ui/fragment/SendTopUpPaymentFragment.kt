/*
 * Shows the payment screen for a top-up or wallet-credit purchase: pay straight from the wallet
 * balance, or go on with card or PayPal to other screens. The fragment's arguments set the display
 * mode and price, and a one-shot read of the App's live balance marks the wallet option sufficient
 * or insufficient. The wallet path calls SendTopUpPaymentViewModel. On code 2000 it polls
 * TransactionReceiptViewModel until the transaction reaches a final status, then opens the receipt
 * screen. A payment intent returned through the back stack entry's saved state is polled the same
 * way. onCreateView wires listeners that use navController, which is only assigned in
 * onViewCreated, so that order must hold.
 */
package com.dratavan.app.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.DialogAutoTopPricesAdapter
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.DialogNsContactUsBinding
import com.dratavan.app.databinding.DialogSelectAmountBinding
import com.dratavan.app.databinding.FragmentSendTopUpPaymentBinding
import com.dratavan.app.fragments.ChoosePaymentMethodFragment
import com.dratavan.app.models.Price
import com.dratavan.app.models.TransactionReceiptData
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.models.send_top_up_payment.SendTopUpPaymentResponse
import com.dratavan.app.usage.App
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.utils.autoTopUpVisibility
import com.dratavan.app.utils.printBackStack
import com.dratavan.app.viewmodels.PriceViewModel
import com.dratavan.app.viewmodels.SendTopUpPaymentViewModel
import com.dratavan.app.viewmodels.TransactionReceiptViewModel

import java.text.DecimalFormat

/**
 * Fragment that also receives price-tile taps from DialogAutoTopPricesAdapter through
 * onDialogTopUpClick, which update the amount selection used by chosePaymentDialog.
 */
class SendTopUpPaymentFragment : Fragment(),
    DialogAutoTopPricesAdapter.OnDialogTopUpClick {
    lateinit var binding: FragmentSendTopUpPaymentBinding
    /**
     * Cleared to "" in onViewCreated; the wallet path passes the response's own external_id to
     * polling rather than this field.
     */
    private var externalID: String? = null
    /**
     * Set true only by the saved-state "key" observer; navigateToTransactionReceiptWithStripe does
     * nothing unless it is true.
     */
    private var isComeFromWebView = false
    private lateinit var navController: NavController
    /**
     * Identifier received under "key" in the back stack entry's saved state; starts as "" in
     * onViewCreated, and an empty value skips polling.
     */
    private lateinit var paymentIntent: String
    private lateinit var application: App
    /**
     * Loaded from the "okBtn" boolean preference in onViewCreated.
     */
    private var isOkBtnPressed: Boolean = false
    private var dialog: Dialog? = null
    /**
     * Mirror of PriceViewModel's price list kept by getTopUpValues and handed to the amount
     * dialog's adapter.
     */
    private var priceList: List<Price> = ArrayList()
    private var isSendTopUpPaymentResponse200: Boolean = false
    private var handler: Handler? = null
    /**
     * Symbol derived from the "retail_unit" argument; stays null for units other than USD, EUR and
     * GBP.
     */
    private var priceUnit: String? = null

    lateinit var usageFunction: UsageFunction
    /**
     * Product price from the "price" argument, used both for display and as the amount subtracted
     * in applyBalanceLogic.
     */
    var price = 0.0
    private var bundle: Bundle? = null

    var unit = ""
    private lateinit var dialogAutoTopUpAdapter: DialogAutoTopPricesAdapter
    private lateinit var viewModel: PriceViewModel
    private lateinit var sendTopUpPaymentViewModel: SendTopUpPaymentViewModel
    /**
     * Token from the "AuthToken" preference, sent with the top-up request and every receipt poll.
     */
    var authKey = ""
    var getStatusOfPayment = ""


    private lateinit var transactionReceiptViewModel: TransactionReceiptViewModel
    /**
     * Last receipt that reached a final status; overwritten each time polling ends.
     */
    private var transactionReceiptData = TransactionReceiptData()


    /**
     * Identifier of the tile tapped in the amount dialog; "" means nothing selected, which blocks
     * its confirm button.
     */
    var identifierSelected: String = ""
    /**
     * Trimmed price text of the selected tile, reset to "0" whenever the selection is cleared.
     */
    var valueSelected: String = "0"



    /**
     * Builds the view, view models and listeners, reads the navigation arguments and picks one of
     * three display modes: auto top-up, reward, or a plain top-up priced by "price".
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentSendTopUpPaymentBinding.inflate(inflater, container, false)
        binding.customToolbar.title.text = getString(R.string.payment_method)
        isComeFromWebView = false
        // PriceViewModel is scoped to the activity, so its price list is shared with other
        // fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity())[PriceViewModel::class.java]
        // Created straight from NewInstanceFactory without a ViewModelStore, so this instance is
        // held only by the fragment field and is rebuilt on every view creation.
        sendTopUpPaymentViewModel = ViewModelProvider.NewInstanceFactory().create(SendTopUpPaymentViewModel::class.java)
        viewModel.init(requireContext())
        transactionReceiptViewModel = TransactionReceiptViewModel(requireActivity().application)
        bundle = Bundle()
        usageFunction = UsageFunction(requireContext())

        getTopUpValues()
        authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "").toString()
        binding.customToolbar.imgBackArrow.setOnClickListener {
            navController.popBackStack()
        }


        binding.tvContactUs.setOnClickListener {
            showContactUsDialog()
        }
        val product_id = arguments?.getString("product_id")
        val product_name = arguments?.getString("product_name")
        val number = arguments?.getString("number")
        val amount = arguments?.getString("amount")
        val isFromAutoTopUp = arguments?.getBoolean("isFromAutoTopUp")
        val isComingFromReward = arguments?.getBoolean("isComingFromReward")
        price = arguments?.getString("price")?.toDouble() ?: 0.0
        // A missing "retail_unit" turns into the text "null" through toString, which matches none
        // of the currency checks below.
        unit = arguments?.getString("retail_unit").toString()
        val services_type = arguments?.getString("services_type").toString()


        // Symbol picked by substring: for example "USD" gives "$". With no match, priceUnit stays
        // null and orEmpty shows the bare number.
        if (unit.contains("USD")) {
            priceUnit = "$"
        } else if (unit.contains("EUR")) {
            priceUnit = "€"
        } else if (unit.contains("GBP")) {
            priceUnit = "£"
        }


        // Auto top-up and reward modes show the "amount" argument and hide the whole wallet
        // option, so only card or PayPal remains.
        if (isFromAutoTopUp == true) {
            binding.tvPackagePrice.setText(amount.toString())
            binding.ivSendTopUp.setBackgroundResource(R.drawable.wallet_ic_paypal_payment)
            binding.tvTitle.setText(R.string.dratavan_wallet_credit)
            binding.llPayWithWallet.visibility = View.GONE
            binding.linearWallet.visibility = View.GONE
            binding.tvOR.visibility = View.GONE
        } else if (isComingFromReward == true) {
            binding.tvPackagePrice.setText(amount.toString())
            binding.ivSendTopUp.setBackgroundResource(R.drawable.wallet_ic_paypal_payment)
            binding.tvTitle.setText(R.string.dratavan_wallet_credit)
            binding.llPayWithWallet.visibility = View.GONE
            binding.linearWallet.visibility = View.GONE
            binding.tvOR.visibility = View.GONE
        } else {
            // For example, priceUnit "$" and price 5.0 display as "$5.0", since Double's toString
            // keeps one decimal.
            binding.tvPackagePrice.text = "${priceUnit.orEmpty()}$price"
            binding.tvPayWithWalletAmount.text = "${priceUnit.orEmpty()}$price"
            binding.tvTitle.setText(R.string.send_to_up)
            binding.ivSendTopUp.setBackgroundResource(R.drawable.send_top_up_icon_gray)
        }
        // Must run before the wallet option is tapped, because the tap handler reads the
        // sufficiency text that applyBalanceLogic writes.
        getBalance()
        // Wallet payment: an insufficient balance, detected by comparing the label with the
        // insufficient string, only makes the row unclickable. Otherwise it needs both product_id
        // and number, shows progress, and sends the top-up with its result going to
        // onGettingResponseOfTransactionData. Any exception is swallowed.
        binding.llPayWithWallet.setOnClickListener {
            try {
                if (binding.balanceSufficiency.text == resources.getText(R.string.insufficient_balance)) {
                    binding.llPayWithWallet.isClickable = false
                } else if ((product_id != null && number != null)) {
                    usageFunction.showCustomProgressDialog(
                        resources.getString(R.string.please_wait),
                        getString(R.string.top_up_in_progress)
                    )
                    sendTopUpPaymentViewModel.getSendTopUpProductPayment(
                        product_id, authKey,
                        requireContext(),
                        number
                    ) { response ->
                        onGettingResponseOfTransactionData(response)
                    }
                }
                // The hasObservers check stops repeated taps from stacking observers. Any error
                // message, whatever its content, hides progress and shows the generic failure
                // dialog.
                if (!sendTopUpPaymentViewModel.errorMessage.hasObservers()) sendTopUpPaymentViewModel.errorMessage.observe(
                    viewLifecycleOwner
                ) { pMessage ->
                    usageFunction.hideCustomProgressDialog()
                    showAlertDialog(
                        resources.getString(R.string.failed),
                        getString(R.string.tranaction_faild),
                        R.drawable.ic_warning_in_confirmation
                    )
                }
            } catch (e: Exception) {
            }
        }
        // Routes by the checked radio button and mode. Each branch writes into this fragment's own
        // arguments bundle and passes that same bundle on. If neither button is checked, the tap
        // does nothing.
        binding.llContinueWithCard.setOnClickListener {
            if (binding.rbCard.isChecked) {
                if (isFromAutoTopUp == true) {
                    arguments?.putString("product_id", product_id)
                    arguments?.putString("amount", amount)
                    arguments?.putBoolean("isFromTopup", true)
                    navController.navigate(R.id.sendTopUpPaymentConformation, arguments)
                }
                else if (isComingFromReward==true){
                    arguments?.putString("product_id", product_id)
                    arguments?.putString("amount", amount)
                    arguments?.putBoolean("isComingFromReward", true)
                    navController.navigate(R.id.paymentConfirmationFragment,arguments)
                }else {
                    arguments?.putString("product_id", product_id)
                    arguments?.putString("product_name", product_name)
                    // Strips spaces and plus signs, so "+1 234 567" becomes "1234567". A missing
                    // number becomes the text "null".
                    arguments?.putString("number", number.toString().replace(" ", "").replace("+", ""))
                    arguments?.putString("price", price.toString())
                    navController.navigate(R.id.sendTopUpPaymentConformation, arguments)
                }
            } else if (binding.rbPaypal.isChecked) {
                if (isFromAutoTopUp == true) {
                    arguments?.putString("product_id", product_id)
                    arguments?.putString("amount", amount)
                    arguments?.putBoolean("isFromTopUp", true)
                    navController.navigate(R.id.paypalPaymentFragment, arguments)
                }
                else if (isComingFromReward==true){
                    arguments?.putString("product_id", product_id)
                    arguments?.putString("amount", amount)
                    arguments?.putBoolean("isComingFromReward", true)
                    navController.navigate(R.id.paypalPaymentFragment,arguments)
                }
                else {
                    arguments?.putString("product_id", product_id)
                    arguments?.putString("product_name", product_name)
                    arguments?.putString("number", number.toString().replace(" ", "").replace("+", ""))
                    arguments?.putString("price", price.toString())
                    navController.navigate(R.id.paypalPaymentFragment, arguments)
                }
            }
        }
        // The two listeners uncheck each other so at most one option stays checked. Each one also
        // relabels the continue button for its method.
        binding.rbCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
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
        return binding.root
    }

    /**
     * Assigns navController, which every click listener and result handler depends on. It resets
     * the web-view state and then checks whether a returned payment intent needs polling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        handler = Handler(Looper.getMainLooper())
        application = activity?.applicationContext as App
        paymentIntent = ""
        externalID = ""
        isComeFromWebView = false
        (activity as? MainActivity)?.autoTopUpVisibility()
        isOkBtnPressed = MySharedPreferences.getBooleanValue(requireContext(), "okBtn", false)

        val navBackStackEntry: NavBackStackEntry? = navController.currentBackStackEntry
        // Observes a String result stored under "key" in this entry's saved state handle. Each
        // value replaces paymentIntent and flags the web-view return.
        navBackStackEntry?.savedStateHandle?.getLiveData<String>("key")
            ?.observe(navBackStackEntry) {
                //it = paymentIntent
                print(it)
                paymentIntent = it
                isComeFromWebView = true
            }
        (activity as? MainActivity)?.printBackStack("SendAfter")
        navigateToTransactionReceiptWithStripe()
    }

    /**
     * Starts receipt polling only when the web-view flag is set and an intent is present. The
     * progress dialog stays up until statusOfTransactionNew hides it.
     */
    private fun navigateToTransactionReceiptWithStripe() {
        if (isComeFromWebView) {
            if (paymentIntent.isNotEmpty()) {
                usageFunction.showCustomProgressDialog(
                    resources.getString(R.string.please_wait),
                    getString(R.string.top_up_in_progress)
                )

                observeTransactionDataForStripeNew(paymentIntent)
            }

        }
    }

    /**
     * Reads the App's live balance once. It applies the sufficiency check against price and shows
     * the balance with the App-level currency symbol, which may differ from priceUnit.
     */
    fun getBalance() {
        val application = requireActivity().getApplicationContext() as App
        application.getUserLiveBalance.observeOnce(viewLifecycleOwner) {
            val doubleBalance = it.toDouble()
            applyBalanceLogic(doubleBalance)
            val unit = AppUtils.getCurrencySymbol(requireContext())
            // Pattern "##.##" keeps up to two decimals and drops trailing zeros, so 10.456 shows
            // as "10.46" and 3.0 as "3".
            val combineUnitWithBalance = unit + DecimalFormat("##.##").format(doubleBalance)
            binding.tvWalletAmount.text = combineUnitWithBalance
        }
    }

    /**
     * Marks the wallet as sufficient when balance minus price is zero or more. For example,
     * balance 10.0 and price 10.0 gives 0 and counts as sufficient, while 9.99 does not. Any
     * exception while styling shows a long toast instead.
     */
    fun applyBalanceLogic(currentBalance: Double) {
        try {
            val balanceMinusPrice = currentBalance - price
            if (balanceMinusPrice >= 0L) {
                binding.balanceSufficiency.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tick_sufficient,
                    0,
                    0,
                    0
                )
                binding.tvWalletBalance.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorGreen)
                )
                binding.tvWalletAmount.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorGreen)
                )
                binding.balanceSufficiency.text = resources.getText(R.string.sufficient_balance)
            } else {
                binding.balanceSufficiency.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_cross_insufficient,
                    0,
                    0,
                    0
                )
                // Only the insufficient branch changes the wallet button background.
                binding.llPayWithWallet.setBackgroundResource(R.drawable.shape_red_disable_btn_pay_with_wallet)
                binding.tvWalletBalance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                binding.tvWalletAmount.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                binding.balanceSufficiency.setText(resources.getText(R.string.insufficient_balance))
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(
                requireContext(), R.string.error_message_plan_activation,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Extension that removes its observer right after the first delivered value. Later changes to
     * the LiveData therefore reach the caller only once per call.
     */
    fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                observer(value)
                removeObserver(this)
            }
        })
    }


    /**
     * Code 2000 starts receipt polling with the returned external_id and leaves the progress
     * dialog showing. Every other code hides progress and shows a failure dialog. Codes 4000 to
     * 4005 and 4007 each get their own message, while 4006, 4008 and unknown codes share the
     * generic transaction-failed text.
     */
    fun onGettingResponseOfTransactionData(response: SendTopUpPaymentResponse) {
        if (response.code == 2000) {
            observeTransactionDataForWalletNew(response.TransactionResponse.external_id)
        } else {
            if (response.code == 4000) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    resources.getString(R.string.validation_error_receiver_number),
                    R.drawable.ic_warning_in_confirmation
                )
            } else if (response.code == 4001) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    resources.getString(R.string.product_details_not_found),
                    R.drawable.ic_warning_in_confirmation
                )
            } else if (response.code == 4002) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    getString(R.string.sip_credential_not_found),
                    R.drawable.ic_warning_in_confirmation
                )
            } else if (response.code == 4003) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    getString(R.string.telinta_account_info_not_found),
                    R.drawable.ic_warning_in_confirmation
                )
            } else if (response.code == 4004) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    getString(R.string.your_balance_is_low),
                    R.drawable.ic_warning_in_confirmation
                )
            } else if (response.code == 4005) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    getString(R.string.amount_not_charged_from_telinta_side),
                    R.drawable.ic_warning_in_confirmation
                )
            } else if (response.code == 4006) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    getString(R.string.tranaction_faild),
                    R.drawable.ic_warning_in_confirmation
                )
            } else if (response.code == 4007) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    getString(R.string.please_contact_support),
                    R.drawable.ic_warning_in_confirmation
                )
            } else if (response.code == 4008) {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    getString(R.string.tranaction_faild),
                    R.drawable.ic_warning_in_confirmation
                )
            } else {
                usageFunction.hideCustomProgressDialog()
                showAlertDialog(
                    resources.getString(R.string.failed),
                    getString(R.string.tranaction_faild),
                    R.drawable.ic_warning_in_confirmation
                )
            }
        }
    }

    /**
     * Single-button dialog with the cancel button hidden. Confirm pops the back stack once, or
     * twice when the title equals the "successful" string. Every call in this fragment passes the
     * failed title, so it pops once.
     */
    fun showAlertDialog(title: String, message: String, icon: Int) {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        val binding = DialogConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding.root)
        binding.imgLogo.setBackgroundResource(icon)
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnCancel.visibility = View.GONE
        binding.btnConfirm.text = resources.getString(R.string.okay)
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            if (title == context?.resources?.getString(R.string.successful))
                navController.popBackStack()
            navController.popBackStack()
        }
        binding.heading.text = title
        binding.textDetails.text = message
        dialog.show()
    }


    /**
     * Asks for the receipt by external id, with "" as the intent argument. Processing, Pending or
     * a missing status sends the same request again right away, and this repeats until a final
     * status arrives. Completed, Failed and Declined store the receipt and hand it to
     * statusOfTransactionNew. Any other status is not matched, so nothing further happens.
     */
    private fun observeTransactionDataForWalletNew(value: String) {
        transactionReceiptViewModel.getTransactionReceiptDataNew(authKey, "", value) { response ->
            when (response.transaction?.status) {
                "Processing", "Pending", null -> {
                    observeTransactionDataForWalletNew(value)
                }

                "Completed", "Failed", "Declined" -> {
                    transactionReceiptData = response
                    statusOfTransactionNew(response)
                }
            }

        }
    }

    /**
     * Same loop as the wallet version, but the intent goes in the second argument and "" in the
     * third. The final handling is posted through runOnUiThread, and if the fragment has no
     * activity by then, nothing runs.
     */
    private fun observeTransactionDataForStripeNew(value: String) {
        transactionReceiptViewModel.getTransactionReceiptDataNew(authKey, value, "") { response ->
            (activity as? MainActivity)?.printBackStack("SendObserve")

            when (response.transaction?.status) {

                "Processing", "Pending", null -> {
                    observeTransactionDataForStripeNew(value)
                }

                "Completed", "Failed", "Declined" -> {
                    transactionReceiptData = response
                    activity?.runOnUiThread {
                        statusOfTransactionNew(response)
                    }

                }
            }

        }
    }

    /**
     * Failed and Declined both hide progress and show the same failure dialog through
     * UsageFunction. Completed gathers the sender, receiver, operator, product and logo into a
     * bundle and navigates to the receipt screen.
     */
    fun statusOfTransactionNew(pReceiptData: TransactionReceiptData) {
        when (pReceiptData.transaction?.status) {
            "Failed" -> {
                usageFunction.hideCustomProgressDialog()
                usageFunction.showAlertDialogWithOneButton(
                    context?.resources?.getString(R.string.failed),
                    context?.resources?.getString(R.string.tranaction_faild),
                    R.drawable.ic_warning_in_confirmation,
                    context?.resources?.getString(R.string.okay)
                )
            }

            "Declined" -> {
                usageFunction.hideCustomProgressDialog()
                usageFunction.showAlertDialogWithOneButton(
                    context?.resources?.getString(R.string.failed),
                    context?.resources?.getString(R.string.tranaction_faild),
                    R.drawable.ic_warning_in_confirmation,
                    context?.resources?.getString(R.string.okay)
                )
            }

            "Completed" -> {
                usageFunction.hideCustomProgressDialog()
                val senderMsisdn =
                    pReceiptData.transaction?.sender_msisdn
                val receiverMsisdn =
                    pReceiptData.transaction?.receiver_msisdn
                val operatorName =
                    pReceiptData.operator?.operator_name
                val transactionId =
                    pReceiptData.transaction?.id
                val productName =
                    pReceiptData.product?.productName
                // The operator logo path is appended to the API's host (dratavan.api.url without
                // "/api/", else the default image host). The result is stored in preferences under
                // "operatorLogo" and also passed in the bundle.
                val operatorLogo = (System.getProperty("dratavan.api.url")?.substringBefore("/api/")
                    ?: "https://api.vendor.example") + pReceiptData.operator?.operator_logo
                MySharedPreferences.setStringValue(
                    application,
                    "operatorLogo",
                    operatorLogo
                )
                val bundle = Bundle()
                bundle.putString("senderMsisdn", senderMsisdn)
                bundle.putString("receiverMsisdn", receiverMsisdn)
                bundle.putString("operatorName", operatorName)
                bundle.putString("productName", productName)
                bundle.putString("operatorLogo", operatorLogo)
                // The "transactionId" key is added only when the receipt has an id, so the receipt
                // screen may receive no id at all.
                transactionId?.let {
                    bundle.putInt("transactionId", it)
                }
                navController.navigate(
                    R.id.action_sendTopUpPaymentFragment_to_payment_receipt_fragment,
                    bundle
                )
            }
        }
    }


    /**
     * Clears isSelected on every item in PriceViewModel's list, then marks the tapped item and
     * records its trimmed identifier and price. Since every flag was just cleared, the negation
     * always sets it to true, so tapping a selected tile keeps it selected. A null list or bad
     * position is swallowed silently.
     */
    override fun onDialogTopUpClick(position: Int) {
        try {
            for (i in viewModel.priceList?.value!!.indices) {
                viewModel.priceList?.value!![i].isSelected = false
            }
            val packagePrice = viewModel.priceList?.value?.get(position)!!
            identifierSelected = packagePrice.identifier.trim { it <= ' ' }
            // The trim predicate removes leading and trailing characters with codes up to and
            // including the space character.
            valueSelected = packagePrice.price.trim { it <= ' ' }
            packagePrice.isSelected = !packagePrice.isSelected
            dialogAutoTopUpAdapter.notifyItemChanged(position)
            dialogAutoTopUpAdapter.notifyDataSetChanged()
        } catch (ex: Exception) {
        }
    }

    /**
     * Keeps priceList in step with the shared PriceViewModel list, for use as the amount dialog's
     * data.
     */
    private fun getTopUpValues() {
        viewModel.priceList?.observe(viewLifecycleOwner) { updatedPriceList ->
            priceList = updatedPriceList
        }
    }

    /**
     * Amount-picker dialog that cannot be cancelled by tapping outside. Confirm sends a
     * payment-request event, builds a non-plan Data with the chosen product id and navigates to
     * payment confirmation. Both confirm and cancel reset the selection fields.
     */
    private fun chosePaymentDialog() {
        val dialogBinding = DialogSelectAmountBinding.inflate(LayoutInflater.from(requireContext()))

        val lm = GridLayoutManager(requireActivity(), 6)
        // Rows alternate between three items and two items
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The grid has 6 spans. Positions with remainder 0 to 2 take 2 spans, three per
                // row, and remainders 3 and 4 take 3 spans, two per row. For example, position 7
                // (7 % 5 = 2) is narrow and position 8 is wide.
                return when (position % 5) {
                    0, 1, 2 -> 2
                    else -> 3
                }
            }
        }
        dialog = Dialog(requireActivity(), R.style.Dialog)
        dialog?.setContentView(dialogBinding.root)
        dialog?.setCancelable(false)
        dialogAutoTopUpAdapter = DialogAutoTopPricesAdapter(requireContext(), priceList, this)
        dialogBinding.rvSelectAmountsDialog.layoutManager = lm
        dialogBinding.rvSelectAmountsDialog.setHasFixedSize(true)
        dialogBinding.rvSelectAmountsDialog.adapter = dialogAutoTopUpAdapter
        // Clears earlier selection flags before the dialog is shown, so no tile starts out
        // highlighted.
        for (i in priceList.indices) {
            priceList[i].isSelected = false
        }
        val decoration = ChoosePaymentMethodFragment.ItemOffsetDecoration2()
        dialogBinding.rvSelectAmountsDialog.addItemDecoration(decoration)
        dialogBinding.btnConfirm.setOnClickListener {
            // An empty identifier means no tile was tapped since the last reset, so it only shows
            // a toast.
            if (identifierSelected.isNotEmpty()) {
                (requireActivity().applicationContext as App).appEventTracking.paymentRequestEvent(
                    identifierSelected,
                    valueSelected.trim { it <= ' ' }
                )
                val data = Data()
                data.setiProduct(identifierSelected)
                data.isPlan = false
                val directions =
                    SendTopUpPaymentFragmentDirections.actionSendTopUpPaymentFragmentToPaymentConfirmationFragment2(
                        data
                    )
                navController.navigate(directions)
                dialog?.dismiss()
                identifierSelected = ""
                valueSelected = "0"
            } else {
                try {
                    Toast.makeText(
                        requireActivity(),
                        R.string.please_select_amount_message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (ex: Exception) {
                    // If showing the toast throws, the dialog is closed instead.
                    dialog?.dismiss()
                }
            }
        }
        dialogBinding.btnCancel.setOnClickListener {
            identifierSelected = ""
            valueSelected = "0"
            dialog?.dismiss()
        }
        dialog?.show()
    }
    /**
     * Bottom-anchored contact sheet; setting the window gravity to BOTTOM pins it to the screen
     * edge. Each option closes the sheet before handing off to UsageFunction for WhatsApp, the
     * dial pad or email.
     */
    private fun showContactUsDialog() {
        val dialog = Dialog(requireActivity(), R.style.DialogFullWidth)
        val binding = DialogNsContactUsBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.setContentView(binding.root)

        val window = dialog.window
        // The !! assertion throws if the dialog has no window.
        val wLp = window!!.attributes
        wLp.gravity = Gravity.BOTTOM
        window.attributes = wLp

        binding.llWhatsapp.setOnClickListener {
            dialog.dismiss()
            usageFunction.contactUsThroughWhatsapp()
        }

        binding.llCall.setOnClickListener {
            dialog.dismiss()
            usageFunction.gotoDialPad()
        }

        binding.llEmail.setOnClickListener {
            dialog.dismiss()
            usageFunction.composeEmail("")
        }

        dialog.show()

    }
}
