/*
 * Shows the user's expired plans in a list and lets them resubscribe by opening either an
 * unlimited or a slab bundle screen. onCreateView asks MainActivity for the bundle counter and
 * caches the app-wide counter entries in list. It also feeds ExpirePlanViewModel results into the
 * adapter through observeExpiredPlan. Expired plans are fetched again whenever the app's
 * getMyPlansScreenState emits false, and on swipe-to-refresh. A resubscribe click maps the row
 * position into expiredList, and navigateIntoSlabOrUnlimited matches that row's cprefix against
 * the cached counter entries to pick the destination.
 */
package com.dratavan.app.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.ExpiredPlanAdapter
import com.dratavan.app.databinding.FragmentNewExpiredPlansBinding
import com.dratavan.app.models.Bundeldetail
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.viewmodels.BundleCounterViewModel
import com.dratavan.app.viewmodels.ExpirePlanViewModel

class FragmentNewExpiredPlans : Fragment(), ExpiredPlanAdapter.OnReSubscribeClicked {
    private lateinit var expiredPlanViewModel: ExpirePlanViewModel
    private lateinit var binding: FragmentNewExpiredPlansBinding
    private var bundleCounterViewModel: BundleCounterViewModel? = null
    /**
     * Holds the last list the view model delivered, and adapter row positions index into it, so it
     * has to match what the adapter was given.
     */
    private lateinit var expiredList: List<com.dratavan.app.models.expired_plan_model.Data>

    /**
     * Built with an empty list so the RecyclerView can be attached before any data arrives, with
     * this fragment receiving resubscribe clicks.
     */
    private var expiredPlanAdapter: ExpiredPlanAdapter = ExpiredPlanAdapter(ArrayList(), this)
    var obj: com.dratavan.app.models.plan_model.Data = com.dratavan.app.models.plan_model.Data()
    private var isBundleAvailable = false

    /**
     * Cached bundle counter entries, replaced on each non-null emission. While it is still empty,
     * navigateIntoSlabOrUnlimited shows only the try-later toast.
     */
    private var list = ArrayList<com.dratavan.app.models.bundle_counter.Data>()

    // Inflate the layout for this fragment
    @Suppress("NAME_SHADOWING")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Keeps a list already received by this fragment instance when its view is recreated, so
        // clicks before fresh data still have rows to index.
        if (!::expiredList.isInitialized) expiredList = ArrayList()
        // The refreshed counter comes back through app.bundleCounterMutableLiveData, which is
        // observed next.
        if (activity is MainActivity) {
            (activity as MainActivity?)!!.fetchBundleCounterNew()
        }
        val app = requireActivity().applicationContext as App
        // Tied to viewLifecycleOwner, so the observer goes away with the view, and a null emission
        // leaves the previous list in place.
        app.bundleCounterMutableLiveData.observe(viewLifecycleOwner) {
            it?.let { data ->
                list = data.data
            }
        }

        // Calling the factory's create directly builds a new instance that no ViewModelStore
        // holds, so each new view gets its own view model.
        expiredPlanViewModel =
            ViewModelProvider.NewInstanceFactory.instance.create(ExpirePlanViewModel::class.java)

        binding = FragmentNewExpiredPlansBinding.inflate(inflater, container, false)
        val sharedPreference = requireContext()
        // Falls back to an empty string when no token is stored, and that value is passed to the
        // fetch as it is.
        val token = MySharedPreferences.getStringValue(sharedPreference, "AuthToken", "")

        binding.apply {
            rvExpiredPlan.layoutManager = LinearLayoutManager(requireContext())
            rvExpiredPlan.adapter = expiredPlanAdapter
        }

        // Must run after binding and expiredPlanViewModel are assigned, because its observers use
        // both.
        observeExpiredPlan()

        val application = requireActivity().application as App
        // Only a false value triggers a fetch. LiveData delivers its current value on observe, so
        // if the flag is already false the request starts at once.
        application.getMyPlansScreenState.observe(viewLifecycleOwner) {
            if (it == false) {
                expiredPlanViewModel.getExpiredPlanDetail(token.toString(), requireContext())
            }

        }

