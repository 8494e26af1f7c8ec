/*
 * Shows the user's plans in two tabs, active and expired, and lets the user search plans by
 * country through a country picker dialog. onCreateView inflates the layout and wires the search
 * views. It also asks MainActivity to refresh bundle counters and observes the App-level live data
 * that keeps the list field current. onViewCreated then looks up the nav controller and builds the
 * tabs. A picked country is checked against that list and leads to the unlimited-bundle screen or
 * the slab screen. onPause and onResume keep an App-level paused flag in step with this fragment.
 */
package com.dratavan.app.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hbb20.CountryCodePicker
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.MyPlansTabAdapter
import com.dratavan.app.databinding.FragmentNewMyPlansBinding
import com.dratavan.app.models.Bundeldetail
import com.dratavan.app.models.bundle_counter.BundleCounter
import com.dratavan.app.models.bundle_counter.Data
import com.dratavan.app.usage.App
import com.dratavan.app.viewmodels.BundleCounterViewModel

import java.util.Locale

class NewMyPlans : Fragment() {

    private lateinit var binding: FragmentNewMyPlansBinding
    private lateinit var navController: NavController
    private lateinit var bundleCounterViewModel: BundleCounterViewModel
    private var codePicker: CountryCodePicker?=null
    /**
     * Set to true once a list entry matches the chosen prefix; nothing here sets it back to false.
     */
    private var isBundleAvailable = false

    /**
     * Latest bundle counter entries, replaced whole by the live-data observer; while it is empty,
     * a country choice only triggers a reload and a "try later" toast.
     */
    private var list = ArrayList<Data>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController walks up from the view to its NavHost, so it needs the created view;
        // plansTab also needs the binding made in onCreateView.
        navController = Navigation.findNavController(view)
        plansTab()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewMyPlansBinding.inflate(inflater, container, false)
        binding.searchLl.etSearch.setHint(resources.getString(R.string.search_plans_by_country))

        // Both search views share one guard: a click on either opens the picker and makes both
        // unclickable until the dialog's dismiss or cancel callback turns them back on, so two
        // dialogs cannot stack.
        binding.searchLl.searchCardView.setOnClickListener {
            if(binding.searchLl.searchCardView.isClickable){
                showCountryDialog()
                binding.searchLl.searchCardView.isClickable = false
                binding.searchLl.etSearch.isClickable = false
            }
        }
        binding.searchLl.etSearch.setOnClickListener {
            if(binding.searchLl.etSearch.isClickable){
                showCountryDialog()
                binding.searchLl.etSearch.isClickable = false
                binding.searchLl.searchCardView.isClickable = false
            }
        }
        bundleCounterViewModel = ViewModelProvider(this)[BundleCounterViewModel::class.java]
        Log.e("TAG", "PlanFlow-->1>")
        (activity as? MainActivity)?.fetchBundleCounterNew()
        val application = requireActivity().applicationContext as App
        // Tied to viewLifecycleOwner, so updates stop with the view; a null emission keeps the
        // previous list.
        application.bundleCounterMutableLiveData.observe(viewLifecycleOwner) { bundleCounter: BundleCounter? ->
            if (bundleCounter != null) list = bundleCounter.data
        }

