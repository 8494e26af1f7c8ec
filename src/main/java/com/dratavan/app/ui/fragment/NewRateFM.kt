/*
 * Shows call rates for the countries found among the phone's contacts, and lets the user narrow
 * the list to one country picked in a country dialog or passed in as the "country_prefix"
 * argument. Contacts are read into contactList, each number is turned into an ISO-2 country code
 * through RatesAndPackagesRepo, codes are counted into RateWithCountry rows in
 * rateWithCountryList, and callRateApi posts the codes to RateViewModel. The response observer
 * matches returned destinations to rows by code and hands the rows to RateAdapter. Bundle counter
 * data from the App live data is kept in list and decides, on a row's view-more click, whether to
 * open the unlimited or the slab bundle screen. rateWithCountryList is one shared object that
 * setFavDestinations, filterSingleCountryWithSearch and the response observer all read and change
 * in place.
 */
package com.dratavan.app.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hbb20.CountryCodePicker
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.RateAdapter
import com.dratavan.app.databinding.FragmentNsRatesByCountryBinding
import com.dratavan.app.models.Bundeldetail
import com.dratavan.app.models.Contact
import com.dratavan.app.models.Counter
import com.dratavan.app.models.RateWithCountry
import com.dratavan.app.models.bundle_counter.Data
import com.dratavan.app.repositories.RatesAndPackagesRepo
import com.dratavan.app.usage.App
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.viewmodels.BundleCounterViewModel
import com.dratavan.app.viewmodels.ContryRatesWithPrefixViewModel
import com.dratavan.app.viewmodels.RateViewModel
import java.util.Collections
import java.util.Locale

class NewRateFM : Fragment(), RateAdapter.ViewMorePlanClick {
    private lateinit var binding: FragmentNsRatesByCountryBinding
    private lateinit var rateViewModel: RateViewModel
    private lateinit var countryRatesWithPrefixViewModel: ContryRatesWithPrefixViewModel
    private var navController: NavController? = null
    private var contactList: MutableList<Contact>? = null
    /**
     * The same list object is cleared and refilled by both list builders, and the response
     * observer holds this reference too, so rates land in whichever rows are current when a
     * response arrives.
     */
    private val rateWithCountryList: MutableList<RateWithCountry> = ArrayList()
    /**
     * Starts with empty rate and counter lists and this fragment as the view-more listener; rows
     * only appear once updateRateList is called from the response observer.
     */
    private var rateAdapter: RateAdapter =  RateAdapter(ArrayList(), ArrayList(), this)
    /**
     * Keeps the last counter list seen, because a response without counters leaves the previous
     * value in place.
     */
    private var counterList: List<Counter> = ArrayList()
    /**
     * When set, every non-null bundle counter emission filters the list down to this one country
     * again, since the value is never cleared.
     */
    private var deeplinkCountryPrefix: String? = null
    private var numberOfCountries = ""
    private var codePicker: CountryCodePicker? = null
    private var bundleCounterViewModel: BundleCounterViewModel? = null
    private var isBundleAvailable = false
    private var currencySymbol = "$"

    /**
     * Registered as a field initializer because a result launcher has to be registered before the
     * fragment is created. A grant only fills contactList; the visible rows come from
     * setFavDestinations, which onResume runs again.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            if (granted) {
                readContacts(requireContext())
            }
        }
    /**
     * Bundle counter entries, empty until the first non-null emission; while empty, a view-more
     * click shows the try-later message instead of navigating.
     */
    private var list: ArrayList<Data> = arrayListOf()

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNsRatesByCountryBinding.inflate(inflater, container, false)
        // Both view models are built straight from NewInstanceFactory, so each view creation gets
        // new instances that no ViewModelStore keeps.
        rateViewModel = ViewModelProvider.NewInstanceFactory.instance.create(RateViewModel::class.java)
        countryRatesWithPrefixViewModel =
            ViewModelProvider.NewInstanceFactory.instance.create(ContryRatesWithPrefixViewModel::class.java)

        // Read once per view creation.
        currencySymbol = AppUtils.getCurrencySymbol(requireContext())


        (activity as? MainActivity)?.fetchBundleCounterNew()


