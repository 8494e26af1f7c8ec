/*
 * Shows the welcome-offer screen: a country picker, a horizontal list of top destinations, and
 * Next and Skip buttons. Where the destinations come from depends on the READ_CONTACTS permission.
 * If it is granted, a local LiveData on the activity-scoped view model feeds setupAdapter;
 * otherwise an API LiveData does, with a progress dialog tied to its loading flag. A custom
 * full-screen dialog asks for the permission until the user closes or denies it, which is recorded
 * in shared preferences. Tapping a destination sets the picker's country.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.TopDestinationsAdapter
import com.dratavan.app.databinding.DialogPermissionBinding
import com.dratavan.app.databinding.FragmentWelcomeOfferBinding
import com.dratavan.app.models.TopDestination
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.glideLoader
import com.dratavan.app.usage.handleTextClickAndColor
import com.dratavan.app.utils.autoTopUpVisibility
import com.dratavan.app.viewmodels.WelcomeOfferViewModel
import java.util.ArrayList
import java.util.Locale

class WelcomeOfferFragment : Fragment(), TopDestinationsAdapter.OnMyOwnClickListener {
    private lateinit var binding: FragmentWelcomeOfferBinding
    private lateinit var usageFunction: UsageFunction
    private lateinit var welcomeOfferViewModel: WelcomeOfferViewModel
    private lateinit var topDestinationsAdapter: TopDestinationsAdapter
    private lateinit var topDestinationList: List<TopDestination>
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup runs here, before onViewCreated assigns navController; the listeners that use
        // navController only run on later clicks, after it is set.
        binding = FragmentWelcomeOfferBinding.inflate(inflater, container, false)
        initialization()
        return binding.root
    }

    private fun setAppLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(Locale.ENGLISH)
        return context.createConfigurationContext(configuration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    private fun initialization() {
        handleTextClickAndColor(
            requireContext(),
            binding.tvTermsAndCondition
        )

        usageFunction = UsageFunction(requireContext())
        // Scoping the view model to the activity keeps its LiveData alive across recreation of
        // this fragment's view.
        welcomeOfferViewModel = ViewModelProvider(requireActivity()).get(WelcomeOfferViewModel::class.java)
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.autoTopUpVisibility()
        }

        topDestinationList = ArrayList()
        binding.btnContactUs.llContactUs.setOnClickListener {
            usageFunction.showContactUsDialog(requireActivity())
        }
        binding.countryPicker.showCloseIcon(true)

        // Passes the picker's current name, name code and phone code under the keys that the
        // detail destination reads.
        binding.btnNext.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("country_name", binding.countryPicker.selectedCountryName)
            bundle.putString("country_prefix", binding.countryPicker.selectedCountryNameCode)
            bundle.putString("country_code", binding.countryPicker.selectedCountryCode)
            navController.navigate(R.id.actionToWelcomeOfferDetail, bundle)
        }

        // Skip stores the logged-out flag, ActivityStatus 4 and a cleared showWelcomeOffer flag.
        // It then pops back to contactFragment, keeping that fragment, and starts PortSip on the
        // App instance.
        binding.btnSkip.setOnClickListener {
            MySharedPreferences.setBooleanValue(
                requireContext(), "IsUserLoggedIn", false
            )

            MySharedPreferences.setIntegerValue(
                requireContext(), "ActivityStatus", 4
            )
            MySharedPreferences.setBooleanValue(
                requireContext(), "showWelcomeOffer", false
            )
            navController.popBackStack(R.id.contactFragment, false)
            (requireActivity().applicationContext as App).startPortSip()
        }

        val decoration = ItemOffsetDecoration()

        // Added once per view creation, so each item gets the fixed offsets from
        // ItemOffsetDecoration.
        binding.rvToCountries.addItemDecoration(decoration)
        checkForContactPermission()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The dialog exists only if showPermissionDialog ran, so the isInitialized check keeps the
        // lateinit access from throwing.
        if (::dialogContact.isInitialized && dialogContact.isShowing) {
            dialogContact.dismiss()
        }
        super.onDestroyView()
    }


    /**
     * Each emission replaces both the stored list and the adapter. onMyOwnClick positions
     * therefore index the same list the adapter shows.
     */
    fun setupAdapter(destinations: List<TopDestination>) {
        topDestinationList = destinations
        topDestinationsAdapter = TopDestinationsAdapter(requireContext(), destinations, this)
        binding.rvToCountries.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.HORIZONTAL, false
        )
        binding.rvToCountries.adapter = topDestinationsAdapter
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. Both branches dismiss the permission dialog; a grant
     * switches to local data and a refusal falls back to the API.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                dialogContact.dismiss()
                welcomeOfferViewModel.topDestinationFromLocal.observe(viewLifecycleOwner) {
                    setupAdapter(it)
                }
            } else {
                getDataFromApi()
                dialogContact.dismiss()
            }
        }

    private fun checkForContactPermission() {
        val contactPermission = Manifest.permission.READ_CONTACTS
        // Three outcomes: an existing grant reads local destinations, and a rationale-needed state
        // goes straight to the API. Otherwise the custom dialog is shown unless an earlier close
        // or deny stored ContactPermissionDenied as true.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(), contactPermission
            ) == PackageManager.PERMISSION_GRANTED -> {
                // You can use the API that requires the permission.
                welcomeOfferViewModel.topDestinationFromLocal.observe(viewLifecycleOwner) {
                    setupAdapter(it)
                }
            }
            shouldShowRequestPermissionRationale(contactPermission) -> {
                getDataFromApi()
            }
            else -> {
                if (!MySharedPreferences.getBooleanValue(
                        requireContext(),
                        "ContactPermissionDenied",
                        false
                    )
                ) {
                    // The empty extraText keeps tvExtraText hidden. prefKey is the same
                    // ContactPermissionDenied key checked above, so closing or denying the dialog
                    // skips it on later visits.
                    showPermissionDialog(
                        requireContext().getString(R.string.let_stay_connection),
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_contact_permission
                        ),
                        requireContext().getString(R.string.connect_with_friends),
                        "",
                        contactPermission,
                        0,
                        "ContactPermissionDenied"
                    )
                } else {
                    getDataFromApi()
                }
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed. A true loading
     * value shows the progress dialog and false hides it.
     */
    private fun getDataFromApi() {
        welcomeOfferViewModel.topDestinationLive.observe(viewLifecycleOwner) {
            setupAdapter(it)
        }
        welcomeOfferViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                usageFunction.showCustomProgressDialog(
                    getString(R.string.please_wait), getString(
                        R.string.please_wait
                    )
                )
            } else {
                usageFunction.hideCustomProgressDialog()
            }

        }
    }

    override fun onMyOwnClick(position: Int) {
        // For example, position 2 takes the third stored destination and passes its country_prefix
        // to the picker as a name code.
        val topDestination = topDestinationList[position]
        binding.countryPicker.setCountryForNameCode(topDestination.country_prefix)
    }

    /**
     * Inner class, so it holds a reference to the fragment instance.
     */
    inner class ItemOffsetDecoration() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // The offsets are raw pixels rather than dp, and they apply to every side. Two
            // neighbouring items therefore sit 30 px apart.
            outRect.set(15, 15, 15, 15)
        }
    }

    /** Each showPermissionDialog call replaces them; onDestroyView dismisses the dialog. */
    private lateinit var dialogBinding: DialogPermissionBinding
    private lateinit var dialogContact: Dialog

    private fun showPermissionDialog(
        Heading: String?,
        Image: Drawable?,
        subText: String,
        extraText: String,
        permission: String,
        stringArrayPos: Int,
        prefKey: String,
    ) {
        // A new dialog and binding are built on every call, so views start from the layout
        // defaults, such as a hidden tvExtraText.
        dialogContact = Dialog(requireContext(), R.style.Theme_AppCompat_Light_NoActionBar_FullScreen)
        dialogBinding = DialogPermissionBinding.inflate(LayoutInflater.from(requireContext()))
        dialogContact.setContentView(dialogBinding.root)

        // Closing counts as a refusal: it stores prefKey as true, dismisses the dialog and loads
        // from the API.
        dialogBinding.imgClose.setOnClickListener { v ->
            MySharedPreferences.setBooleanValue(
                requireContext(),
                prefKey,
                true
            )
            dialogContact.dismiss()
            getDataFromApi()
        }
        dialogBinding.tvHeading.text = Heading
        dialogBinding.tvSubHeading.text = subText

        Glide.with(requireContext())
            .load(Image)
            .placeholder(glideLoader(requireContext()))
            .fitCenter()
            .into(dialogBinding.image)

        if (extraText.isNotEmpty()) {
            dialogBinding.tvExtraText.text = extraText
            dialogBinding.tvExtraText.visibility = View.VISIBLE
        }
        // A non-empty permission goes through the launcher, whose callback dismisses the dialog.
        // With an empty permission, API data loads while the dialog stays open.
        dialogBinding.btnAllow.setOnClickListener { v ->
            Log.d("CurrentFragment>>>dismiss>", javaClass.simpleName)
            if (permission.isNotEmpty()) {
                requestPermissionLauncher.launch(permission)
            } else {
                getDataFromApi()
            }
        }
        // Deny behaves the same as close: it records prefKey, dismisses the dialog and falls back
        // to the API.
        dialogBinding.tvDeny.setOnClickListener { v ->
            Log.d("CurrentFragment>>>dismiss>", javaClass.simpleName)
            MySharedPreferences.setBooleanValue(
                requireContext(),
                prefKey,
                true
            )

            dialogContact.dismiss()
            getDataFromApi()
        }
        dialogContact.show()
    }

}
