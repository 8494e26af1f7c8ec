/*
 * Shows the user's active plans and, when contacts permission is granted, a per-country rates
 * list, and routes taps to resubscribe, payment, auto-renew or plan screens. Every resume and
 * every swipe-to-refresh reruns initializeComponents, which reloads bundles through
 * PackageDetailsViewModel, rebinds the list observers and copies bundle counter data from App into
 * list. navigateIntoSlabOrUnlimited matches a country prefix against that list to choose the
 * unlimited or slab screen, so a tap that comes before counters arrive only shows a retry toast.
 * Observers are removed before they are re-added, so repeated refreshes keep one observer per
 * LiveData.
 */
package com.dratavan.app.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.app.toast.ToastX
import com.app.toast.expand.dp
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.PackageDetailsAdapter
import com.dratavan.app.adapters.RatesWithCountriesNewAdapterGray
import com.dratavan.app.databinding.FragmentNewActivePlansBinding
import com.dratavan.app.models.Bundeldetail
import com.dratavan.app.models.RateWithCountry
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.usage.App
import com.dratavan.app.usage.InAppVariables
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.viewmodels.BundleCounterViewModel
import com.dratavan.app.viewmodels.CountryWithRatesViewModel
import com.dratavan.app.viewmodels.PackageDetailsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentNewActivePlans : Fragment(), PackageDetailsAdapter.OnMyOwnClickListener,
    RatesWithCountriesNewAdapterGray.OnMyOwnClickRateClicked {

    private lateinit var binding: FragmentNewActivePlansBinding
    private lateinit var viewModel: PackageDetailsViewModel
    /**
     * Rebuilt on every non-empty bundle emission in refreshList, so it always wraps the latest
     * list.
     */
    private var packageDetailsAdapter: PackageDetailsAdapter? = null
    /**
     * Stays null unless READ_CONTACTS is granted, which is why every use goes through ?. and a tap
     * on a rate then does nothing.
     */
    private var ratesViewModel: CountryWithRatesViewModel? = null
    private lateinit var ratesWithCountriesNewAdapter: RatesWithCountriesNewAdapterGray
    /**
     * Copy of the last non-empty bundle list. The auto top-up switch indexes into it by adapter
     * position, so positions match what is on screen.
     */
    private var activePlansUpdate: List<Bundeldetail>? = null
    /**
     * Read once per view from shared preferences; a missing token becomes an empty string and is
     * still sent with the "Bearer " prefix.
     */
    private lateinit var authKey: String
    /**
     * Set when a counter entry matches a prefix, and never reset.
     */
    private var isBundleAvailable = false
    private lateinit var bundleCounterViewModel: BundleCounterViewModel
    /**
     * Replaced wholesale by the App bundle counter observer; navigateIntoSlabOrUnlimited reads it
     * and treats empty as not loaded yet.
     */
    var list: ArrayList<com.dratavan.app.models.bundle_counter.Data> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates and wires listeners here; data loading waits for onResume, so it runs on
        // first show and on every return.
        binding = FragmentNewActivePlansBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[PackageDetailsViewModel::class.java]

        //init Vars
        binding.rvActivatedPackage.isNestedScrollingEnabled = false
        binding.rvPlansByCountry.isNestedScrollingEnabled = false
        bundleCounterViewModel = ViewModelProvider(this).get(BundleCounterViewModel::class.java)
        authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "") ?: ""

        //check swipe listener
        binding.swipeContainer.setOnRefreshListener {
            // The spinner is cleared after 2000 ms whether or not the reload has finished, so it
            // never stays stuck.
            Handler(Looper.getMainLooper()).postDelayed({
                // Hide the SwipeRefreshLayout after the delay
                binding.swipeContainer.isRefreshing = false
            }, 2000)

            // Also, call the readContacts and initializeComponents operations
            readContacts()
            initializeComponents()
        }

        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )

        return binding.root
    }

    private fun initializeComponents() {
        Log.e("TAG", "PlanFlowNew-->initializeComponents1>")

        // Runs in the fragment's lifecycle scope, so the work is cancelled with the fragment.
        // Steps go in order: init, drop the old bundle observer, refresh, then observe the new
        // LiveData.
        lifecycleScope.launch {
            Log.e("TAG", "PlanFlowNew-->initializeComponents2>")
            viewModel.init()
            // refreshBundleList swaps bundleDetails, so this view's observer leaves the old one first.
            viewModel.bundleDetails?.removeObservers(viewLifecycleOwner)
            viewModel.refreshBundleList("Bearer $authKey", requireContext())
            refreshList()

            Log.e("TAG", "PlanFlowNew-->initializeComponents3>")

            //Get usage and detail from App class after is been fetch from server
            (activity as? MainActivity)?.fetchBundleCounterNew()
            val app = requireActivity().applicationContext as App
            // Without this, each resume would stack one more observer on the shared App LiveData.
            app.bundleCounterMutableLiveData.removeObservers(viewLifecycleOwner)
            app.bundleCounterMutableLiveData.observe(viewLifecycleOwner) {
                // Null emissions are ignored, so list keeps its previous contents until real data
                // arrives.
                it?.let { _bundleCounterdata ->
                    list = _bundleCounterdata.data
                }
            }
        }
        // Runs as soon as the coroutine above first suspends or ends, so rates can load while
        // bundles are still in flight.
        readContacts()
    }

    private fun refreshList() {
        viewModel.bundleDetails?.observe(viewLifecycleOwner) {
            // ub is true for a null or empty list. For example, an empty list gives ub = true,
            // which takes the else branch showing the no-active-plan label.
            val ub: Boolean = !(it != null && it.isNotEmpty())
            if (!ub) {
                activePlansUpdate = it
                packageDetailsAdapter =
                    PackageDetailsAdapter(requireContext(), it, this)
                binding.rvActivatedPackage.layoutManager =
                    GridLayoutManager(requireContext(), 1)
                binding.rvActivatedPackage.adapter = packageDetailsAdapter
                // For example, 100 plans hides the country list, while 99 keep it visible below
                // the active plans.
                if (it.size >= 100) {  /* with 100 or more plans, hide other plans except active */
                    binding.rvActivatedPackage.visibility = View.VISIBLE
                    binding.noActivePlanLabel.visibility = View.GONE
                    binding.rvPlansByCountry.visibility = View.GONE
                    binding.viewFirstLine.visibility = View.GONE
                } else {
                    binding.noActivePlanLabel.visibility = View.GONE
                    binding.rvActivatedPackage.visibility = View.VISIBLE
                    binding.rvPlansByCountry.visibility = View.VISIBLE
                    binding.viewFirstLine.visibility = View.GONE
                }
                binding.rvActivatedPackage.adapter?.notifyDataSetChanged()
                // The rates adapter may not be attached yet; the ?. simply skips the notify in
                // that case.
                binding.rvPlansByCountry.adapter?.notifyDataSetChanged()
            } else {
                binding.rvActivatedPackage.visibility = View.GONE
                binding.noActivePlanLabel.visibility = View.VISIBLE
                binding.rvPlansByCountry.visibility = View.VISIBLE
            }
        }

        // Same reason as the bundle observer: reruns must not add a second loading observer.
        viewModel.isLoading()?.removeObservers(viewLifecycleOwner)
        viewModel.isLoading()?.observe(viewLifecycleOwner) {
            if (it == true) {
                // The swipe spinner is hidden while the view model reports loading, so only
                // progressBar is shown; the label is hidden so it does not flash during a reload.
                binding.swipeContainer.isRefreshing = false
                binding.progressBar.visibility = View.VISIBLE
                binding.noActivePlanLabel.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        initializeComponents()

    }


    /**
     * Rates are loaded only when contacts permission is already granted; this never asks for it,
     * so without the grant the country list stays empty.
     */
    private fun readContacts() { // use coroutine
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            ratesViewModel =
                ViewModelProvider(this)[CountryWithRatesViewModel::class.java]
            // init runs on the main thread, and setRatesAdapter is called only after it returns,
            // so ratesWithCountry exists before it is observed.
            CoroutineScope(Dispatchers.Main).launch {
                ratesViewModel?.init(requireActivity())
                setRatesAdapter()
            }
        }
    }


    private fun setRatesAdapter() {
        ratesViewModel?.let {
            it.ratesWithCountry?.removeObservers(viewLifecycleOwner)
            // Every emission builds a new adapter instead of updating the old one, so the list
            // always shows the full latest rates.
            it.ratesWithCountry?.observe(
                viewLifecycleOwner
            ) { rateWithCountryList: List<RateWithCountry> ->
                ratesWithCountriesNewAdapter = RatesWithCountriesNewAdapterGray(
                    requireContext(), rateWithCountryList, this
                )
                binding.rvPlansByCountry.adapter = ratesWithCountriesNewAdapter
            }
        }
        // Set right away, while the adapter is attached later when the rates list emits.
        binding.rvPlansByCountry.layoutManager = GridLayoutManager(requireContext(), 1)
    }

    override fun onMyOwnClickRate(position: Int) {
        // Reads the live list by adapter position; a null view model, value or entry ends the tap
        // silently.
        val country = ratesViewModel?.ratesWithCountry?.value?.get(position)
        if (country != null) {
            openRateDetailsFragment(country)
        }
    }

    private fun openRateDetailsFragment(country: RateWithCountry) {
        // The country's imgFlag is what gets passed as the prefix. A null imgFlag or any thrown
        // exception ends the tap with no feedback.
        try {
            country.imgFlag?.let { navigateIntoSlabOrUnlimited(it) }
        } catch (_: Exception) {
        }
    }

    override fun onMyOwnClick(position: Int, action: Boolean, view: View) {
        // Dispatch is by the clicked child view's id; any view other than the two buttons opens
        // the plan for that row.
        when (view.id) {
            R.id.btn_resubscribe -> {
                val result = viewModel.bundleDetails?.value?.get(position)
                // Type "3" bundles go straight to payment with a Data built from the bundle: no
                // slab, amount "0", auto top-up off, and slabType "subscribe".
                if (result?.bundleType == "3") {
                    try {
                        val data = Data()
                        data.iProduct = result.bundelLogs?.indentifier
                        data.hasSlab = false
                        data.slabAmount = "0"
                        data.autoTopUp = false
                        data.price = result.bundlePrice
                        data.name = result.counterList?.vdpName
                        data.slabType = "subscribe"

                        (context as? MainActivity)?.navController?.navigate(
                            NewMyPlansDirections.actionNewMyPlansToChoosePaymentMethodFragment(data)
                        )
                        //FirebaseAnalytic
                        val app = requireActivity().applicationContext as App
                        app.appEventTracking.viewContentEvent("Re_Subscribe")
                    } catch (_: Exception) {
                    }
                } else {
                    // Other types flag the resubscribe as true with the prefix before opening the
                    // plan screen, so the screen it opens can tell a resubscribe from a normal
                    // visit.
                    result?.cprefix?.let {
                        val pair = Pair(true, it)
                        InAppVariables.resubscribeClicked.value = pair
                        navigateIntoSlabOrUnlimited(it)
                    }
                }
            }

            R.id.switch_auto_top_up -> {
                if (!activePlansUpdate.isNullOrEmpty()) {

                    val bundeldetail = activePlansUpdate?.get(position)
                    // action is the switch's new state: true sends "enable", false sends
                    // "disable".
                    val clickAction = if (action) "enable" else "disable"
                    // Each toggle creates a new request LiveData and observes it with the view
                    // lifecycle.
                    viewModel.enableOrDisablePlan(
                        "Bearer $authKey",
                        clickAction,
                        bundeldetail?.bundelLogs?.indentifier,
                        requireContext()
                    )?.observe(viewLifecycleOwner) {
                        // Only a reply code of 2000 is treated as success; a null reply or any
                        // other code shows the error toast.
                        val status = it?.code == 2000
                        if (status) {

                            if (clickAction.equals("enable", ignoreCase = true)) {
                                Toast.makeText(
                                    requireContext(),
                                    requireContext().getString(R.string.auto_renew_enabled),
                                    Toast.LENGTH_SHORT
                                ).show()
                                //AppEventTracking
                                val app = requireActivity().applicationContext as App
                                app.appEventTracking.viewContentEvent("Auto_Renew_Enable")
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    requireContext().getString(R.string.auto_renew_disabled),
                                    Toast.LENGTH_SHORT
                                ).show()
                                //AppEventTracking
                                val app = requireActivity().applicationContext as App
                                app.appEventTracking.viewContentEvent("Auto_Renew_Disable")
                            }

                            // Analytics failures are swallowed so they cannot undo the success
                            // toast.
                            try {
                                val app = requireActivity().applicationContext as App
                                app.appEventTracking.sendEventWithObject(
                                    "Plan_Auto_Renew",
                                    "Identifier",
                                    "${bundeldetail?.bundelLogs?.indentifier} action =${clickAction}"
                                )
                            } catch (_: Exception) {
                                // DO NOTHING
                            }

                        } else {
                            ToastX.with(requireActivity())
                                .text(requireContext().getString(R.string.error_occurred))
                                .backgroundColor(R.color.colorPrimary)
                                .animationMode(0)
                                .textColor(R.color.color_FFFFFF)
                                .position(1)
                                .textGravity(Gravity.CENTER)
                                .duration(1000)
                                .textSize(14f)
                                .padding(10.dp, 10.dp)
                                .margin(50.dp, 50.dp)
                                .height(40.dp)
                                .width(200.dp)
                                .radius(10f.dp)
                                .offset(20.dp)
                                .show()
                        }
                    }
                }
            }

            else -> {
                // Also returns when position is negative, which RecyclerView gives for a row no
                // longer bound.
                if (viewModel.bundleDetails?.value?.isEmpty() == true || position < 0) {
                    return
                }
                // Clears the resubscribe flag so the plan screen opens as a normal visit, not a
                // leftover resubscribe.
                InAppVariables.resubscribeClicked.value = Pair(false, "")
                val resubscribeResult = viewModel.bundleDetails?.value?.get(position)
                // Plans of type "5" do not open a plan screen
                if (resubscribeResult != null && resubscribeResult.bundleType != "5") {
                    resubscribeResult.cprefix?.let {
                        navigateIntoSlabOrUnlimited(it)
                    }
                }
            }
        }
    }

    private fun navigateIntoSlabOrUnlimited(countryPrefix: String) {

        // Bundeldetail serves only to carry the prefix into the navigation arguments.
        val b = Bundeldetail()
        b.cprefix = countryPrefix
        Log.e("TAG", "PlanFlowNew-->navigateIntoSlabOrUnlimited11>${list.size}")
        // An empty list means counters have not arrived yet, so the user gets a retry toast
        // instead of a wrong answer.
        if (list.isNotEmpty()) {
            try {
                // Checks for an entry whose cprefix equals the prefix exactly, the same test the
                // loop below uses. If there is none, the no-plan toast is shown.
                if (list.any { it.cprefix == countryPrefix }) {

                    for (counter in list.indices) {

                        if (countryPrefix == list[counter].cprefix) {
                            isBundleAvailable = true
                            // A matching entry without an available plan leads to no navigation
                            // and no message. For example, isPlanAvailable = true with
                            // isUnlimitedBundle = false opens the slab screen.
                            if (list[counter].isPlanAvailable == true) {
                                if (list[counter].isUnlimitedBundle == true) {
                                    //Unlimited
                                    (context as? MainActivity)?.navController?.navigate(
                                        NewMyPlansDirections.actionNewMyPlansToUnlimitedBundleFM()
                                            .setCountryPrefix(
                                                b.cprefix
                                            )
                                    )
                                } else {
                                    //Slab
                                    (context as? MainActivity)?.navController?.navigate(
                                        NewMyPlansDirections.actionNewMyPlansToBundleSlaveFM()
                                            .setCountryPrefix(
                                                b.cprefix
                                            )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(), getString(R.string.no_plan_available), Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Log.e("TAG", "PlanFlowNew-->navigateIntoSlabOrUnlimited12>${e.message}")
                Log.e("TAG", "navigateIntoSlabOrUnlimited: ->${e.message}")
                // Any failure, such as navigating from a destination that lacks the action, is
                // reported to the user with the exception message.
                Toast.makeText(requireContext(), "Crash001->" + e.message, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Log.e("TAG", "PlanFlowNew-->navigateIntoSlabOrUnlimited13>${list.size}")
            Toast.makeText(
                requireActivity(), getString(R.string.please_try_later), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
