/*
 * Lists countries with rates once contact access is granted, and lets the user pick a country from
 * that list or from a country picker dialog. It then opens one of two bundle screens, based on
 * bundle-counter data. onCreateView inflates the view and calls initialize, which subscribes to
 * the app-wide bundle counter LiveData, wires the search controls and checks READ_CONTACTS. A
 * granted permission leads to readContacts, which starts the rates view model and feeds its
 * LiveData into the adapter. Both selection paths end in navigateIntoSlabOrUnlimited, which
 * depends on list having been filled and on navController, set in onViewCreated.
 */
package com.dratavan.app.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.hbb20.CountryCodePicker
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.RatesWithCountriesNewAdapter
import com.dratavan.app.databinding.FragmentNsPlansBinding
import com.dratavan.app.models.Bundeldetail
import com.dratavan.app.models.RateWithCountry
import com.dratavan.app.models.bundle_counter.Data
import com.dratavan.app.usage.App
import com.dratavan.app.viewmodels.BundleCounterViewModel
import com.dratavan.app.viewmodels.CountryWithRatesViewModel
import java.util.Locale

/**
 * Acts as the adapter's click callback, so row taps come back through onMyOwnClickRate.
 */
class PlansByCountryFM : Fragment(), RatesWithCountriesNewAdapter.OnMyOwnClickRateClicked
{


    // Assigned in onCreateView before initialize runs, since every listener set up there reads it.
    private lateinit var binding: FragmentNsPlansBinding

    private lateinit var adapter: RatesWithCountriesNewAdapter

    private var ratesViewModel: CountryWithRatesViewModel? = null
    private lateinit var navController: NavController
    private var isBundleAvailable = false


    // Replaced as a whole by the bundle counter observer; while it is still empty, any selection
    // only shows the please-try-later message.
    private var list = ArrayList<Data>()

    // A new picker is built each time the dialog opens, so listeners from an earlier one are not
    // reused.
    private var codePicker: CountryCodePicker? = null
    private lateinit var bundleCounterViewModel: BundleCounterViewModel

    private var isComingFromReward: Boolean? = false

