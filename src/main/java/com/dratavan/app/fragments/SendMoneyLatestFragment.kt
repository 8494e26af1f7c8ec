/*
 * Runs a send-money home screen with a horizontal row of destinations, a two-row grid of contacts,
 * and buttons for sending money, top-up and a contact-us sheet. Destinations reach setupAdapter
 * from apiStateFlow on Success, or from topDestinationLive when the contacts permission is
 * refused; setupAdapter also replaces topDestinationList, which onMyOwnClick indexes. Contacts
 * come from the activity-scoped RecentCallViewModel: recent calls with a number, or else the App's
 * contact-derived list when READ_CONTACTS is granted. The binding must be inflated before
 * initialization runs, and navController is only set in onViewCreated, so every navigation happens
 * after that.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.adapters.TopContactsAdapter
import com.dratavan.app.adapters.TopDestinationsSendMoneyAdapter
import com.dratavan.app.databinding.DialogNsContactUsBinding
import com.dratavan.app.databinding.FragmentSendMoneyLatestBinding
import com.dratavan.app.di.NetworkResult
import com.dratavan.app.models.RecentCall
import com.dratavan.app.models.TopContact
import com.dratavan.app.models.TopDestination
import com.dratavan.app.usage.App
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.viewmodels.RecentCallViewModel
import com.dratavan.app.viewmodels.SendMoneyViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashSet
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Hilt injection lets viewModels() supply SendMoneyViewModel, and the class receives destination
 * row taps through onMyOwnClick.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SendMoneyLatestFragment : Hilt_SendMoneyLatestFragment(), TopDestinationsSendMoneyAdapter.OnMyOwnClickListener {

    /**
     * Set in onCreateView; any earlier read throws because the property is lateinit.
     */
    lateinit var binding: FragmentSendMoneyLatestBinding
    private lateinit var topDestinationsAdapter: TopDestinationsSendMoneyAdapter
    /**
     * Holds destinations despite its name: empty from initialization, replaced on each Success,
     * and reread by the permission callback.
     */
    lateinit var listOfContact: List<TopDestination>
    /**
     * Deduplicated contacts shown in the grid; setupTopContactAdapter makes it the same instance
     * as topContactList.
     */
    lateinit var list: List<TopContact>
    private lateinit var topContactAdapter: TopContactsAdapter
    /**
     * onTopContactClick indexes this by adapter position, so it must be the exact list given to
     * the adapter.
     */
    private lateinit var topContactList: List<TopContact>
    private val viewModel: SendMoneyViewModel by viewModels()
    private lateinit var navController: NavController
    /**
     * Scoped to the activity, so its recent call data is shared with other screens of the activity
     * and is kept when this fragment is rebuilt.
     */
    private lateinit var recentViewModel: RecentCallViewModel
    private lateinit var topDestinationList: List<TopDestination>
    private lateinit var usageFunction: UsageFunction
    /**
     * Kept in a field so the permission callback can replay the current recent calls through the
     * same mapping.
     */
    private lateinit var recentCallObserver: Observer<List<RecentCall>>

    // Handling click events for RecyclerView items
    private val onTopContactClick: (Int, View) -> Unit = { position, _ ->
        val selectedTopContactList: TopContact = topContactList[position]
        val dest =
            SendMoneyLatestFragmentDirections.actionSendMoneyLatestFragmentToSendTopUpFragment()
                .setMobileNumber(selectedTopContactList.number)
        navController.navigate(dest)
    }

    // Function to register permission launcher for requesting READ_CONTACTS permission
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // When permission is granted, listOfContact holds either the empty list from
                // initialization() or the last Success data. The top contacts are rebuilt from the
                // recent calls already delivered, now with contact access.
                setupAdapter(listOfContact)
                // Does nothing if no recent call value has been posted yet; the observer itself
                // checks the permission again before reading contacts.
                recentViewModel.recentCallLiveList.value?.let { recentCallObserver.onChanged(it) }
            } else {
                // On denial the destinations come from topDestinationLive instead, with a progress
                // dialog driven by the loading LiveData.
                getDataFromApi()
            }
        }

    // View creation and initial setup
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentSendMoneyLatestBinding.inflate(inflater, container, false)
        // Must follow inflation because initialization reads binding and registers click listeners
        // on it.
        initialization() // Initialize data and setup UI elements
        viewModel.localContactList()
        return binding.root
    }

    // Handling state changes after the view is created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every navigate call in this class depends on this being set first.
        navController = Navigation.findNavController(view)
        // Observing API response states
        lifecycleScope.launch {
            // Each state only toggles the progress bar, except Success, which also rebuilds the
            // destinations row.
            viewModel.apiStateFlow.collect { state ->
                when (state) {
                    is NetworkResult.Loading -> {
                        // Show progress only when contacts can be read
                        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            // Without the permission, Loading leaves the bar hidden; the denial
                            // path shows a progress dialog instead.
                            binding.progressBarId.visibility = View.VISIBLE
                        }
                    }

                    is NetworkResult.Error -> {
                        binding.progressBarId.visibility = View.GONE
                    }

                    is NetworkResult.Empty -> {
                        binding.progressBarId.visibility = View.GONE
                    }

                    is NetworkResult.Success -> {
                        // Handle success state and update UI
                        binding.progressBarId.visibility = View.GONE
                        // A null payload becomes an empty list, which clears the row, and the
                        // result is saved for reuse by the permission callback.
                        listOfContact = state.data.orEmpty()
                        setupAdapter(listOfContact)
                    }
                }
            }
        }

    }

    // Initialization of data and UI setup
    private fun initialization() {
        // The lists start empty so that reads before any data arrives do not fail on uninitialized
        // lateinit properties.
        list = mutableListOf()
        listOfContact = mutableListOf()
        usageFunction = UsageFunction(requireActivity())
        usageFunction.checkIfUserIsLoggedOut(requireActivity())
        recentViewModel = ViewModelProviders.of(requireActivity())[RecentCallViewModel::class.java]
        topDestinationList = mutableListOf()

        // Each destination item gets 15 pixels on every side, which puts 30 pixels between
        // neighbours.
        val itemDecoration = ItemOffsetDecoration()
        binding.rvTopCountries.addItemDecoration(itemDecoration)

        // Runs before the recent call observer is attached; when granted it only shows an empty
        // destinations row until Success arrives.
        checkForContactPermission()

        recentCallObserver = Observer { recentCallList ->
            val listofContact: MutableList<TopContact> = ArrayList()
            Log.d("Response", "Recent size : ${recentCallList.size}")
            // With no recent calls, the grid falls back to the App's contact list, but only when
            // contacts can be read.
            if (recentCallList.isEmpty()) {
                val listOfTopContirb1 =
                    (requireActivity().application as App).topContactListFromContacts

                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    binding.btnAccessPermission.visibility = View.GONE
                    binding.rvTopContacts.visibility = View.VISIBLE

                    // Each contact becomes a TopContact with id 0; a null number or name becomes
                    // an empty string, and so does a missing ISO code.
                    for (i in listOfTopContirb1.indices) {
                        val details = TopContact(
                            0, listOfTopContirb1[i].number ?: "",
                            listOfTopContirb1[i].name ?: "",
                            usageFunction.getCountryISOCode(listOfTopContirb1[i].number ?: "")
                                ?: ""
                        )
                        listofContact.add(details)
                    }
                } else {
                    // Without the permission the grid is hidden and the access button is shown in
                    // its place.
                    binding.btnAccessPermission.visibility = View.VISIBLE
                    binding.rvTopContacts.visibility = View.GONE
                }
            } else {
                for (i in recentCallList.indices) {
                    // Calls with no number are skipped: three calls, one with a null number, give
                    // two entries.
                    if (!recentCallList[i].contactNumber.isNullOrEmpty()) {
                        val details = TopContact(
                            0, recentCallList[i].contactNumber ?: "", recentCallList[i].name ?: "",
                            usageFunction.getCountryISOCode(recentCallList[i].contactNumber ?: "")
                                ?: ""
                        )
                        listofContact.add(details)
                    }
                }
            }
            // Also called with an empty list, which clears the grid.
            setupTopContactAdapter(listofContact)
        }
        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        recentViewModel.recentCallLiveList.observe(viewLifecycleOwner, recentCallObserver)

        // Setting up click listeners for various buttons
        binding.llSendMoneyButton.setOnClickListener {
            // Opens the transfer screen without a country code, unlike onMyOwnClick.
            val dest =
                SendMoneyLatestFragmentDirections.actionSendMoneyLatestFragmentToRemitlyFragment()
            navController.navigate(dest)
        }

        binding.llTopUp.setOnClickListener {
            val dest =
                SendMoneyLatestFragmentDirections.actionSendMoneyLatestFragmentToSendTopUpContactFragment()
            navController.navigate(dest)
        }

        // Sends the user to system settings instead of asking again.
        binding.btnAccessPermission.setOnClickListener {
            openPermissionInSettings()
        }

        binding.llContactUs.setOnClickListener {
            showContactUsDialog()
        }
    }

    // Setting up RecyclerView adapter for top destinations
    internal fun setupAdapter(list: List<TopDestination>) {
        // Replacing this list keeps onMyOwnClick positions aligned with the rows on screen.
        topDestinationList = list
        // A new adapter and layout manager are created on each call, so the row's scroll position
        // resets.
        topDestinationsAdapter = TopDestinationsSendMoneyAdapter(
            requireContext(),
            topDestinationList,
            this@SendMoneyLatestFragment
        )
        binding.rvTopCountries.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTopCountries.adapter = topDestinationsAdapter
    }

    // Setting up RecyclerView adapter for top contacts
    private fun setupTopContactAdapter(list: List<TopContact>) {
        // Remove duplicates from the list and convert it back to mutable list
        this.list = LinkedHashSet(list).toMutableList()

        // Duplicates are judged by TopContact's equals, and the first occurrence keeps its place;
        // both fields now point to the same list.
        this.topContactList = this.list

        // Set up the adapter
        topContactAdapter = TopContactsAdapter(
            this.list,
            onTopContactClick
        )

        // Two rows that scroll horizontally fill column by column, so five contacts make three
        // columns.
        binding.rvTopContacts.layoutManager = GridLayoutManager(
            requireContext(),
            2,
            GridLayoutManager.HORIZONTAL,
            false
        )

        binding.rvTopContacts.adapter = topContactAdapter
    }


    // Checking for contact permission and setting up the adapter
    private fun checkForContactPermission() {
        // Granted shows destinations; a pending rationale means an earlier denial, so the API path
        // is used; otherwise the system prompt is launched.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setupAdapter(listOfContact)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            getDataFromApi()
        } else {
            // Works because the launcher was registered while the fragment was being constructed,
            // as the Activity Result API requires.
            requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    // Getting data from the API and setting up UI with the data
    private fun getDataFromApi() {
        // observing the live data
        viewModel.topDestinationLive.observe(viewLifecycleOwner) { list ->
            setupAdapter(list)
        }

        // The loading flag shows or hides a modal progress dialog, with the same please-wait text
        // in both of its fields.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                usageFunction.showCustomProgressDialog(
                    requireActivity().getString(R.string.please_wait),
                    requireActivity().getString(R.string.please_wait)
                )
            } else {
                usageFunction.hideCustomProgressDialog()
            }
        }
    }

    // Handling click events on items in the top destinations RecyclerView
    override fun onMyOwnClick(position: Int) {
        // Root-locale uppercasing gives the same result on every device locale; "in" becomes "IN".
        val selectedCurrency = topDestinationList[position].country_code.uppercase(Locale.ROOT)
        val dest =
            SendMoneyLatestFragmentDirections.actionSendMoneyLatestFragmentToRemitlyFragment()
                .setCountryCode(selectedCurrency)
        navController.navigate(dest)
    }

    // Opening the app's permission settings
    private fun openPermissionInSettings() {
        (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents("Lets_Access_Contacts")
        // The package URI opens the details page for this app rather than the general settings
        // list.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
        )
        // Needed when the start is made from a non-activity context; harmless here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    // item decoration class
    inner class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Replaces whatever the super call set with a fixed 15-pixel inset on all sides.
            outRect.set(15, 15, 15, 15)
        }
    }


    private fun showContactUsDialog() {
        // A new dialog and binding are built on each tap, so no dialog state carries over between
        // openings.
        val dialog = Dialog(requireActivity(), R.style.DialogFullWidth)
        val bindingB: DialogNsContactUsBinding =
            DialogNsContactUsBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.setContentView(bindingB.root)

        val window: Window? = dialog.window
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        // Anchors the dialog to the bottom edge, like a sheet.
        layoutParams.gravity = Gravity.BOTTOM // Set gravity to bottom

        // Writing the attributes back to the window is what applies the gravity change.
        window.attributes = layoutParams
        bindingB.llWhatsapp.setOnClickListener {
            // Each option dismisses the dialog before handing off, so the dialog is closed when
            // the user comes back.
            dialog.dismiss()
            usageFunction.contactUsThroughWhatsapp()
        }

        bindingB.llCall.setOnClickListener {
            dialog.dismiss()
            usageFunction.gotoDialPad()
        }

        bindingB.llEmail.setOnClickListener {
            dialog.dismiss()
            usageFunction.composeEmail("")
        }
        // Shown only after all listeners are attached.
        dialog.show()
    }
}
