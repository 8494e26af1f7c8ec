/*
 * Shows the top-up offers for one receiving number and lets the user pick one before going on to
 * payment. onCreateView builds everything through initialization, which formats the number from
 * the navigation arguments, asks SendTopUpProviderViewModel for products and wires LiveData
 * observers that rebuild the credit or package RecyclerView on each emission. The credit and
 * package tab views switch between the two lists; each tap requests products again and clears the
 * other adapter's highlight. Tapping an item copies its price, unit, name and id into fields,
 * which the Next button packs into a Bundle for sendTopUpPaymentFragment.
 */
package com.dratavan.app.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load

import com.dratavan.app.R
import com.dratavan.app.activity.initDialPadVM
import com.dratavan.app.adapters.CreditDetailItemNewAdapter
import com.dratavan.app.adapters.PackageDeatilAdapterNew
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.FragmentSendTopUpBinding
import com.dratavan.app.models.send_top_up.Data
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.handleTextClickAndColor
import com.dratavan.app.viewmodels.DialPadViewModelNew
import com.dratavan.app.viewmodels.SendTopUpProviderViewModel

/**
 * Listens for clicks from both adapters: onItemClick indexes creditList and onPackageItemClick
 * indexes packageList, so each position refers to the list that adapter was last built from.
 */
