/*
 * Shows the device's contacts in an indexed, searchable list, asks for READ_CONTACTS before
 * loading them, and starts an in-app call to a number the user picks. initialize, called from
 * onCreateView, chooses between the permission layout and the list.
 * updateContactRecyclerViewAdapter then observes the activity-scoped ContactViewModel, rebuilds
 * the adapter on each emission and registers the ContentObserver made in onViewCreated. Tapping a
 * row either toggles its favourite state or loads that contact's numbers into a second panel.
 * Tapping a number goes through microphone, call and Bluetooth permission checks, then connection
 * and internet checks, before MainActivity.gotoCalling. isPermissionGranted is set by onStop and
 * the settings button and read by onResume, which rebuilds the list once access has been granted.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.ContactAdapterClicked
import com.dratavan.app.adapters.ContactAdapterNew
import com.dratavan.app.adapters.FavContactAdapterNew
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.DialogPermissionBinding
import com.dratavan.app.databinding.FragmentContactBinding
import com.dratavan.app.models.Contact
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.glideLoader
import com.dratavan.app.utils.Utils
import com.dratavan.app.utils.gotoCalling
import com.dratavan.app.viewmodels.ContactDetailsViewModel
import com.dratavan.app.viewmodels.ContactViewModel

import io.github.douglasjunior.androidSimpleTooltip.OverlayView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import kotlinx.coroutines.launch

import timber.log.Timber

class ContactFragment : Fragment(), ContactAdapterNew.OnMyOwnClickListener,
    ContactAdapterClicked.OnMyContactClicked {

    /**
     * Full-screen permission dialog. showPermissionDialog replaces it each time it runs, and the
     * permission results and the call flow dismiss whichever instance is current.
     */
    private lateinit var dialogContact: Dialog
    /**
     * Created in onViewCreated, registered for contact changes inside
     * updateContactRecyclerViewAdapter and unregistered in onDestroyView.
     */
    var contentObserver: ContentObserver? = null
    /**
     * Contact whose numbers are shown in rvContactNumberList; clickedContactFunction takes the
     * caller id, name and image for the call from it.
     */
    private var clickObject: Contact? = null
    /**
     * Numbers of clickObject, indexed by the position that onMyContactClicked receives.
     */
    private var dialogContacts: List<DialogContacts>? = null
    private lateinit var navController: NavController
    lateinit var binding: FragmentContactBinding
    private var authKey: String = ""
    lateinit var contactViewModel: ContactViewModel
    private lateinit var contactDetailsViewModel: ContactDetailsViewModel
    private var usageFunction: UsageFunction? = null
    /**
     * When true, the next onResume rebuilds the list if READ_CONTACTS is now granted. It is
     * cleared only in that granted case, so later resumes keep checking until access is given.
     */
    private var isPermissionGranted: Boolean = false
    /**
     * Null until contactList first emits, then replaced on every emission; performFilteration and
     * onStop only filter once it exists.
     */
    var contactAdapter: ContactAdapterNew? = null
    private var favContactAdapter: FavContactAdapterNew? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentContactBinding.inflate(inflater, container, false)
        binding.searchLl.etSearch.hint = resources.getString(R.string.search_contacts)
        // Runs before onViewCreated sets navController; the handlers that use navController only
        // read it when clicked.
        initialize()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // The Handler is bound to the looper of the thread running onViewCreated, the main thread,
        // so onChange can touch views.
        val handler = Handler()
        // Reloads the contact list whenever the device contacts change
        contentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                // activity is null once the fragment is detached, so a late change notification
                // does nothing then.
                activity?.let {
                    contactViewModel.refreshList(it.application)
                    if (!binding.searchLl.etSearch.text.isNullOrEmpty())
                        performFilteration(binding.searchLl.etSearch.editableText)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Shows the auto top-up banner on the host activity unless the "AutoTopUp" preference
            // is true; the cast requires the host to be MainActivity.
            if (!MySharedPreferences.getBooleanValue(requireContext(), "AutoTopUp", false)) {
                (activity as MainActivity).binding.llAutoTopUpEnable.visibility = View.VISIBLE
            }
            Timber.tag("Response").d("onResume Try Body Called")
            // Covers the return from system settings: the flag was set before leaving, and the
            // list is built here only if access was actually granted there.
            if (isPermissionGranted) {
                Timber.tag("Response").d("onResume isPermissionGranted Called")
                if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    updateContactRecyclerViewAdapter()
                    isPermissionGranted = false
                }
            } else
                Timber.tag("Response").d("onResume else condition Called")
        } catch (e: Exception) {
        }
    }

    private fun initialize() {
        authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "")!!
        usageFunction = UsageFunction(requireActivity())
        // Created up front, as the dial pad does, because the call flow dismisses it even when no
        // permission dialog was shown.
        dialogContact = Dialog(requireActivity())
        // This view model is scoped to the fragment, while contactViewModel below is scoped to the
        // activity.
        contactDetailsViewModel =
            ViewModelProvider(this)[ContactDetailsViewModel::class.java]

        // Tapping the list area hides the number panel (binding.ll) that onMyOwnClick opens.
        binding.relativeLayoutContactList.setOnClickListener {
            binding.ll.visibility = View.GONE
        }

        val isUserLoggedIn = MySharedPreferences.getBooleanValue(requireContext(),
            "IsUserLoggedIn",false)

        // With access already granted, the list is shown straight away and Bluetooth access is
        // requested next.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            binding.linearLayout.visibility = View.GONE
            binding.relativeLayoutContactList.visibility = View.VISIBLE
            updateContactRecyclerViewAdapter()
                handleBluetooth()

        }else{
            // Without access, the prompt is offered only to a logged-in user whose
            // "showWelcomeOffer" preference is false; otherwise the permission layout stays as
            // inflated.
            if (!MySharedPreferences.getBooleanValue(requireContext(),"showWelcomeOffer",false)
                && isUserLoggedIn) {
                checkForContactPermission()
            }
        }
        manageSearchBar()

        binding.btnAccessPermission.setOnClickListener {
            // Makes onResume rebuild the list after the user returns from the settings screen.
            isPermissionGranted = true
            openPermissionInSettings()
        }

        binding.layoutOpenDialPad.setOnClickListener {
            (requireActivity().applicationContext as App).appEventTracking.viewContentEvent("Enter_Number_Manually")
            val action = ContactFragmentDirections.actionContactFragmentToDialPadFragment()
            navController.navigate(action)
        }

        // ACTION_INSERT with the raw-contact MIME type opens the system contact editor; a saved
        // contact reaches the list through contentObserver.
        binding.layoutAddNewContact.setOnClickListener {
            val intent = Intent(Intent.ACTION_INSERT).apply {
                type = ContactsContract.RawContacts.CONTENT_TYPE
            }
            startActivity(intent)
        }
    }

    /**
     * Has three outcomes: load the list if granted, show the in-layout settings button if a
     * rationale is due, or otherwise show the custom permission dialog once.
     */
    private fun checkForContactPermission(){
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            updateContactRecyclerViewAdapter()
                handleBluetooth()

        }else{
            // A rationale is due after an earlier denial, so the user is sent to settings through
            // btnAccessPermission instead of another system prompt.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                binding.linearLayout.visibility = View.VISIBLE
                binding.relativeLayoutContactList.visibility = View.GONE
            } else {
                // The "ContactPermissionDenied" key is set when the user closes or denies the
                // custom dialog, which stops it from showing again. Passing READ_CONTACTS makes
                // Allow launch the contacts permission request; position 0 is ignored on that
                // path.
                if (!MySharedPreferences.getBooleanValue(requireActivity(),"ContactPermissionDenied",false)){
                    val heading = requireActivity().getString(R.string.let_stay_connection)
                    val image = ContextCompat.getDrawable(requireContext(),R.drawable.ic_contact_permission)
                    val subText = requireActivity().getString(R.string.connect_with_friends)
                    showPermissionDialog(heading,image,subText,"", Manifest.permission.READ_CONTACTS,0,
                        "ContactPermissionDenied")
                }

            }
        }
    }

    private fun openPermissionInSettings(){
        (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents("Lets_Access_Contacts")
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Wires the search field: typing filters, the clear button empties the text, and the back
     * arrow appears on focus and empties the text and closes the search when tapped.
     */
    private fun manageSearchBar() {
        binding.searchLl.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Fires for programmatic setText calls too. onPause, startCallIntent and the favourite
            // handlers rely on this to reset or re-apply the filter.
            override fun afterTextChanged(s: Editable) {
                //text Watcher is used for Listening the changes in EditText Field
                performFilteration(s)

                if (s.toString().isNotEmpty())
                    binding.searchLl.clearSearchTextID.visibility = View.VISIBLE
                else
                    binding.searchLl.clearSearchTextID.visibility = View.GONE
            }
        })

        // Hiding the arrow here pairs with the focus listener below, which only shows it when the
        // field gains focus.
        binding.searchLl.imgBackArrow.setOnClickListener {
            binding.searchLl.etSearch.setText("")
            binding.searchLl.imgBackArrow.visibility = View.GONE
            Utils.hideKeyboard(requireContext())
            binding.searchLl.etSearch.clearFocus()
        }

        binding.searchLl.clearSearchTextID.setOnClickListener {
            binding.searchLl.etSearch.setText("")
        }

        binding.searchLl.etSearch.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.searchLl.imgBackArrow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Filters with the passed text; the contactAdapter check skips filtering until the first list
     * emission has created an adapter.
     */
    private fun performFilteration(s: Editable) {
        if (binding.searchLl.etSearch.text != null) {
            if (contactAdapter != null) {
                contactAdapter!!.filter.filter(s)
                favContactAdapter?.filter?.filter(s)
            }
        }
    }

    /**
     * Posted to the main looper, so the body runs after the current callback returns. When called
     * from onCreateView, onViewCreated has already created contentObserver and it can be
     * registered. Each call sets up a new observer of contactList.
     */
    private fun updateContactRecyclerViewAdapter() {
        val runnable: Runnable = kotlinx.coroutines.Runnable {
            try {
                // Index-bar styling sits in its own try, so a failure here, such as a missing font
                // asset, does not stop the observer setup below.
                binding.contactRv.layoutManager = GridLayoutManager(requireActivity(), 1)
                binding.contactRv.setHasFixedSize(true)
                binding.contactRv.setIndexTextSize(13)
                binding.contactRv.setIndexBarTextColor(R.color.index_bar_text_color)
                binding.contactRv.setIndexBarColor("#FFFFFF")
                binding.contactRv.setIndexbarMargin(10F)
                val type = Typeface.createFromAsset(requireActivity().assets, "fonts/font.ttf")
                binding.contactRv.setTypeface(type)
                binding.contactRv.setIndexbarWidth(80F)
                binding.contactRv.setIndexBarCornerRadius(10)
                binding.contactRv.setIndexBarHighLateTextVisibility(true)
                binding.contactRv.setPreviewPadding(2)
                binding.contactRv.setIndexBarTransparentValue((1).toFloat())
                // Scrolling the list hides the number panel, as tapping it does.
                binding.contactRv.setOnScrollChangeListener {_, _, _, _,_ ->
                    binding.ll.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
            // Activity-scoped, so the same instance and its contact list outlive this fragment's
            // view and are shared with other fragments of the activity.
            contactViewModel =
                ViewModelProvider(requireActivity())[ContactViewModel::class.java]
            try {
                viewLifecycleOwner.lifecycleScope.launch {
                    contactViewModel.contactList.observe(viewLifecycleOwner) {
                        // A non-empty list shows the list layout; an empty one shows linearLayout
                        // instead.
                        if (it!!.size > 0) {
                            binding.relativeLayoutContactList.visibility = View.VISIBLE
                            binding.linearLayout.visibility = View.GONE
                        } else {
                            binding.relativeLayoutContactList.visibility = View.GONE
                            binding.linearLayout.visibility = View.VISIBLE
                        }
                        // A new adapter is built for every emission, so any filter active on the
                        // previous one is lost until the search text is re-applied.
                        contactAdapter = ContactAdapterNew(
                            requireActivity().application, requireActivity(), it as MutableList<Contact>,
                            this@ContactFragment
                        )
                        // With no item animator, swapping in the new adapter does not run change
                        // animations.
                        binding.contactRv.itemAnimator = null
                        binding.contactRv.adapter = contactAdapter
                        Timber.tag("Response").d("Contacts have been updated.!")
                        contactAdapter?.notifyDataSetChanged()
                        // The first five contacts become the top contacts
                        val topContacts: ArrayList<Contact> = ArrayList()
                        val totalList: List<Contact> = it
                        if(totalList.size <= 5){
                            val size = totalList.size
                            for (i in 0 until size) {
                                topContacts.add(totalList[i])
                            }
                        }else{
                            for (i in 0 until 5) {
                                topContacts.add(totalList[i])
                            }
                        }

                        (requireActivity().application as App).setTopContactListFromContacts(topContacts)
                    }
                }
                // notifyForDescendants is true, so a change under any contact URI below
                // CONTENT_URI triggers onChange.
                contentObserver?.also {
                    context?.contentResolver?.registerContentObserver(
                        ContactsContract.Contacts.CONTENT_URI, true, it
                    )
                }
            } catch (e: java.lang.Exception) {
            }

        }
        // Handler bound explicitly to the main looper, so the posted work touches views on the UI
        // thread.
        Handler(Looper.getMainLooper()).post(runnable)
    }

    /**
     * Confirmation dialog whose confirm button flips obj's favourite state, using the removal path
     * when it is currently a favourite.
     */
    private fun showAlertDialog(title: String, message: String, obj: Contact) {
        val dialog = Dialog(requireActivity(), R.style.Dialog)
        val dialogView = DialogConfirmationBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.setContentView(dialogView.root)
        dialogView.imgLogo.setBackgroundResource(R.drawable.ic_baseline_person_remove_24)
        dialogView.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogView.btnConfirm.text = resources.getString(R.string.remove)
        dialogView.btnConfirm.setOnClickListener {
            if (obj.isFavorite) {
                obj.isFavorite = false
                contactViewModel.removeFromFav(obj)
                // Replaces the star prefix set when the contact was favourited with the first
                // character of the name, so the row goes back under its letter in the index.
                obj.contactPrefix = obj.name?.substring(0, 1)
                contactViewModel.refreshList(requireActivity().application)
                refreshAdapterWithAnimation()
                try {
                    // Re-apply the current search text so the list is filtered again
                    val text = binding.searchLl.etSearch.text.toString()
                    binding.searchLl.etSearch.setText(text)
                    binding.searchLl.etSearch.setSelection(binding.searchLl.etSearch.length())
                } catch (e: Exception) {
                }
            } else {
                obj.isFavorite = true
                contactViewModel.insertInFav(obj)
            }
            dialog.dismiss()
        }
        dialogView.heading.text = title
        dialogView.textDetails.text = message
        dialog.show()
    }

    /**
     * Slides the list up and notifies the adapter only when the animation ends, so the reordered
     * rows appear after the motion.
     */
    private fun refreshAdapterWithAnimation() {
        val animation: Animation =
            AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                contactAdapter?.notifyDataSetChanged()
            }
        })

        binding.contactRv.startAnimation(animation)
    }

    /**
     * position indexes contactList.value held in the view model. The heart icon toggles the
     * favourite state, and any other view opens that contact's number panel.
     */
    override fun onMyOwnClick(position: Int, view: View?) {
        try {
            val obj: Contact? = contactViewModel.contactList.value?.get(position)
            when (view?.id) {
                R.id.img_fav_true_or_not -> {
                    // Removing a favourite asks for confirmation first and returns early; adding
                    // one happens at once.
                    if (obj!!.isFavorite) {
                        showAlertDialog(
                            resources.getString(R.string.confirm),
                            resources.getString(R.string.are_you_sure_you_want_to_remove_from_fav),
                            obj
                        )
                        return
                    } else {
                        obj.isFavorite = true
                        // A star prefix groups favourites under their own index entry.
                        obj.contactPrefix = "\u2605"
                        contactViewModel.insertInFav(obj)
                        contactViewModel.refreshList(requireActivity().application)
                        refreshAdapterWithAnimation()
                    }
                    // Re-sending the same text through setText makes the watcher filter the
                    // refreshed list again; setSelection puts the cursor back at the end.
                    try {
                        // Re-apply the current search text so the list is filtered again
                        val text = binding.searchLl.etSearch.text.toString()
                        binding.searchLl.etSearch.setText(text)
                        binding.searchLl.etSearch.setSelection(binding.searchLl.etSearch.length())
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    // Opens the number panel and observes this contact's numbers; each emission
                    // rebuilds the panel's adapter.
                    usageFunction?.hideSoftKeyboard(requireActivity())
                    binding.ll.visibility = View.VISIBLE
                    contactViewModel.getUserAllContacts(
                        requireActivity().application,
                        obj!!.id
                    )
                        .observe(viewLifecycleOwner) {
                            showClickedContactDetailsList(it, obj)
                        }
                }
            }
        } catch (e: Exception) {
            // Any failure in the handler, for example obj being null, only shows this toast.
            Toast.makeText(requireActivity(), R.string.please_restart_application, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPause() {
        super.onPause()
        if (contactAdapter != null)
            // Clearing the text goes through the watcher and resets the filter, so the list is
            // unfiltered when the user comes back.
            binding.searchLl.etSearch.setText("")
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView while context is still reachable; the observer
        // is recreated on the next onViewCreated.
        contentObserver?.also {
            context?.contentResolver?.unregisterContentObserver(it)
        }
        super.onDestroyView()
    }

    /**
     * Stores the contact and its numbers for onMyContactClicked, then shows the numbers in a fresh
     * adapter.
     */
    private fun showClickedContactDetailsList(
        it: List<DialogContacts>,
        obj: Contact) {
        this.clickObject = obj
        this.dialogContacts = it
        binding.rvContactNumberList.layoutManager = GridLayoutManager(requireActivity(), 1)
        binding.rvContactNumberList.setHasFixedSize(true)
        val clickedAdapter = ContactAdapterClicked(
            requireActivity(),
            it,
            obj.name!!,
            obj.image,
            this
        )
        binding.rvContactNumberList.adapter = clickedAdapter
    }

    /**
     * Without microphone access, the custom dialog is shown on first use; once the user has
     * dismissed it, a toast is shown and app settings are opened instead. With access, the call
     * flow continues directly.
     */
    override fun onMyContactClicked(position: Int, view: View) {
        try {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED){

                if(!MySharedPreferences.getBooleanValue(requireActivity(), "MicrophonePermissionDenied",false)){
                    val heading = requireActivity().getString(R.string.make_calls_seamlessly)
                    val image = ContextCompat.getDrawable(requireContext(),R.drawable.ic_voice_permission)
                    val subText = requireActivity().getString(R.string.for_crystal_clear)
                    val extraText = requireActivity().getString(R.string.end_to_end_encryption)
                    // An empty permission string makes Allow call clickedContactFunction with this
                    // position instead of launching a single-permission request.
                    showPermissionDialog(heading,image,subText,extraText,"",position, "MicrophonePermissionDenied")
                }else {
                    Toast.makeText(requireContext(),R.string.enable_call_permission,Toast.LENGTH_LONG).show()
                    usageFunction?.openPermissionInSettings()
                }
            } else
                clickedContactFunction(position)

        }catch (e: Exception){

        }

    }

    private fun clickedContactFunction(position: Int){
        // dialogContacts is set by showClickedContactDetailsList, which must have run before any
        // number can be clicked.
        val selectedDialogContact = this.dialogContacts!![position]
        // Dexter requests CALL_PHONE and RECORD_AUDIO together, and the call starts only if both
        // are granted.
        Dexter.withContext(requireActivity())
            .withPermissions(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        if (clickObject != null) {
                            startCallIntent(
                                (clickObject?.id ?: 0).toString(),
                                clickObject?.name.toString(),
                                selectedDialogContact.contactNumber.toString(),
                                clickObject?.image
                            )
                            dialogContact.dismiss()
                        }
                    } else {
                        Toast.makeText(requireActivity(), R.string.call_permission_needed, Toast.LENGTH_SHORT)
                            .show()
                        dialogContact.dismiss()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continuing the request lets the system prompt appear even when a rationale
                    // is due; the custom dialog is closed first.
                    permissionToken.continuePermissionRequest()
                    dialogContact.dismiss()

                }
            }).check()
    }

    /**
     * Blocks the call when checkConnectionStatus returns true in first, showing its second value
     * as the reason. Otherwise, with internet available, it clears the search and navigates to the
     * calling screen.
     */
    private fun startCallIntent(
        id: String,
        name: String,
        number: String,
        image: String?
    ) {
        try {
            // If this check throws, for example because usageFunction is null, the empty catch
            // lets the call continue to the internet check.
            val connectionModel = usageFunction?.checkConnectionStatus()!!
            if (connectionModel.first) {
                usageFunction?.showAlertDialogWithOneButton(
                    requireContext().getString(R.string.call_failed),
                    connectionModel.second,
                    R.drawable.ic_warning_in_confirmation,
                    resources.getString(R.string.okay)
                )
                return
            }
        } catch (e: Exception) {
        }
        if (usageFunction!!.checkForInternet(requireContext())) {
            binding.searchLl.etSearch.setText("")
            val activity = activity as? MainActivity
            if (activity != null) {
                // Passing contactFragment as prevFragID lets the calling screen know where the
                // call started.
                activity.gotoCalling(
                    pName = name,
                    pCallerID = id.toInt(),
                    pContactNo = number,
                    pDpImg = image,
                    prevFragID = R.id.contactFragment
                )
            }
        } else
            Toast.makeText(
                requireContext(),
                getString(R.string.check_internet),
                0
            ).show()
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("Response").d("onStop called")
        // Set on every stop, so the next onResume re-checks READ_CONTACTS and rebuilds the list if
        // it is granted.
        isPermissionGranted = true
        if (contactAdapter != null) {
            // Clears any active filter on both adapters directly, without changing the search
            // text.
            contactAdapter!!.filter.filter("")
            favContactAdapter?.filter?.filter("")
        }
    }

    /**
     * Shows a tooltip below the given view using the tutorial_search_any_contact layout, with a
     * rectangular highlight around the anchor.
     */
    private fun tutorialSearch(view: View) {
        SimpleTooltip.Builder(context)
            .anchorView(view)
            .text("Text do Tooltip")
            .gravity(Gravity.BOTTOM)
            .animated(true)
            .overlayOffset(15f)
            .transparentOverlay(false)
            .contentView(R.layout.tutorial_search_any_contact)
            .arrowColor(Color.WHITE)
            .highlightShape(OverlayView.HIGHLIGHT_SHAPE_RECTANGULAR)
            .onDismissListener {
                // On dismissal, the tutorial flag is set to false and false is stored under
                // "isTrue".
                App().isTutorialValue().value = false
                MySharedPreferences.setBooleanValue(requireActivity(), "isTrue", false)
            }
            .onShowListener {
            }
            .build()
            .show()
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires. Both outcomes close the permission dialog; only a grant loads
     * the list and requests Bluetooth.
     */
    private val requestPermissionLauncherContact = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            updateContactRecyclerViewAdapter()
            handleBluetooth()

            dialogContact.dismiss()
        } else {
            dialogContact.dismiss()
        }

    }
    /**
     * The Allow button either requests permission through the contacts launcher or, when
     * permission is empty, continues the call for position. Closing or denying stores true under
     * sharedPrefFile, which stops the dialog from showing again. The contacts path passes
     * READ_CONTACTS and "ContactPermissionDenied"; the microphone path passes "" and
     * "MicrophonePermissionDenied".
     */
    private fun showPermissionDialog(
        heading: String,
        image: Drawable?,
        subText: String,
        extraText: String,
        permission: String,
        position: Int,
        sharedPrefFile: String
    ) {
        // Replacing the field means later dismiss calls in the permission results and the call
        // flow close this dialog.
        dialogContact = Dialog(
            requireActivity(),
            R.style.Theme_AppCompat_Light_NoActionBar_FullScreen
        )
        val dialogView = DialogPermissionBinding.inflate(LayoutInflater.from(requireActivity()))
        dialogContact.setContentView(dialogView.root)
        dialogView.imgClose.setOnClickListener {
            MySharedPreferences.setBooleanValue(requireActivity(),sharedPrefFile,true)
            dialogContact.dismiss()
        }
        dialogView.tvHeading.text = heading
        dialogView.tvSubHeading.text = subText
        Glide
            .with(requireContext())
            .load(image)
            .placeholder(glideLoader(requireContext()))
            .fitCenter()
            .into(dialogView.image)

        // The extra line appears only when text is given; the contacts path passes "" and keeps it
        // hidden.
        if (extraText.isNotEmpty()){
            dialogView.tvExtraText.text = extraText
            dialogView.tvExtraText.visibility = View.VISIBLE
        }

        dialogView.btnAllow.setOnClickListener {
            if (permission.isNotEmpty())
            requestPermissionLauncherContact.launch(permission)
            else
                clickedContactFunction(position)

        }
        dialogView.tvDeny.setOnClickListener {
            MySharedPreferences.setBooleanValue(requireActivity(),sharedPrefFile,true)
            dialogContact.dismiss()
        }
        dialogContact.show()
    }
    /**
     * Only a denial has an effect: a toast asking for Bluetooth access for smoother calls.
     */
    private val requestBluetoothPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()){
        isGranted->
        if(!isGranted){
            Toast.makeText(requireActivity(),R.string.for_smooth_call_experience_bluetooth_permission_is_required,Toast.LENGTH_LONG).show()
        }
    }
    private fun handleBluetooth(){
        // Android 12 (S) and later need BLUETOOTH_CONNECT; older versions check the legacy
        // BLUETOOTH permission instead. In both cases the request is made only when the permission
        // is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                requestBluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }

        } else if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            requestBluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH)
        }
    }
}