        deeplinkCountryPrefix = arguments?.getString("country_prefix")
        val app = requireActivity().applicationContext as App
            // Each non-null emission replaces list as a whole, and only then is the deep-link
            // filter applied.
            app.bundleCounterMutableLiveData.observe(viewLifecycleOwner) {
                if (it != null) {

                    list = it.data

                    if (deeplinkCountryPrefix != null) {
                        filterSingleCountryWithSearch(deeplinkCountryPrefix.toString())


                    }
                }
            }

        // Order matters: the permission check fills contactList before setFavDestinations counts
        // it. The first rate request is sent before the observers below are registered, and
        // onResume sends it again.
        initializeComponents()
        setFavDestinations()
        observeRateViewModel(rateWithCountryList)

        binding.rvRate.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRate.adapter = rateAdapter

        // The three search views share one guard: the first tap opens the dialog and makes all
        // three non-clickable so a second tap cannot open another dialog. The dialog's cancel and
        // dismiss callbacks make them clickable again.
        binding.searchView.searchLayout.setOnClickListener {
            if (binding.searchView.searchLayout.isClickable){
            showCountryDialog()
            binding.searchView.searchLayout.isClickable = false
            binding.searchView.searchCardView.isClickable = false
            binding.searchView.etSearch.isClickable = false

            }

        }
        binding.searchView.searchCardView.setOnClickListener {
            if (binding.searchView.searchCardView.isClickable){
                showCountryDialog()
                binding.searchView.searchLayout.isClickable = false
                binding.searchView.searchCardView.isClickable = false
                binding.searchView.etSearch.isClickable = false

            }

        }

        binding.searchView.etSearch.setOnClickListener {
            if (binding.searchView.etSearch.isClickable){
            showCountryDialog()
            binding.searchView.searchLayout.isClickable = false
            binding.searchView.searchCardView.isClickable = false
            binding.searchView.etSearch.isClickable = false

            }

        }
        // navController is null until onViewCreated, and the safe call makes the tap do nothing in
        // that window.
        binding.searchView.imgBackArrow.setOnClickListener {
            navController?.popBackStack()
        }