class SendTopUpFragment : Fragment(), CreditDetailItemNewAdapter.OnItemClickListener,
    PackageDeatilAdapterNew.OnItemClickListener {
    lateinit var binding: FragmentSendTopUpBinding
    /**
     * Replaced wholesale on each credit emission, and the adapter is built from the same list, so
     * an adapter position indexes it directly.
     */
    var creditList: List<Data> = ArrayList()
    var packageList: List<Data> = ArrayList()
    private lateinit var sendTopUpProviderViewModel: SendTopUpProviderViewModel
    lateinit var navController: NavController
    private lateinit var bundle: Bundle
    private lateinit var usageFunction: UsageFunction
    /**
     * Serves as the selection flag: while it is empty, Next refuses to navigate. It is filled
     * together with retailUnit, productName and productId, so those lateinit fields are already
     * set whenever it is non-empty.
     */
    private var retailAmount: String = ""
    private lateinit var retailUnit: String
    private lateinit var productName: String
    private var productId: Int? = null
    private var dialPadViewModel: DialPadViewModelNew? = null
    /**
     * Receiver number in international format, set in initialization and reused for every product
     * request and for the payment bundle.
     */
    var number = ""
    var authKey = ""
    var flag = ""
    /**
     * Last operator name from observeOperatorName, shown when a credit or package list comes back
     * empty.
     */
    var operatorName = ""
    var creditDetailAdapter: CreditDetailItemNewAdapter? = null
    var packageDetailAdapter: PackageDeatilAdapterNew? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendTopUpBinding.inflate(inflater, container, false)
        // Runs before onViewCreated assigns navController, so navController is referenced here
        // only inside lambdas and listeners, which rely on running after that assignment.
        initialization()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    private fun initialization() {
        creditList = ArrayList()
        packageList = ArrayList()
        // Token read from shared preferences under AuthToken and sent with every product request.
        authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "")
            .toString()
        usageFunction = UsageFunction(requireContext())
        usageFunction.checkIfUserIsLoggedOut(requireActivity())
        dialPadViewModel = requireActivity().initDialPadVM()
        // The view model is kept in this fragment's ViewModelStore and cleared when the fragment
        // is destroyed for good.
        sendTopUpProviderViewModel =
            ViewModelProvider(this)[SendTopUpProviderViewModel::class.java]
        (requireActivity().applicationContext as App).appEventTracking.viewContentEvent("Send_Top_Up")
        // Any exception thrown in this block is swallowed and ends the block early. A failure
        // while formatting the number skips the product request, the flag and the contact name,
        // but the listeners set after the catch are still installed.
        try {
            number = usageFunction.changeNumberIntoInternationalFormat(
                SendTopUpFragmentArgs.fromBundle(
                    requireArguments()
                ).mobileNumber ?: ""
            )
            binding.tvNumber.text = number
            // Country code of the formatted number, lowercased to pick the flag image loaded
            // below; a null code becomes an empty string.
            flag = usageFunction.getCountryISOCode(number).orEmpty().lowercase()
            // Only a valid number triggers the first request, made with 0, and registers the
            // observers. An invalid one shows the failure dialog instead, whose Okay button pops
            // this screen.
            if (usageFunction.isPhoneNumberValid(number)) {
                sendTopUpProviderViewModel.getSendTopUpProduct(
                    number,
                    authKey,
                    requireContext(),
                    0
                ) {
                    // Lambda handed to the view model; whenever it is invoked, this screen is
                    // popped.
                    navController.popBackStack()
                }
                observeProductList()
            } else {
                val heading = resources.getString(R.string.failed)
                val details = requireActivity().getString(R.string.receiver_number_is_invalid)
                showAlertDialog(heading, details, R.drawable.ic_baseline_info_24)
            }
            val imageLoader = ImageLoader.Builder(requireContext())
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()

            // The flag is fetched as an SVG and decoded by the SvgDecoder supplied through
            // decoderFactory for this request.
            binding.imgCountryFlag.load("https://hatscripts.github.io/circle-flags/flags/" + flag + ".svg") {
                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            }
            // Reads the contact's current value once instead of observing it, so only a name
            // already available at this moment is shown.
            val name = dialPadViewModel?.getContactLive(requireContext(), number)?.value
            if (name != null) {
                binding.tvName.text = name.name ?: ""
            }

        } catch (_: Exception) {
        }
        binding.include.imgBackArrow.setOnClickListener {
            navController.popBackStack()
        }
        handleTextClickAndColor(requireContext(), binding.tvTermsAndCondition)
        // Starting state: the credit tab is highlighted, the package list is hidden and the credit
        // area is shown, matching the first request made with 0.
        binding.creditTextView.setBackgroundResource(R.drawable.toggle_widget_background)
        binding.creditTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        binding.rvPackageDetail.visibility = View.GONE
        binding.creditDetail.visibility = View.VISIBLE
        // Switching to credits locks Next, clears the package adapter's highlight with -1 and
        // requests products again with 0.
        binding.creditTextView.setOnClickListener {
            binding.btnNext.isClickable = false
            packageDetailAdapter?.setSelectedItem(-1)
            sendTopUpProviderViewModel.getSendTopUpProduct(
                number,
                authKey,
                requireContext(),
                0
            ) {
                navController.popBackStack()
            }

            binding.creditDetail.visibility = View.VISIBLE
            binding.rvCreditDetail.visibility = View.VISIBLE
            binding.rvPackageDetail.visibility = View.GONE
            binding.tvNoPackageFound.visibility = View.GONE
            // Handles emissions the same way as the credit observer in observeProductList: an
            // empty list shows tvNoCreditFound and hides both lists.
            sendTopUpProviderViewModel.observeCreditList()
                .observe(viewLifecycleOwner) { response ->
                    creditList = response.orEmpty()
                    if (creditList.isNotEmpty()) {
                        binding.tvOperatorName.text = creditList[0].operator_name
                    } else {
                        binding.tvOperatorName.text = operatorName
                    }
                    if (creditList.isEmpty()) {
                        binding.tvNoCreditFound.visibility = View.VISIBLE
                        binding.rvCreditDetail.visibility = View.GONE
                        binding.creditDetail.visibility = View.GONE
                        binding.rvPackageDetail.visibility = View.GONE
                    } else {
                        binding.rvCreditDetail.visibility = View.VISIBLE
                        binding.creditDetail.visibility = View.VISIBLE
                        binding.tvNoCreditFound.visibility = View.GONE
                    }
                    creditDetailAdapter = CreditDetailItemNewAdapter(creditList, this)
                    binding.rvCreditDetail.layoutManager = LinearLayoutManager(context)
                    binding.rvCreditDetail.adapter = creditDetailAdapter
                    creditDetailAdapter?.notifyDataSetChanged()
                }
            binding.packageTextView.setBackgroundResource(R.drawable.grey_button_out_line)
            binding.packageTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorText
                )
            )
            binding.creditTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            binding.creditTextView.setBackgroundResource(R.drawable.toggle_widget_background)
            // Next stays drawn as disabled until an item in the newly chosen tab is tapped.
            binding.btnNext.setBackgroundResource(R.drawable.shape_button_disabled)
        }
        // Switching to packages mirrors the credit tab: it locks Next, clears the credit adapter's
        // highlight and requests products with 1.
        binding.packageTextView.setOnClickListener {
            binding.btnNext.isClickable = false
            creditDetailAdapter?.setSelectedItem(-1)
            sendTopUpProviderViewModel.getSendTopUpProduct(
                number,
                authKey,
                requireContext(),
                1
            ) {
                navController.popBackStack()
            }

            binding.rvCreditDetail.visibility = View.GONE
            binding.creditDetail.visibility = View.GONE
            binding.tvNoCreditFound.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the list's space while the package request runs;
            // the observer below makes the list visible once data arrives.
            binding.rvPackageDetail.visibility = View.INVISIBLE
            sendTopUpProviderViewModel.observePackageList()
                .observe(viewLifecycleOwner) { response ->
                    binding.rvPackageDetail.visibility = View.VISIBLE
                    packageList = response.orEmpty()
                    // With data, the first package's operator_name is shown; an empty list falls
                    // back to operatorName and shows tvNoPackageFound.
                    if (packageList.isNotEmpty()) {
                        binding.tvOperatorName.text = packageList[0].operator_name
                    } else {
                        binding.tvOperatorName.text = operatorName
                    }
                    if (packageList.isEmpty()) {
                        binding.tvNoPackageFound.visibility = View.VISIBLE
                        binding.rvPackageDetail.visibility = View.GONE
                    } else {
                        binding.rvPackageDetail.visibility = View.VISIBLE
                        binding.tvNoPackageFound.visibility = View.GONE
                    }
                    // A fresh adapter is built from packageList on every emission, so positions
                    // passed to onPackageItemClick match that list.
                    packageDetailAdapter = PackageDeatilAdapterNew(packageList, this)
                    binding.rvPackageDetail.layoutManager = LinearLayoutManager(context)
                    binding.rvPackageDetail.adapter = packageDetailAdapter
                    packageDetailAdapter?.notifyDataSetChanged()
                }
            binding.creditTextView.setBackgroundResource(R.drawable.grey_button_out_line)
            binding.creditTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorText
                )
            )
            binding.packageTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            binding.packageTextView.setBackgroundResource(R.drawable.toggle_widget_background)
            binding.btnNext.setBackgroundResource(R.drawable.shape_button_disabled)
        }
        // Created once and reused for every Next press; each press overwrites the same keys.
        bundle = Bundle()
        // Only installs the listener; the selection fields are read when the button is clicked.
        nextButton()
        binding.include.title.text = requireActivity().getString(R.string.send_to_up)

    }

    /**
     * Registers the observers for the first load. The package tab stays disabled until the first
     * credit emission arrives, so the user cannot switch tabs before the initial request answers.
     */
    private fun observeProductList() {
        binding.packageTextView.isEnabled = false
        try {
            sendTopUpProviderViewModel.observeOperatorName().observe(viewLifecycleOwner) {
                binding.tvOperatorName.text = it
                // Kept so the list observers can show an operator name even when a list is empty.
                operatorName = it.orEmpty()
            }
            // Example: an emission of three items shows the first item's operator_name and the
            // credit list. An empty emission shows operatorName and tvNoCreditFound and hides both
            // lists.
            sendTopUpProviderViewModel.observeCreditList().observe(viewLifecycleOwner) { response ->
                binding.packageTextView.isEnabled = true
                creditList = response.orEmpty()
                if (creditList.isNotEmpty()) {
                    binding.tvOperatorName.text = creditList[0].operator_name
                } else {
                    binding.tvOperatorName.text = operatorName
                }
                if (creditList.isEmpty()) {
                    binding.tvNoCreditFound.visibility = View.VISIBLE
                    binding.rvCreditDetail.visibility = View.GONE
                    binding.creditDetail.visibility = View.GONE
                    binding.rvPackageDetail.visibility = View.GONE
                } else {
                    binding.rvCreditDetail.visibility = View.VISIBLE
                    binding.creditDetail.visibility = View.VISIBLE
                    binding.tvNoCreditFound.visibility = View.GONE
                }
                // A new adapter is built on every emission from the current creditList, keeping
                // adapter positions aligned with the list that onItemClick reads.
                creditDetailAdapter = CreditDetailItemNewAdapter(creditList, this)
                binding.rvCreditDetail.layoutManager = LinearLayoutManager(context)
                binding.rvCreditDetail.adapter = creditDetailAdapter
                creditDetailAdapter?.notifyDataSetChanged()
            }
            // The two loaders exclude each other: true shows its own loader and hides the other,
            // and false hides both. The last loading flag emitted therefore decides what is
            // visible.
            sendTopUpProviderViewModel.observeCreditLoading().observe(viewLifecycleOwner) {
                if (it) {
                    binding.loader.visibility = View.VISIBLE
                    binding.loaderPackage.visibility = View.GONE
                } else {
                    binding.loader.visibility = View.GONE
                    binding.loaderPackage.visibility = View.GONE
                }
            }
            sendTopUpProviderViewModel.observePackageLoading().observe(viewLifecycleOwner) {
                if (it) {
                    binding.loaderPackage.visibility = View.VISIBLE
                    binding.loader.visibility = View.GONE
                } else {
                    binding.loader.visibility = View.GONE
                    binding.loaderPackage.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            // A failure while wiring observers is shown in the dialog, with the exception message
            // as its detail text.
            val heading = resources.getString(R.string.failed)
            showAlertDialog(
                heading,
                e.message.toString(),
                R.drawable.ic_baseline_info_24
            )
        }
    }

    private fun nextButton() {
        binding.btnNext.setOnClickListener {
            try {
                // Navigation goes ahead only when an item was picked. retailAmount is cleared
                // before navigating, so coming back here needs a fresh pick before Next works
                // again.
                if (retailAmount.isNotEmpty()) {
                    bundle.putString("product_id", productId.toString())
                    bundle.putString("product_name", productName)
                    bundle.putString("number", number)
                    bundle.putString("price", retailAmount)
                    bundle.putString("retail_unit", retailUnit)
                    bundle.putString(
                        "services_type", "Send Top-Up"
                    )
                    retailAmount = ""
                    navController.navigate(
                        R.id.sendTopUpPaymentFragment,
                        bundle
                    )
                } else {
                    // With nothing selected, the user gets a short toast and stays on this screen.
                    Toast.makeText(requireContext(), R.string.please_select_top_ups, Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (_: Exception) {
            }
        }
    }

    fun showAlertDialog(title: String, message: String, icon: Int) {
        try {
            // Builds a one-button dialog: the cancel button is hidden and Okay both dismisses the
            // dialog and navigates back.
            val dialog = Dialog(requireContext(), R.style.Dialog)
            val binding = DialogConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(binding.root)
            binding.imgLogo.setBackgroundResource(icon)
            // Touches outside the dialog don't close it, so the confirm button is the on-screen
            // way out.
            dialog.setCanceledOnTouchOutside(false)
            binding.btnCancel.setOnClickListener { dialog.dismiss() }
            binding.btnCancel.visibility = View.GONE
            binding.btnConfirm.text = resources.getString(R.string.okay)
            binding.btnConfirm.setOnClickListener {
                dialog.dismiss()
                // Pops twice when the title equals the successful string, otherwise once. With the
                // failed title used in this file, Okay leaves only this screen.
                val check = title == requireActivity().getString(R.string.successful)
                if (check) {
                    navController.popBackStack()
                }
                navController.popBackStack()
            }
            binding.heading.text = title
            binding.textDetails.text = message
            dialog.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Enables Next and copies the tapped credit's price, unit, name and id. The position indexes
     * creditList, the list the credit adapter was built from.
     */
    override fun onItemClick(position: Int) {
        binding.btnNext.isClickable = true
        binding.btnNext.setBackgroundResource(R.drawable.shape_button_background_primary_color)
        retailAmount = creditList[position].retail_price
        retailUnit = creditList[position].retail_unit
        productName = creditList[position].product_name
        productId = creditList[position].id
    }

    /**
     * Same as onItemClick but reads packageList, the list behind the package adapter, before
     * enabling Next.
     */
    override fun onPackageItemClick(position: Int) {
        retailAmount = packageList[position].retail_price
        retailUnit = packageList[position].retail_unit
        productName = packageList[position].product_name
        productId = packageList[position].id
        binding.btnNext.isClickable = true
        binding.btnNext.setBackgroundResource(R.drawable.shape_button_background_primary_color)
    }

}