    // Registered as a field initializer because registerForActivityResult must be called before
    // the fragment is started; only a grant loads the rates, and a denial leaves the list
    // unloaded.
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                readContacts()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentNsPlansBinding.inflate(inflater, container, false)
        // Runs inside onCreateView, so navController is not set yet; it is only used by click
        // handlers that fire later.
        initialize()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the created view, which is why it is set here and not in initialize.
        navController = Navigation.findNavController(view)

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initialize() {

        bundleCounterViewModel = ViewModelProvider(this).get(BundleCounterViewModel::class.java)

        arguments?.let {
            // getBoolean returns false when the key is absent, so the value is only null if
            // arguments are missing.
            isComingFromReward = arguments?.getBoolean("isComingFromReward")
        }


        // Safe cast, so the fetch is simply skipped when the host is not MainActivity.
        val mainActivity = activity as? MainActivity

        mainActivity?.fetchBundleCounterNew()

        (requireActivity().applicationContext as App).bundleCounterMutableLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // A null emission keeps the previously stored list.
                if (it != null) {
                    list = it.data

                }

            })

        binding.searchView.etSearch.setHint(R.string.search_plans_by_country)

        binding.searchView.imgBackArrow.setOnClickListener {
            navController.popBackStack()
        }
        // The three search controls share one guard: the first tap opens the dialog and disables
        // all three, so repeated taps cannot stack dialogs until dismiss or cancel re-enables
        // them.
        binding.searchView.etSearch.setOnClickListener {
            if (binding.searchView.etSearch.isClickable) {
                showCountryDialog()
                binding.searchView.etSearch.isClickable = false
                binding.searchView.searchCardView.isClickable = false
                binding.searchView.searchLayout.isClickable = false
            }

        }
        binding.searchView.searchCardView.setOnClickListener {
            if (binding.searchView.searchCardView.isClickable) {
                showCountryDialog()
                binding.searchView.etSearch.isClickable = false
                binding.searchView.searchCardView.isClickable = false
                binding.searchView.searchLayout.isClickable = false
            }
        }
        binding.searchView.searchLayout.setOnClickListener {
            if (binding.searchView.searchLayout.isClickable) {
                showCountryDialog()
                binding.searchView.etSearch.isClickable = false
                binding.searchView.searchCardView.isClickable = false
                binding.searchView.searchLayout.isClickable = false

            }

        }

        checkForContactPermission()
    }

    private fun readContacts() {
        // Scoped to the activity, so the same instance and its data outlive this fragment's view.
        ratesViewModel =
            ViewModelProvider(requireActivity()).get(CountryWithRatesViewModel::class.java)
        ratesViewModel?.init(requireActivity())

        setRatesAdapter()
    }

    private fun setRatesAdapter() {
        ratesViewModel?.ratesWithCountry?.observe(viewLifecycleOwner) { countryWithRates ->

            if (countryWithRates.isNotEmpty()) {

                adapter = RatesWithCountriesNewAdapter(requireContext(), countryWithRates, this)

                binding.rvPlansByCountry.adapter = adapter

                binding.rvPlansByCountry.visibility = View.VISIBLE
                binding.tvNoContactsFound.visibility = View.GONE
            } else {
                binding.rvPlansByCountry.visibility = View.GONE
                binding.tvNoContactsFound.visibility = View.VISIBLE
            }
        }


        // A grid with a span count of 1 lays rows out as a single column.
        binding.rvPlansByCountry.layoutManager = GridLayoutManager(requireContext(), 1)
    }

    override fun onMyOwnClickRate(position: Int) {
        // The position indexes the LiveData's current value, and the row's imgFlag is what gets
        // passed on as the country prefix; a null value navigates nowhere.
        val currentList: RateWithCountry? = ratesViewModel?.ratesWithCountry?.value?.get(position)
        currentList?.imgFlag?.let { navigateIntoSlabOrUnlimited(it) }
    }

    private fun showCountryDialog() {




            codePicker = CountryCodePicker(requireActivity())
            codePicker!!.useFlagEmoji(true)
            codePicker?.setAutoDetectedCountry(true)
            codePicker?.setDetectCountryWithAreaCode(true)
            codePicker?.setSearchAllowed(true)
            codePicker?.setFlagSize(30)
            codePicker?.setCcpDialogShowPhoneCode(false)
            codePicker?.setCcpDialogShowNameCode(true)
            codePicker?.setDialogCornerRaius(20F)
            codePicker?.showCloseIcon(true)
            codePicker?.setFitsSystemWindows(true)
            codePicker?.launchCountrySelectionDialog()


            // On selection, the picker's name code is upper-cased with the default locale, for
            // example "fr" becomes "FR", so it can be compared with the cprefix values in list.
            codePicker?.setOnCountryChangeListener {
                Log.d("Response", "onDismissed")
                if (codePicker?.selectedCountryName != null) {
                    val countryCode: String? =
                        codePicker?.selectedCountryNameCode?.uppercase(
                            Locale.getDefault()
                        )
                    navigateIntoSlabOrUnlimited(countryCode.toString())

                }
            }

            codePicker?.setDialogEventsListener(object : CountryCodePicker.DialogEventsListener {
                override fun onCcpDialogOpen(dialog: Dialog) {

                }

                // Dismiss and cancel both reset the search field, re-enable the three controls and
                // keep the keyboard hidden.
                override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {
                    binding.searchView.etSearch.text?.clear()

                    binding.searchView.etSearch.isClickable = true
                    binding.searchView.searchCardView.isClickable = true
                    binding.searchView.searchLayout.isClickable = true
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

                }

                override fun onCcpDialogCancel(dialogInterface: DialogInterface) {
                    binding.searchView.etSearch.text?.clear()
                    binding.searchView.etSearch.isClickable = true
                    binding.searchView.searchCardView.isClickable = true
                    binding.searchView.searchLayout.isClickable = true
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

                }
            })



    }

    private fun checkForContactPermission() {
        // Granted loads the rates at once; if a rationale is due, nothing happens and the list
        // stays hidden; otherwise the system prompt is launched.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED -> {
                readContacts()
            }

            shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) -> {
                // No rationale is shown; the permission is not requested again.
            }

            else -> {
                requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }


    // Looks up countryName by exact cprefix equality. For example, an entry "US" with
    // isPlanAvailable true and isUnlimitedBundle false opens BundleSlaveFM with prefix "US", while
    // the same entry with isUnlimitedBundle true opens UnlimitedBundleFM.
    private fun navigateIntoSlabOrUnlimited(countryName: String) {


        // Only its cprefix is filled, and that value is what the navigation actions carry.
        val bundleDetail = Bundeldetail()
        bundleDetail.cprefix = countryName

        if (list.isNotEmpty()) {

            // Failures inside the lookup, such as navigate throwing IllegalArgumentException when
            // the action does not apply to the current destination, end in the
            // something-went-wrong message.
            try {
                // Checks for an entry whose cprefix equals countryName exactly, the same test the
                // loop below uses; no hit shows the no-plan message.
                if (list.any { it.cprefix == countryName }) {

                    for (i in list.indices) {

                        if (countryName == list[i].cprefix) {

                            isBundleAvailable = true

                            // Comparing the nullable flag with true treats null as no plan; a
                            // match without a plan neither navigates nor shows a message.
                            if (list[i].isPlanAvailable == true) {

                                if (list[i].isUnlimitedBundle == true) {

                                    val action =
                                        PlansByCountryFMDirections.actionPlansByCountryFMToUnlimitedBundleFM()
                                            .setCountryPrefix(bundleDetail.cprefix)
                                    navController.navigate(action)

                                } else {

                                    val action =
                                        PlansByCountryFMDirections.actionPlansByCountryFMToBundleSlaveFM()
                                            .setCountryPrefix(bundleDetail.cprefix)
                                    navController.navigate(action)
                                }


                            }

                        }

                    }

                } else {
                    Toast.makeText(requireContext(), getString(R.string.no_plan_available), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {


                Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()

            }

        } else {

            Toast.makeText(requireContext(), getString(R.string.please_try_later), Toast.LENGTH_SHORT).show()

        }

    }


}