        binding.searchView.etSearch.setHint(R.string.search_rates_by_country)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found only after the view exists; every navigation call in this class goes through a
        // safe call on this field.
        navController = Navigation.findNavController(view)
    }

    private fun initializeComponents() {
        checkForContactPermission()
    }

    /**
     * Check if contact permission is given or not
     */
    private fun checkForContactPermission() {
        // When permission is missing, the request is launched only if no rationale is due;
        // otherwise nothing is read and contactList keeps its previous contents.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            readContacts(requireContext())
        } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    /**
     * Read contacts with a phone number from the phone book into the contact list
     */
    @SuppressLint(
        "Range",
        "NotifyDataSetChanged"
    )
    /**
     * contactList is reset to an empty list before the null checks, so a null context or resolver
     * leaves it empty rather than stale.
     */
    fun readContacts(context: Context?) {
        contactList = ArrayList()
        if (context == null) return
        val cr = context.contentResolver ?: return
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,  // The contact's _ID, to construct a contact URI
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,  // The contact's display name
            ContactsContract.Data.DATA1,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
        )
        // One row comes back per phone number, sorted by display name, so a contact with several
        // numbers appears several times.
        val c =
            cr.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            )
        val contactIdSet = mutableSetOf<String>()
        if (c != null) c.use {
        if (c.count > 0) {
            while (c.moveToNext()) {
                // CONTACT_ID is read both as text for de-duplication and as an int for the Contact
                // model.
                val id = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val hasPhone =
                    c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                // contactIdSet.add returns false for an id already seen, so only the first number
                // per contact is kept. Example: contact 7 with numbers A and B gives two rows; A
                // is added and B is skipped.
                if (hasPhone.toInt() > 0 && contactIdSet.add(id)) {
                    //Added it to avoid duplicate contacts
                    val contactId =
                        c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                    val name =
                        c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    // Phone.NUMBER is the same column as DATA1 in the projection.
                    val number =
                        c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    contactList?.add(
                        Contact(contactId, name, number)
                    )
                }
            }
        }
        }
    }


    /**
     * find country names from contact list, and count repeated country name so that we can show that
     * as number of contacts from same country
     */
    private fun setFavDestinations() {
        // Example: contact codes [IN, IN, US] give distinct {IN, US}, frequencies IN=2 and US=1,
        // rows (2, "IN", name, "2") and (1, "US", name, "1"), sorted so IN comes first.
        rateWithCountryList.clear()
        val destinations: MutableList<String> = ArrayList()

        if (contactList != null && contactList!!.isNotEmpty()) {
            for (contact in contactList!!) {
                // A number that getCountryCode throws on is skipped without stopping the loop.
                try {
                    val countryIso2Code = RatesAndPackagesRepo.getCountryCode(contact.number)
                    if (countryIso2Code != null) {
                        destinations.add(countryIso2Code)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        // HashSet drops repeats, leaving one entry per code in no fixed order.
        val listWithoutDuplicates: MutableList<String> = ArrayList(HashSet(destinations))
        for (i in listWithoutDuplicates.indices) {
            // A Locale built from only a region code, so displayCountry gives the country name in
            // the device's default language, for example "US" to "United States" in English.
            val loc = Locale("", listWithoutDuplicates[i])
            val result = Collections.frequency(destinations, listWithoutDuplicates[i])
            val imgFlag = listWithoutDuplicates[i]
            val countryName = loc.displayCountry
            // Overwritten on each pass, so it ends up holding the count of the last code
            // processed.
            numberOfCountries = result.toString()


                rateWithCountryList.add(RateWithCountry(result, imgFlag, countryName, result.toString()))
                // Sorts in descending count. Re-sorting after every add gives the same final order
                // as one sort at the end, and equal counts keep their HashSet order because the
                // sort is stable.
                rateWithCountryList.sortWith { rateWithCountry: RateWithCountry, t1: RateWithCountry ->
                    t1.count.compareTo(
                        rateWithCountry.count
                    )
                }

        }
        // Sent even when no contacts map to a country, in which case the countries array is empty.
        callRateApi(rateWithCountryList)

    }


    /**
     * call api to get rate of country according to prefix
     * @param list list of configured country with prefix
     */
    fun callRateApi(list: List<RateWithCountry>) {
        // The body has the form {"countries": ["IN", "US"]}, with imgFlag supplying each ISO-2
        // code.
        val jsonArray = JsonArray()
        for (i in list.indices) {
            jsonArray.add(list[i].imgFlag)
        }
        val requestBody = JsonObject()
        requestBody.add("countries", jsonArray)
        // The stored "AuthToken" is used, and the empty string is sent when none is saved.
        val accessToken = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "") ?: ""
        rateViewModel.getCountryRate(accessToken, requestBody, requireContext())


    }


    /**
     * observe rate view model to getting response and loging loader
     * @param rateWithCountryList list of countries with country prefix of configuration available in phonebook
     */
    private fun observeRateViewModel(rateWithCountryList: List<RateWithCountry>) {
        rateViewModel.observerOfLoader().observe(viewLifecycleOwner) { isLive ->
            if (isLive) {
                binding.progressBar1.visibility = View.VISIBLE
            } else {
                binding.progressBar1.visibility = View.GONE
            }
        }

        // Any error message hides the list and shows the generic error view; the message text
        // itself is not displayed.
        rateViewModel.getErrorMessage().observe(viewLifecycleOwner) { s ->
            binding.progressBar1.visibility = View.GONE
            binding.rvRate.visibility = View.GONE
            binding.tvErrorMessage.visibility = View.VISIBLE


        }
        // Each returned destination is compared with every row, so all rows whose code matches
        // cPrefix, case ignored, get its rate and destination appended. Example: a destination
        // with cPrefix "in" adds to the row whose imgFlag is "IN".
        rateViewModel.getResponseMessage().observe(viewLifecycleOwner) { response ->
            binding.progressBar1.visibility = View.VISIBLE


            // A missing body or missing counter keeps the earlier counterList.
            counterList = response.body()?.counter ?: counterList

            if (response.body()?.destinations != null) {
                for (i in response.body()!!.destinations!!.indices) {
                    for (j in rateWithCountryList.indices) {
                        val destinationCount = response.body()!!.destinations!![i]

                        if (rateWithCountryList[j].imgFlag.equals(
                                destinationCount.cPrefix, ignoreCase = true
                            )
                        ) {
                            if (destinationCount.rate != null) rateWithCountryList[j].rate.add(
                                destinationCount.rate!!
                            )


                            if (destinationCount.detination != null) rateWithCountryList[j].destination.add(
                                destinationCount.detination!!
                            )


                        }
                    }
                }
                binding.tvErrorMessage.visibility = View.GONE
                binding.progressBar1.visibility = View.GONE
                // A successful response with no rows shows the error view instead of an empty
                // list.
                if (rateWithCountryList.isEmpty()) {
                    binding.rvRate.visibility = View.GONE
                    binding.progressBar1.visibility = View.GONE
                    binding.tvErrorMessage.visibility = View.VISIBLE

                } else {
                    binding.rvRate.visibility = View.VISIBLE
                    binding.tvErrorMessage.visibility = View.GONE
                    rateAdapter.updateRateList(
                        rateWithCountryList,
                        counterList
                    )



                }

            } else {
                // When the body has no destinations, the request URL, HTTP message and code are
                // reported through the app's event tracking, and the list is left unchanged.
                val app = requireContext().applicationContext as App
                app.appEventTracking.sendErrorEvent(
                    response.raw().request.url.toString(),
                    response.message(),
                    response.code().toString()
                )

            }


        }
    }


    /**
     * show country dialog so that user can search and select country name
     */
    private fun showCountryDialog() {
        // A new picker is built each time the dialog opens, set to show country name codes rather
        // than dialing codes.
        codePicker = CountryCodePicker(requireActivity())
        codePicker!!.useFlagEmoji(true)
        codePicker!!.setAutoDetectedCountry(true)
        codePicker!!.setDetectCountryWithAreaCode(true)
        codePicker!!.setSearchAllowed(true)
        codePicker!!.setFlagSize(30)
        codePicker!!.setCcpDialogShowPhoneCode(false)
        codePicker!!.setCcpDialogShowNameCode(true)
        codePicker!!.setDialogCornerRaius(20f)
        codePicker!!.showCloseIcon(true)
        codePicker!!.setFitsSystemWindows(true)
        codePicker!!.launchCountrySelectionDialog()
        // The selected name code is uppercased, for example "in" to "IN", to match the ISO codes
        // that getCountryCode produces, and the search text is cleared right after it is set.
        codePicker!!.setOnCountryChangeListener {
            if (codePicker?.selectedCountryName != null) {
                val selectedCountry = codePicker?.selectedCountryName
                binding.searchView.etSearch.setText(selectedCountry)
                val selectedCountryCode = codePicker?.selectedCountryNameCode
                val selectedCountryCode2 = selectedCountryCode?.uppercase(Locale.getDefault()).toString()
                binding.searchView.etSearch.text?.clear()
                val jsonArray = JsonArray()
                jsonArray.add(selectedCountryCode2)
                val requestBody = JsonObject()
                requestBody.add("countries", jsonArray)
                filterSingleCountryWithSearch(selectedCountryCode2)
            }
        }

        // Cancel and dismiss both clear the search text, make the three search views clickable
        // again and keep the soft keyboard hidden.
        codePicker!!.setDialogEventsListener(object : CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogCancel(dialog: DialogInterface) {
                binding.searchView.etSearch.text?.clear()
                binding.searchView.searchLayout.isClickable = true
                binding.searchView.searchCardView.isClickable = true
                binding.searchView.etSearch.isClickable = true

                requireActivity().window
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }

            override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {
                binding.searchView.etSearch.text?.clear()
                binding.searchView.searchLayout.isClickable = true
                binding.searchView.searchCardView.isClickable = true
                binding.searchView.etSearch.isClickable = true

                requireActivity().window
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }

            override fun onCcpDialogOpen(dialog: Dialog) {

            }
        })
    }

    /**
     * filter single country with search
     * @param countryPrefix
     */
    private fun filterSingleCountryWithSearch(countryPrefix: String) {
        // Rebuilds the contact counts the same way as setFavDestinations but keeps a single row
        // for the requested code. Example: prefix "US" with contact codes [IN, US, US] gives the
        // row (0, "US", "United States", "2").
        rateWithCountryList.clear()
        val destinations: MutableList<String> = ArrayList()
        var check = false

        if (contactList != null && contactList!!.isNotEmpty()) {
            for (contact in contactList!!) {
                try {
                    val countryIso2Code = RatesAndPackagesRepo.getCountryCode(contact.number)
                    if (countryIso2Code != null) {
                        destinations.add(countryIso2Code)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        val listWithoutDuplicates: MutableList<String> = ArrayList(HashSet(destinations))

        val loc = Locale("", countryPrefix)
        for (i in listWithoutDuplicates.indices) {
            val result = Collections.frequency(destinations, listWithoutDuplicates[i])


            // The match is case-sensitive, so a prefix that differs only in case falls through to
            // the "0" row below.
            if (listWithoutDuplicates[i] == countryPrefix) {
                rateWithCountryList.clear()
                rateWithCountryList.add(RateWithCountry(0, countryPrefix, loc.displayCountry, result.toString()))
                callRateApi(rateWithCountryList)
                rateAdapter.notifyDataSetChanged()
                check = true

            }

        }


        // A country with no matching contacts still gets one row, with count text "0", and its own
        // rate request.
        if (!check) {
            rateWithCountryList.clear()
            rateWithCountryList.add(RateWithCountry(0, countryPrefix, loc.displayCountry, "0"))
            callRateApi(rateWithCountryList)
            rateAdapter.notifyDataSetChanged()

        }
    }


    /**
     * navigate into slab or unlimited bundle screens
     * @param countryPrefix
     */
    @SuppressLint("SuspiciousIndentation")
    private fun navigateIntoSlabOrUnlimited(
        countryPrefix: String

    ) {

        // Used only to carry the prefix into the navigation arguments.
        val destinationCounter = Bundeldetail()

        destinationCounter.cprefix = countryPrefix


        // Empty list shows the try-later message; no exact cprefix match shows the no-plan
        // message; a match with isPlanAvailable true opens the unlimited screen when
        // isUnlimitedBundle is true and the slab screen otherwise, and any other match does
        // nothing.
        if (list.isNotEmpty()) {
            try {

                // Checks for an entry whose cprefix equals the prefix exactly, the same test the
                // loop below uses.
                if (list.none { it.cprefix == countryPrefix }) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_plan_available),
                        LENGTH_SHORT
                    )
                        .show()
                } else {
                    for (i in list.indices) {
                        if (countryPrefix == list[i].cprefix) {
                            isBundleAvailable = true

                            if (list[i].isPlanAvailable == true) {
                                if (list[i].isUnlimitedBundle == true) {
                                    navController?.let {

                                        val action =
                                            NewRateFMDirections.actionNewRateFMToUnlimitedBundleFM()
                                                .setCountryPrefix(destinationCounter.cprefix)
                                        it.navigate(
                                            action
                                        )
                                    }


                                } else {
                                    navController?.let {
                                        val action =
                                            NewRateFMDirections.actionNewRateFMToBundleSlaveFM()
                                                .setCountryPrefix(destinationCounter.cprefix)
                                        it.navigate(
                                            action
                                        )

                                    }


                                }
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_went_wrong),
                    LENGTH_SHORT
                )
                    .show()
            }


        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_try_later),
                LENGTH_SHORT
            )
                .show()
        }

    }

    /**
     * interface to handle click on see more click custom view
     * @param position
     * @param view
     */
    override fun viewMoreOnClick(position: Int, view: View?) {
        // position indexes the shared rows list, the same rows last passed to the adapter.
        val selectedCountry = rateWithCountryList[position]
        binding.searchView.etSearch.setText("")
        // A null imgFlag is passed as an empty string.
        navigateIntoSlabOrUnlimited(selectedCountry.imgFlag ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen rereads contacts and restores the full
        // contact-based list in place of a single-country filter.
        checkForContactPermission()
        setFavDestinations()
    }
}