        binding.swipeContainer.setOnRefreshListener {
            expiredPlanViewModel.getExpiredPlanDetail(token.toString(), requireContext())

            // Hides the spinner after a fixed 2000 ms, whether or not the request has finished.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.swipeContainer.isRefreshing = false
            }, 2000)
        }

        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )

        return binding.root
    }

    private fun observeExpiredPlan() {
        // Each emission replaces expiredList before the adapter update, so click positions and
        // rows stay aligned.
        expiredPlanViewModel.getApiResponseLiveData.observe(viewLifecycleOwner) {
            expiredList = it
            // Both branches below set the progress bar to GONE, so within one emission it ends up
            // hidden.
            binding.progressBar.visibility = View.VISIBLE
            binding.tvErrorMessage.visibility = View.GONE
            // An empty result shows the error text and clears the adapter.
            if (it.isNotEmpty()) {
                binding.progressBar.visibility = View.GONE
                binding.tvErrorMessage.visibility = View.GONE
                binding.rvExpiredPlan.visibility = View.VISIBLE
                expiredPlanAdapter.updateExpireList(it)
            } else {
                binding.progressBar.visibility = View.GONE
                binding.tvErrorMessage.visibility = View.VISIBLE
                expiredPlanAdapter.updateExpireList(it)
            }
        }
        // An error only stops the progress bar, and the list and error text keep their last state.
        expiredPlanViewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onReSubscribeClicked(position: Int) {
        // Any exception from the lookup, for example a position outside expiredList, is only
        // logged.
        try {
            navigateIntoSlabOrUnlimited(expiredList[position].bundel.cprefix)
        } catch (ex: Exception) {
            Log.d("Click Exception", ex.message.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        val app = requireActivity().applicationContext as App
        // Runs on every resume, so the tracking event fires each time the fragment comes back into
        // view.
        app.appEventTracking.buttonClickEvents("Expired_Plans")
    }

    @Suppress("NAME_SHADOWING")
    private fun navigateIntoSlabOrUnlimited(countryPrefix: String) {
        val bundleDetail = Bundeldetail()
        bundleDetail.apply {
            cprefix = countryPrefix
        }
        if (list.isNotEmpty()) {
            try {
                // Checks for an entry whose cprefix equals the prefix exactly, the same test the
                // loop below uses.
                if (list.none { it.cprefix == countryPrefix }) {
                    // No counter entry has this prefix, so the user gets a toast and no navigation
                    // happens.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_plan_available),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The loop does not stop at the first match, and each matching entry with an
                    // available plan issues its own navigate call.
                    for (i in list.indices) {
                        if (countryPrefix == list[i].cprefix) {
                            isBundleAvailable = true
                            // Comparing with true treats a null flag as false, so that entry is
                            // passed over without any toast.
                            if (list[i].isPlanAvailable == true) {
                                val args = Bundle()
                                val data = Data()
                                data.cprefix = bundleDetail.cprefix
                                args.putSerializable("obj", data)
                                // An entry with isUnlimitedBundle true opens the unlimited bundle
                                // screen, and false or null opens the slab screen. Both get the
                                // prefix as countryPrefix.
                                if (list[i].isUnlimitedBundle == true) {
                                    if (activity is MainActivity) {
                                        (activity as MainActivity?)?.let {
                                            // With a null navController the safe call skips
                                            // navigation, so the click has no visible effect.
                                            it.navController?.navigate(
                                                NewMyPlansDirections.actionNewMyPlansToUnlimitedBundleFM()
                                                    .setCountryPrefix(
                                                        bundleDetail.cprefix
                                                    )
                                            )
                                        }
                                    }
                                } else {
                                    if (activity is MainActivity) {
                                        (activity as MainActivity?)?.let {
                                            it.navController?.navigate(
                                                NewMyPlansDirections.actionNewMyPlansToBundleSlaveFM()
                                                    .setCountryPrefix(
                                                        bundleDetail.cprefix
                                                    )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (ex: Exception) {
                // Exceptions thrown while matching or navigating, such as navigate being called
                // from a destination without that action, end in this generic toast.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()

            }
        } else {
            // The counter entries have not arrived yet or were empty, so no destination can be
            // chosen.
            Toast.makeText(requireContext(), getString(R.string.please_try_later), Toast.LENGTH_SHORT).show()
        }

    }

}
