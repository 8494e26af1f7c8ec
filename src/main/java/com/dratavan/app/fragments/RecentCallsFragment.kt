/*
 * Shows the recent-calls list from an activity-scoped RecentCallViewModel and lets the user filter
 * it, remove entries, or tap an entry to call it. Each list emission replaces recentCallsVar with
 * a fresh copy and builds a new adapter. Adapter clicks come back through onMyOwnClick, which
 * either removes the entry or checks the connection, looks up the contact, checks internet and
 * passes to dialOut. dialOut asks for CALL_PHONE and RECORD_AUDIO through Dexter before handing
 * off to MainActivity.gotoCalling. Binding must be inflated before initialize runs, and
 * navController is only set once the view exists.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.activity.initDialPadVM
import com.dratavan.app.adapters.RecentContactAdapterLatest
import com.dratavan.app.databinding.FragmentRecentBinding
import com.dratavan.app.models.RecentCall
import com.dratavan.app.models.bundle_counter.Data
import com.dratavan.app.repositories.ProfileRepository
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.utils.Utils
import com.dratavan.app.utils.gotoCalling
import com.dratavan.app.viewmodels.DialPadViewModelNew
import com.dratavan.app.viewmodels.RecentCallViewModel

import timber.log.Timber

class RecentCallsFragment : Fragment(), RecentContactAdapterLatest.OnMyOwnClickListener {

    private var _binding: FragmentRecentBinding? = null
    /**
     * Throws if read while _binding is null, so every view access here relies on onCreateView
     * having assigned it first.
     */
    private val binding get() = _binding!!
    private var mLastClickTime: Long = 0
    /**
     * Set on the first list emission. Both the adapter and onMyOwnClick's position lookup use this
     * same instance.
     */
    private lateinit var recentCallsVar: MutableList<RecentCall>
    private var adapter: RecentContactAdapterLatest? = null
    private var dialPadViewModel: DialPadViewModelNew? = null
    private val list = ArrayList<Data>()
    private lateinit var viewModel: RecentCallViewModel
    lateinit var usageFunction: UsageFunction

    private var navController: NavController? = null
    private var isBundleAvailable = false
    private var authToken = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentRecentBinding.inflate(inflater, container, false)
        binding.searchLl.etSearch.hint = resources.getString(R.string.search_recents)
        // Falls back to an empty string when the stored value is missing or null, so authToken is
        // never null.
        authToken = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "") ?: ""
        // Must run after inflation, because initialize configures views and registers observers
        // through binding.
        initialize()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The NavController is only available once the view is attached, so btnMakeCall taps
        // before this point do nothing through the safe call.
        navController = Navigation.findNavController(view)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the text fires afterTextChanged, which resets any filter before the user
        // leaves. This only happens once an adapter exists.
        adapter?.let {
            binding.searchLl.etSearch.setText("")
        }
    }

    private fun initialize() {
        val profileRepository = ProfileRepository(requireContext())
        usageFunction = UsageFunction(requireActivity())
        // A span count of 1 makes the grid behave as a single-column vertical list.
        binding.recentCallsRv.layoutManager = GridLayoutManager(requireContext(), 1)
        // Scoped to the activity, so this fragment gets the same RecentCallViewModel instance as
        // anything else using that activity, and it outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[RecentCallViewModel::class.java]
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and no stale
        // binding is touched.
        viewModel.recentCallLiveList.observe(viewLifecycleOwner) {
            recentCallsVar = it.toMutableList()
            // Switches between the list and the empty-state layout depending on whether any calls
            // exist.
            if (it.isNotEmpty()) {
                binding.recentCallsRv.visibility = View.VISIBLE
                binding.linearLayout.visibility = View.GONE
            } else {
                binding.recentCallsRv.visibility = View.GONE
                binding.linearLayout.visibility = View.VISIBLE
            }
            try {
                updateAdapter()
                binding.progressBar.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
        // Drives the progress bar from the loading flag of a ProfileRepository instance created
        // locally in this method.
        profileRepository.innerLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.btnMakeCall.setOnClickListener {
            navController?.let {
                val action =
                    RecentCallsFragmentDirections.actionRecentCallsFragmentToContact()
                it.navigate(action)
            }

        }


        binding.searchLl.clearSearchTextID.setOnClickListener {
            binding.searchLl.etSearch.setText("")
        }
        manageSearchBar()

    }


    private fun updateAdapter() {
        adapter = RecentContactAdapterLatest(
            requireContext(),
            requireActivity().application,
            recentCallsVar,
            this
        )
        binding.recentCallsRv.adapter = adapter
    }

    override fun onMyOwnClick(position: Int, view: View) {
        try {
            // Position indexes recentCallsVar. An out-of-range index throws and is caught by the
            // outer handler, which shows the retry toast.
            val recentCall = recentCallsVar[position]
            if (view != null) {
                when (view.id) {
                    // The remove button deletes the entry through the view model, clears the
                    // search and animates the row out. It returns before any calling logic runs.
                    R.id.btn_remove -> {
                        viewModel.removeFromRecentCall(recentCall)
                        binding.searchLl.etSearch.setText("")
                        adapter?.notifyItemRemoved(position)
                        return
                    }
                }
            }
            try {
                // When the first element of the pair is true, the second is the message shown in
                // the dialog, and the call is abandoned.
                val checkStatus = usageFunction.checkConnectionStatus()
                if (checkStatus.first) {
                    usageFunction.showAlertDialogWithOneButton(
                        getString(R.string.call_failed),
                        checkStatus.second,
                        R.drawable.ic_warning_in_confirmation,
                        resources.getString(R.string.okay)
                    )
                    return
                }
            } catch (e: Exception) {
            }
            try {
                // Created lazily on the first call tap and reused for later taps.
                if (dialPadViewModel == null) dialPadViewModel = requireActivity().initDialPadVM()
                if (dialPadViewModel != null) {
                    // This trim form drops leading and trailing characters whose code is at most a
                    // space, such as spaces, tabs and newlines.
                    recentCall.contactNumber = recentCall.contactNumber?.trim { it <= ' ' }
                    // Reading value takes whatever the LiveData holds at that moment without
                    // observing it. If that is null, the name falls back to the number, and the id
                    // and image become null.
                    val contact = dialPadViewModel?.getContactLive(
                        requireContext(),
                        recentCall.contactNumber
                    )?.value
                    if (usageFunction.checkForInternet(requireContext())) {
                        dialOut(
                            contact?.id,
                            contact?.name ?: recentCall.contactNumber,
                            recentCall.contactNumber,
                            contact?.image
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.check_internet), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else recentCall.contactNumber.let {
                    // Dials with id -1 and an empty image, using the raw number as both name and
                    // number.
                    dialOut(-1, recentCall.contactNumber, it, "")
                }
            } catch (e: Exception) {
                Toast.makeText(
                    requireActivity(),
                    R.string.please_try_again,
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            Toast.makeText(requireActivity(), R.string.please_try_again, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Requests both permissions in one Dexter check. The call only proceeds inside the listener
     * once the report says every permission was granted.
     */
    private fun dialOut(id: Int?, name: String?, number: String?, image: String?) {
        Dexter.withContext(requireActivity())
            .withPermissions(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Timber.e("gotoCalling30-->$name--${id}--${number}---${image}")
                        (activity as? MainActivity)?.gotoCalling(
                            name,
                            id,
                            number,
                            image,
                            R.id.recentCallsFragment
                        )
                    } else if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.CALL_PHONE
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            requireActivity(), Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Toast.makeText(
                            requireContext(),
                            R.string.enable_call_permission,
                            Toast.LENGTH_SHORT
                        ).show()
                        usageFunction.openPermissionInSettings()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continues the request without showing any rationale, so the system
                    // permission dialog appears directly.
                    permissionToken.continuePermissionRequest()
                }
            }).check()
    }

    private fun manageSearchBar() {
        binding.searchLl.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Lowercases the query before filtering; for example, typing "Ali" filters with "ali".
            // The clear button is shown only while the text is non-empty.
            override fun afterTextChanged(editable: Editable) {
                try {
                    adapter?.apply {
                        filter?.filter(editable.toString().lowercase())
                    }
                    adapter?.notifyDataSetChanged()
                    if (editable.toString().isNotEmpty()) {
                        binding.searchLl.clearSearchTextID.visibility = View.VISIBLE
                    } else {
                        binding.searchLl.clearSearchTextID.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }
        })
        // The back arrow fully exits search mode: it empties the query, hides itself, hides the
        // keyboard and drops focus.
        binding.searchLl.imgBackArrow.setOnClickListener {
            binding.searchLl.etSearch.setText("")
            binding.searchLl.imgBackArrow.visibility = View.GONE
            Utils.hideKeyboard(requireContext())
            binding.searchLl.etSearch.clearFocus()
        }

        // Gaining focus shows the back arrow. Losing focus leaves it visible, and only the back
        // arrow's own click hides it again.
        binding.searchLl.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.searchLl.imgBackArrow.visibility = View.VISIBLE
            }
        }

    }

}