        return binding.root
    }

    private fun plansTab(){
        val tabAdapter = MyPlansTabAdapter(childFragmentManager, lifecycle)
        binding.tabViewPager.adapter = tabAdapter
        val titleArray = arrayOf(
            resources.getString(R.string.active_plans),
            resources.getString(R.string.expired_plans)
        )
        // titleArray has two entries, so position 0 is titled active and 1 expired, and any higher
        // position would throw.
        TabLayoutMediator(binding.tabLayout, binding.tabViewPager) { tab: TabLayout.Tab, position: Int -> tab.text = titleArray[position] }.attach()
        // The TabLayout's first child holds the tab views; if it is a LinearLayout, a 2x1
        // light-gray divider with 10 px padding is drawn between tabs.
        val linearLayout = binding.tabLayout.getChildAt(0)
        if (linearLayout is LinearLayout) {
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(ContextCompat.getColor(requireContext(), R.color.colorLightGray))
            drawable.setSize(2, 1)
            linearLayout.dividerPadding = 10
            linearLayout.dividerDrawable = drawable
        }
    }

    /**
     * While this fragment is paused, the App-level flag is true; onResume sets it back to false.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity().application as App).myPlansOnPausedState.value = true
    }

    override fun onResume() {
        super.onResume()
        (requireActivity().application as App).myPlansOnPausedState.value = false
    }

    private fun showCountryDialog() {
        // Each call builds a fresh picker and overwrites codePicker; it is set up to search by
        // country name and show name codes rather than phone codes.
        codePicker = CountryCodePicker(requireActivity())
        codePicker?.useFlagEmoji(true)
        codePicker?.setAutoDetectedCountry(true)
        codePicker?.setDetectCountryWithAreaCode(true)
        codePicker?.setSearchAllowed(true)
        codePicker?.setFlagSize(30)
        codePicker?.setCcpDialogShowPhoneCode(false)
        codePicker?.setCcpDialogShowNameCode(true)
        codePicker?.setDialogCornerRaius(20.0f)
        codePicker?.showCloseIcon(true)
        codePicker?.setFitsSystemWindows(true)
        codePicker?.launchCountrySelectionDialog()

        // The name code is uppercased with the default locale, e.g. "gb" becomes "GB", and
        // compared with cprefix; a null code becomes the text "null".
        codePicker?.setOnCountryChangeListener {
            if (codePicker?.getSelectedCountryName() != null) {
                val countryCode =
                    codePicker?.getSelectedCountryNameCode()?.uppercase(Locale.getDefault())
                binding.searchLl.etSearch.text?.clear()
                navigateIntoSlabOrUnlimited(countryCode.toString())
            }
        }
        codePicker?.setDialogEventsListener(object : CountryCodePicker.DialogEventsListener{
            override fun onCcpDialogOpen(dialog: Dialog?) {
            }

            // Dismiss and cancel both undo the click guard, clear the search text and keep the
            // soft keyboard hidden.
            override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {
                binding.searchLl.etSearch.text?.clear()
                binding.searchLl.etSearch.isClickable = true
                binding.searchLl.searchCardView.isClickable = true
                requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
            }

            override fun onCcpDialogCancel(dialogInterface: DialogInterface) {
                binding.searchLl.etSearch.text?.clear()
                binding.searchLl.etSearch.isClickable = true
                binding.searchLl.searchCardView.isClickable = true
                requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
            }
        })

    }

    /**
     * Uses list to decide where a prefix leads. An empty list triggers a reload and a toast. A
     * prefix with no match shows "no plan available". Each matching entry whose isPlanAvailable is
     * true navigates to the unlimited screen when isUnlimitedBundle is true, and to the slab
     * screen otherwise. Any exception thrown along the way shows "something went wrong".
     */
    private fun navigateIntoSlabOrUnlimited(prefix: String) {
        // Used only to carry the prefix into the navigation argument.
        val bundleDetail = Bundeldetail()
        bundleDetail.cprefix = prefix
        var isAvailable = false
        if (list.isNotEmpty()) {
            try {
                // Checks for an entry whose cprefix equals the prefix exactly, the same test the
                // loop below uses.
                isAvailable = list.any { it.cprefix == prefix }
                if(!isAvailable){
                    Toast.makeText(requireContext(), getString(R.string.no_plan_available), Toast.LENGTH_SHORT).show()
                    return
                }
                for (i in 0 until list.size){
                    if(prefix == list[i].cprefix){
                        isBundleAvailable = true
                        // Comparing with true treats null the same as false, so such an entry
                        // leads nowhere.
                        if(list[i].isPlanAvailable == true){
                            if(list[i].isUnlimitedBundle == true) {
                                val direction = NewMyPlansDirections
                                    .actionNewMyPlansToUnlimitedBundleFM()
                                    .setCountryPrefix(bundleDetail.cprefix)
                                navController.navigate(direction)
                            }else {
                                val direction = NewMyPlansDirections
                                    .actionNewMyPlansToBundleSlaveFM()
                                    .setCountryPrefix(bundleDetail.cprefix)
                                navController.navigate(direction)
                            }
                        }
                    }
                }

            }catch (e : Exception){
                Toast.makeText(requireContext(),getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        } else {
            // With no data yet, the view model is asked to load again and the user is told to
            // retry.
            bundleCounterViewModel.init(requireContext())
            Toast.makeText(requireContext(), getString(R.string.please_try_later), Toast.LENGTH_SHORT).show()
        }
    }

}
