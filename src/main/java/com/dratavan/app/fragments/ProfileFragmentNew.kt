/*
 * Builds the signed-in user's profile screen: name, number, email, picture, balance, referral
 * bonus, a horizontal top-up price row, a menu grid and an auto top-up switch. onCreateView calls
 * initialize, which paints first from values stored in MySharedPreferences and then attaches
 * observers to view models, the repository and App LiveData, so later results repaint the same
 * views. getProfileInfo fetches the profile over Retrofit, writes its fields back to those
 * preference keys, pushes the currency symbol to MainActivity and then reruns getTopUpValues. A
 * picture change runs from the image dialog through the picker launcher into a multipart upload; a
 * removal runs through RemoveImageViewModel. The field priceList, filled by the price observer, is
 * shared by the price row, the switch handler and the auto top-up dialog.
 */
package com.dratavan.app.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.example.NotificationData
import com.github.drjacky.imagepicker.ImagePicker
import com.google.gson.JsonElement
import com.dratavan.app.R
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.adapters.DialogAutoTopPricesAdapter
import com.dratavan.app.adapters.ProfileMenuNewAdapter
import com.dratavan.app.adapters.TopUpPricesAdapter
import com.dratavan.app.databinding.DialogAutoTopUpEnablityBinding
import com.dratavan.app.databinding.DialogChangeProfileImageBinding
import com.dratavan.app.databinding.DialogLogoutConfirmationBinding
import com.dratavan.app.databinding.DialogNsContactUsBinding
import com.dratavan.app.databinding.FragmentNsProfileLatestBinding
import com.dratavan.app.models.Price
import com.dratavan.app.models.Profile
import com.dratavan.app.models.ProfileMenuNew
import com.dratavan.app.repositories.ProfileRepository
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.glideLoader
import com.dratavan.app.viewmodels.InAppNotificationViewModel
import com.dratavan.app.viewmodels.PriceViewModel
import com.dratavan.app.viewmodels.RemoveImageViewModel
import com.dratavan.app.viewmodels.TAG
import com.squareup.picasso.Picasso
import java.io.File
import java.text.DecimalFormat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

// Images are served by the API server, so they follow its dratavan.api.url setting.
private val imageHost = System.getProperty("dratavan.api.url")?.substringBefore("/api/") ?: "https://api.callservice.example"

/**
 * Implements three adapter callbacks: onMyOwnClick gets taps on the menu grid, onTopUpClick gets
 * taps on the horizontal price row, and onDialogTopUpClick gets taps inside the auto top-up
 * dialog's grid.
 */
class ProfileFragmentNew : Fragment(), ProfileMenuNewAdapter.OnMyOwnClickListener,
    TopUpPricesAdapter.OnTopUpClick, DialogAutoTopPricesAdapter.OnDialogTopUpClick {

    /**
     * Assigned in onCreateView before initialize runs; every view update in this class, including
     * those from network callbacks and observers, goes through it.
     */
    internal lateinit var binding: FragmentNsProfileLatestBinding
    private lateinit var profileRepository: ProfileRepository
    private lateinit var navController: NavController
    private lateinit var viewModelRemoveImage: RemoveImageViewModel
    private lateinit var viewModel: PriceViewModel
    /**
     * Read from the "AuthToken" preference in initialize; it is sent as a bearer token in the
     * Retrofit calls and passed to the repository and view model calls.
     */
    private var authKey = ""
    /**
     * Replaced by each emission of getProfileItemsNew; onMyOwnClick indexes it with the adapter
     * position, so it must match the list given to the grid adapter.
     */
    private var menuList: List<ProfileMenuNew>? = null
    private lateinit var usageFunction: UsageFunction
    /**
     * Set only in initialize, and only when an email is stored; getProfileInfo combines it with
     * the stored "Name" to decide whether to skip the network fetch.
     */
    private var isEmailVerified = false
    /**
     * Formatted bonus text written by getReferredBonuses and passed as the bonusAmount navigation
     * argument; it stays empty until a reward response with code 2000 arrives.
     */
    private var bonus = ""
    private var isContactUsClicked = false
    /**
     * Latest list from PriceViewModel; the switch handler opens the auto top-up dialog only when
     * it is non-empty, and onTopUpClick indexes it by row position.
     */
    private var priceList: List<Price> = ArrayList()
    /**
     * Created anew each time showAutoTopUpDialog runs; onDialogTopUpClick uses it to redraw the
     * selection, and it is only non-null after a dialog has been shown.
     */
    private var dialogAutoTopUpAdapter: DialogAutoTopPricesAdapter? = null
    private lateinit var inAppNotificationViewModel: InAppNotificationViewModel
    /**
     * Replaced by each notification emission and used only to find unread entries for the bell
     * icon.
     */
    private var mNotificationList: MutableList<NotificationData> = mutableListOf()
    private var adapter: TopUpPricesAdapter? = null

    /**
     * Receives the image picker result; only a success code and the picker's error code are
     * handled, so a cancel or any other code does nothing.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = result.data?.data
                if (fileUri != null) {
                    // The Uri's path component is used as a file path as-is, and a null Uri or a
                    // null path skips the upload without any message.
                    val profilePicUri = fileUri.path
                    if (profilePicUri != null) {
                        updateProfilePicture(File(profilePicUri))
                    }
                }
            }
            // Image picker error result
            64 -> {
                Toast.makeText(
                    requireContext(),
                    R.string.error_occurred,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shows a long toast when the notification permission is declined; a granted result needs no
     * action.
     */
    private val requestNotificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) {
            Toast.makeText(
                requireActivity(),
                R.string.please_enable_push_notification_permission,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * usageFunction is created before initialize because initialize formats the phone number with
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNsProfileLatestBinding.inflate(inflater, container, false)
        usageFunction = UsageFunction(requireContext())
        initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken here because the view must be attached to its navigation host; the click handlers
        // set up in initialize read navController only when tapped, after this has run.
        navController = Navigation.findNavController(view)
        usageFunction.checkIfUserIsLoggedOut(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches the referral bonus again and observes the LiveData that
        // getReferralRewards returns, with the view lifecycle as owner.
        isContactUsClicked = false
        getReferredBonuses()
    }

    @SuppressLint("SetTextI18n")
    private fun initialize() {
        // The !! relies on the helper returning the empty default, not null, when "AuthToken" is
        // absent.
        authKey =
            MySharedPreferences.getStringValue(
                requireContext(),
                "AuthToken",
                ""
            )!!

        // The bell shows the unfilled icon until the first notification list arrives.
        binding.imgNoti.isVisible = true
        Glide.with(requireContext())
            .load(R.drawable.noti_unfilled)
            .fitCenter()
            .into(binding.imgNoti)
        mNotificationList = mutableListOf()
        inAppNotificationViewModel = InAppNotificationViewModel(requireActivity().application)
        // The filled bell appears when at least one entry has status exactly "unread": a list of
        // three with one unread shows it filled, while an empty list falls back to unfilled. The
        // cast expects the emitted list to be mutable at runtime.
        inAppNotificationViewModel.inAppNotification?.observe(viewLifecycleOwner) { notifications ->
            mNotificationList = notifications as MutableList<NotificationData>
            val unreadNotifications = mNotificationList.filter { it.status == "unread" }
            if (unreadNotifications.isNotEmpty()) {
                binding.imgNoti.isVisible = true
                Glide.with(requireContext())
                    .load(R.drawable.noti_filled)
                    .fitCenter()
                    .into(binding.imgNoti)
            } else {
                binding.imgNoti.isVisible = true
                Glide.with(requireContext())
                    .load(R.drawable.noti_unfilled)
                    .fitCenter()
                    .into(binding.imgNoti)
            }
        }

        // The same progress bar is used by getProfileInfo, so either source can hide the bar the
        // other one showed.
        inAppNotificationViewModel.loading?.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBarProfileInfo.isVisible = true
            } else {
                binding.imgNoti.isVisible = true
                binding.progressBarProfileInfo.isVisible = false
            }
        }

        profileRepository = ProfileRepository(requireContext())
        menuList = ArrayList()
        // Scoped to the activity, so its LiveData outlive this view and may still hold a value
        // from an earlier removal; observeViewModel accounts for that.
        viewModelRemoveImage = ViewModelProviders.of(requireActivity())[RemoveImageViewModel::class.java]

        binding.dpRl.setOnClickListener {
            showChangeImageDialog()
        }

        // Set user phone number
        val phoneNumber = MySharedPreferences.getStringValue(
            requireContext(),
            "MSISDN",
            ""
        )
        // The stored number has no leading plus sign, so one is added before formatting; an empty
        // stored value passes just "+".
        binding.tvNumber.text =
            usageFunction.changeNumberIntoInternationalFormat("+$phoneNumber")

        // Set user name
        val uFirstName = MySharedPreferences.getStringValue(
            requireContext(),
            "UserFirstName",
            ""
        )
        val uLastName = MySharedPreferences.getStringValue(
            requireContext(),
            "UserLastName",
            ""
        )

        // The placeholder appears only when both names are empty; with only a first name stored,
        // the text is that name followed by a space.
        if (uFirstName!!.isEmpty() && uLastName!!.isEmpty()) {
            binding.tvName.text = resources.getString(R.string.your_name)
        } else {
            binding.tvName.text = "$uFirstName $uLastName"
        }

        // The bonus passed is whatever getReferredBonuses last set, so a tap before any reward
        // response sends an empty string.
        binding.btnInviteFriends.setOnClickListener {
            (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                "Earn_Bonus"
            )
            val directions =
                ProfileFragmentNewDirections.actionProfileFragmentToBonusFragment().setBonusAmount(bonus)
            navController.navigate(directions)
        }

        //Set user email
        val uEmail = MySharedPreferences.getStringValue(
            requireContext(),
            "UserEmail",
            ""
        )
        // The verification icon is set only when an email is stored; with no stored email
        // isEmailVerified stays false, which makes getProfileInfo always fetch.
        if (uEmail!!.isEmpty()) {
            binding.tvEmailAddress.text =
                resources.getString(R.string.your_email)
        } else {
            binding.tvEmailAddress.text = uEmail
            isEmailVerified =
                MySharedPreferences.getBooleanValue(
                    requireActivity(),
                    "IsUserEmailVerified",
                    false
                )
            if (isEmailVerified) {
                binding.tvEmailAddress.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_is_email_verified_tick,
                    0
                )
            } else {
                binding.tvEmailAddress.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_email_not_verified,
                    0
                )
            }
        }

        // Set user profile picture
        val profilePictureUrl = MySharedPreferences.getStringValue(
            requireContext(), "ProfilePicture", ""
        )

        // The stored URL is absolute because both the upload and the profile fetch prefix
        // imageHost before saving it.
        if (!profilePictureUrl.isNullOrEmpty()) {
            Glide.with(requireContext())
                .load(profilePictureUrl)
                .fitCenter()
                .into(binding.imgDp)
        } else {
            Glide.with(requireContext())
                .load(R.drawable.ic_circle_fav_no_dp)
                .into(binding.imgDp)
        }

        binding.imgEditProfile.setOnClickListener {
            (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                "Update_Profile"
            )
            val directions =
                ProfileFragmentNewDirections.actionProfileFragmentToProfileEditFragment()
            navController.navigate(directions)
        }

        binding.imgNoti.setOnClickListener {
            navController.navigate(R.id.action_profileFragmentNew_to_notificationViewFragment)
        }

        // Runs before getProfileInfo, which calls it again after the currency is stored; that
        // repeat is why getTopUpValues removes its earlier observers first.
        getTopUpValues()
        // Reading balance registers the balance observer as a side effect. The try only catches
        // exceptions thrown while these calls run, not ones thrown later inside the network
        // callbacks or the observer.
        try {
            getProfileInfo()
            balance
        } catch (_: Exception) {
        }

        // Each menu emission builds a new adapter and a three-column grid, so onMyOwnClick always
        // indexes the list shown.
        profileRepository.getProfileItemsNew().observe(viewLifecycleOwner) { profileMenuList ->
            menuList = profileMenuList
            binding.rvMenu.adapter = ProfileMenuNewAdapter(requireContext(), profileMenuList, this)
            binding.rvMenu.layoutManager = GridLayoutManager(requireContext(), 3)
        }

        (requireActivity().application as App).getIsAutoTopUpEnabled().observe(viewLifecycleOwner) { isEnabled ->
            binding.switchAutoTopUp.isChecked = isEnabled
            // The switch and label mirror the App LiveData, and each branch also saves the
            // "AutoTopUp" key. That key is separate from "IsAutoTopUpEnabled", which the server
            // response and the dialog write. Only the disabled branch reports its status to event
            // tracking here; the enabled status is reported from getProfileInfo.
            if (isEnabled) {
                binding.tvAutoTopUp.text = resources.getString(R.string.auto_top_up_enabled)
                binding.tvAutoTopUp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorGreen
                    )
                )
                MySharedPreferences.setBooleanValue(
                    requireActivity(), "AutoTopUp",
                    true
                )
            } else {
                binding.tvAutoTopUp.text = resources.getString(R.string.auto_top_up_disabled)
                binding.tvAutoTopUp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorLightGray
                    )
                )
                MySharedPreferences.setBooleanValue(
                    requireActivity(), "AutoTopUp",
                    false
                )
                (requireActivity().applicationContext as App).appEventTracking.saveAutoTopUpStatusInCustomerIO(
                    false
                )
            }
        }

        // During onCreateView the view lifecycle is not yet started, so the LiveData observer
        // above has not delivered yet; this reads the "AutoTopUp" value saved on an earlier run.
        // The cast throws if the host activity is not MainActivity.
        if (!MySharedPreferences.getBooleanValue(
                requireContext(),
                "AutoTopUp",
                false
            )
        ) {
            val activity = activity as MainActivity
            activity.binding.llAutoTopUpEnable.isVisible = true
        }

        // A click listener, unlike a checked-change listener, does not fire when the observer sets
        // isChecked in code. Turning on opens the dialog only when prices are loaded. Turning off
        // updates the App LiveData first, so the observer repaints the label and writes
        // "AutoTopUp"; it then sends the request and clears "IsAutoTopUpEnabled" without waiting
        // for a result.
        binding.switchAutoTopUp.setOnClickListener {
            if (binding.switchAutoTopUp.isChecked) {
                if (priceList.isNotEmpty()) {
                    showAutoTopUpDialog()
                }
            } else {
                (requireActivity().applicationContext as App).appEventTracking.sendEventWithObject(
                    "Auto_Top_Up",
                    "Action", "disable"
                )
                (requireActivity().application as App).autoTopUpEnableMutableLiveData.value = false
                profileRepository.changeAutoTopUpStatus(
                    authKey, "disable", ""
                )
                MySharedPreferences.setBooleanValue(
                    requireContext(),
                    "IsAutoTopUpEnabled",
                    false
                )
            }
        }

        // The resend goes through the event-tracking call with the stored email; the pending
        // banner is hidden right away without waiting for any result.
        binding.tvResendLink.setOnClickListener {
            (requireActivity().applicationContext as App).appEventTracking.resendEmailVerificationLinkEvent(
                MySharedPreferences.getStringValue(
                    requireContext(),
                    "UserEmail",
                    ""
                )!!
            )
            Toast.makeText(
                requireContext(),
                R.string.email_verification_has_been_sent,
                Toast.LENGTH_LONG
            ).show()
            binding.llEmailVerificationPendingStatus.visibility = View.GONE
        }

        // The spin lasts a fixed second no matter when the refreshed balance arrives through the
        // App balance LiveData.
        binding.refreshBalanceLayout.setOnClickListener {
            showRefreshBalanceLoader()
            (requireActivity().applicationContext as App).startPortSip()
        }

        binding.editProfileLayout.setOnClickListener {
            val directions =
                ProfileFragmentNewDirections.actionProfileFragmentToProfileEditFragment()
            navController.navigate(directions)
        }

        binding.llGetRewards.setOnClickListener {
            (requireActivity().applicationContext as App).appEventTracking.viewContentEvent("Get_Rewards")
            val directions = ProfileFragmentNewDirections.actionProfileFragmentNewToRewardsFragment()
            navController.navigate(directions)
        }
    }

    /**
     * Offers camera, gallery or removal. Both picker options crop to a square and limit the result
     * to 512 by 512 before the launcher uploads it. Each option dismisses the dialog before
     * acting.
     */
    private fun showChangeImageDialog() {
        val imageDialog = Dialog(requireActivity(), R.style.Dialog)
        imageDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        val imageDialogBinding = DialogChangeProfileImageBinding.inflate(LayoutInflater.from(requireActivity()))
        imageDialog.setContentView(imageDialogBinding.root)

        imageDialogBinding.tvSelectCamera.setOnClickListener {
            imageDialog.dismiss()
            launcher.launch(
                ImagePicker.with(requireActivity()).cameraOnly().cropSquare()
                    .maxResultSize(512, 512, true).createIntent()
            )
        }

        imageDialogBinding.tvSelectGallery.setOnClickListener {
            imageDialog.dismiss()
            launcher.launch(
                ImagePicker.with(requireActivity()).galleryOnly().cropSquare()
                    .maxResultSize(512, 512, true).createIntent()
            )
        }

        imageDialogBinding.tvRemovePhoto.setOnClickListener {
            imageDialog.dismiss()
            val profileUrl = MySharedPreferences.getStringValue(
                requireContext(),
                "ProfilePicture", ""
            )
            // Removal is requested only when a picture URL is stored; otherwise only a toast is
            // shown.
            if (!profileUrl.isNullOrEmpty()) {
                observeViewModel(authKey)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.profile_picture_is_not_available),
                    Toast.LENGTH_SHORT).show()
            }
        }
        imageDialog.show()
    }

    /**
     * Pins the contact dialog to the bottom of the screen by changing its window gravity. The !!
     * expects the dialog to have a window after setContentView. Each option dismisses the dialog
     * before handing off to usageFunction.
     */
    private fun showContactUsDialog() {
        val confirmationDialog = Dialog(requireActivity(), R.style.DialogFullWidth)
        val alertDialogBinding = DialogNsContactUsBinding.inflate(LayoutInflater.from(requireActivity()))
        confirmationDialog.setContentView(alertDialogBinding.root)
        val window = confirmationDialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        alertDialogBinding.llWhatsapp.setOnClickListener {
            confirmationDialog.dismiss()
            usageFunction.contactUsThroughWhatsapp()
        }
        alertDialogBinding.llCall.setOnClickListener {
            confirmationDialog.dismiss()
            usageFunction.gotoDialPad()
        }
        alertDialogBinding.llEmail.setOnClickListener {
            confirmationDialog.dismiss()
            usageFunction.composeEmail("")
        }
        confirmationDialog.show()
    }

    /**
     * The pivot values of 0.5 relative to the view put the rotation center in the middle of the
     * icon; one full turn of 0 to 360 degrees runs once over 1000 ms, since repeatCount is 0.
     */
    private fun showRefreshBalanceLoader() {
        // Perform rotation animation
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = 0
        binding.refreshBalanceIcon.startAnimation(rotateAnimation)
    }

    /**
     * Uses the activity-scoped PriceViewModel. On the first call the LiveData may still be null,
     * which is why the removals use safe calls. The !! on the observes below relies on init having
     * created both.
     */
    @SuppressLint("SetTextI18n")
    private fun getTopUpValues() {
        viewModel = ViewModelProvider(requireActivity())[PriceViewModel::class.java]
        // init swaps both LiveData, so this view's observers leave the old ones first.
        viewModel.priceList?.removeObservers(viewLifecycleOwner)
        viewModel.isLoading?.removeObservers(viewLifecycleOwner)
        viewModel.init(requireContext())

        viewModel.priceList!!.observe(viewLifecycleOwner) {
            priceList = it
            // Each emission rebuilds the adapter and layout manager for the horizontal row.
            adapter = TopUpPricesAdapter(requireContext(), it, this)
            binding.rvTopUpPrice.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvTopUpPrice.setHasFixedSize(true)
            binding.rvTopUpPrice.adapter = adapter

            // Clears selection flags that the auto top-up dialog may have set on these same Price
            // objects; the adapter just created holds the same list instance.
            for (i in 0 until it.size) {
                it[i].isSelected = false
            }
        }

        val itemOffsetDecoration =
            ItemOffsetDecoration3()

        // The decoration count check keeps repeated calls, such as the one from getProfileInfo,
        // from stacking offsets.
        if (binding.rvTopUpPrice.itemDecorationCount == 0) {
            binding.rvTopUpPrice.addItemDecoration(itemOffsetDecoration)
        }

        // progressBar2 is also driven by the picture upload and removal, so these sources can
        // override each other's state.
        viewModel.isLoading!!.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar2.isVisible = true
            } else {
                binding.progressBar2.isVisible = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getReferredBonuses() {
        profileRepository.getReferralRewards(authKey)
            .observe(viewLifecycleOwner) { referralRewards ->
                val activity = activity
                if (activity is MainActivity) {
                    val ccy = activity.currencySymbol?.value
                    if (ccy != null) {
                        if (referralRewards.code == 2000) {
                            if (referralRewards.remaning != null && referralRewards.remaning == 0) {
                                bonus = "${ccy}0.00"
                                binding.tvBonus.text =
                                    "$ccy${DecimalFormat("#,##0.00").format(referralRewards.remaning)}" // Displays Currency
                            } else {
                                bonus =
                                    ccy + DecimalFormat("##.##").format(referralRewards.remaning?.toDouble() ?: 0.0)
                                binding.tvBonus.text = bonus // Displays Currency
                            }
                        }
                    }
                }
            }
    }

    /**
     * Sends the file as a multipart part named "profile_picture" with the bearer token. The
     * isAdded checks drop the result once the fragment is detached, before requireContext would
     * throw.
     */
    private fun updateProfilePicture(file: File) {
        val requestFile =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body =
            MultipartBody.Part.createFormData(
                "profile_picture",
                file.name,
                requestFile
            )

        binding.progressBar2.isVisible = true
        RetrofitClient.instance?.api?.uploadProfilePic("Bearer $authKey", body)
            ?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(
                    call: Call<JsonElement>,
                    response: Response<JsonElement>
                ) {
                    if (!isAdded) return
                    // The body counts only when its JSON "code" is 2000; a 401 sets the App
                    // response code LiveData to 401, and other codes or HTTP errors leave the
                    // progress bar as it is.
                    if (response.isSuccessful) {
                        try {
                            // The Gson element's toString gives JSON text, which org.json parses
                            // again; a missing "code", "data" or "image" throws JSONException into
                            // the catch below.
                            val jsonObject = JSONObject(response.body().toString())
                            val responseCode = jsonObject.getInt("code")
                            if (responseCode == 2000) {
                                (requireActivity().applicationContext as App).appEventTracking.userInformationAddedEvent(
                                    "Picture_Updated"
                                )
                                val dataJson = jsonObject.getJSONObject("data")
                                // The server's "image" value is appended right after imageHost
                                // with no separator, unlike getProfileInfo, which inserts a slash.
                                val profilePicUrl =
                                    imageHost + dataJson.getString("image")
                                Log.d("Response", "Profile URL :$profilePicUrl")
                                MySharedPreferences.setStringValue(
                                    requireContext(),
                                    "ProfilePicture",
                                    profilePicUrl
                                )
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.successfully_updated),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The new picture is shown with Picasso here and saved under the
                                // same key that initialize loads with Glide on later visits.
                                Picasso.get().load(profilePicUrl).centerCrop().fit().into(binding.imgDp)
                                binding.progressBar2.isVisible = false
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            binding.progressBar2.isVisible = false
                            Toast.makeText(requireContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show()
                        }
                    } else if (response.code() == 401) {
                        (requireContext().applicationContext as App).responseCodeMutableLiveData?.value = 401
                    }
                }

                // Any transport failure shows a toast and hides the bar, unless the fragment is
                // detached.
                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    if (!isAdded) return
                    Toast.makeText(requireContext(), R.string.failed, Toast.LENGTH_SHORT).show()
                    binding.progressBar2.isVisible = false
                }
            })
    }

    /**
     * The fetch is skipped only when the email is marked verified and "Name" is stored. Since
     * "Name" is written only when both names are non-null, an account missing either name is
     * fetched on every view creation.
     */
    private fun getProfileInfo() {
        // Check if profile data exists in SharedPreferences
        val profileData = MySharedPreferences.getStringValue(
            requireActivity().applicationContext,
            "Name", ""
        )

        Log.d("Response", "isEmailVerified = $isEmailVerified")
        // If profile data exists and email is verified, return early without making the API call
        if (isEmailVerified && profileData!!.isNotEmpty()) return

        // Show progress bar
        binding.progressBarProfileInfo.isVisible = true

        // Make the API call
        RetrofitClient.instance?.api?.getProfile("Bearer $authKey")
            ?.enqueue(object : Callback<Profile?> {
                override fun onResponse(
                    call: Call<Profile?>,
                    response: Response<Profile?>
                ) {
                    // A null body throws at the !! below and lands in the catch, which only hides
                    // the progress bar.
                    if (response.isSuccessful) {
                        try {
                            val profile = response.body()

                            // Insert profile information into the repository
                            profileRepository.insertProfile(profile!!)

                            if (profile != null) {
                                // Save profile information in the database
                                profile.sipCredential?.let { profileRepository.insertSipCredentials(it) }

                                profile.user?.let { profileRepository.insertUser(it) }

                                // Save user information in SharedPreferences
                                if (profile.user?.firstName != null) {
                                    // First and last names are stored separately whenever each is
                                    // non-null, so initialize can build the name on the next
                                    // visit.
                                    MySharedPreferences.setStringValue(
                                        requireActivity().applicationContext,
                                        "UserFirstName",
                                        profile.user?.firstName
                                    )
                                }
                                if (profile.user?.lastName != null) {
                                    MySharedPreferences.setStringValue(
                                        requireActivity().applicationContext,
                                        "UserLastName",
                                        profile.user?.lastName
                                    )
                                }
                                if (profile.user?.firstName != null) {
                                    if (profile.user?.lastName != null) {
                                        // "Name" and the on-screen name change only when both
                                        // parts are present.
                                        MySharedPreferences.setStringValue(
                                            requireActivity().applicationContext,
                                            "Name",
                                            "${profile.user?.firstName} ${profile.user?.lastName}"
                                        )
                                        binding.tvName.text =
                                            "${profile.user?.firstName} ${profile.user?.lastName}"
                                    }
                                }
                                if (profile.user?.email != null) {
                                    MySharedPreferences.setStringValue(
                                        requireActivity().applicationContext,
                                        "UserEmail",
                                        profile.user?.email
                                    )
                                    binding.tvEmailAddress.text = profile.user?.email
                                }

                                // Unlike the upload path, the URL here gets a slash between
                                // imageHost and the stored relative path.
                                if (!profile.user?.profilePicture.isNullOrEmpty()) {
                                    // Save user profile picture preference
                                    val profileUrl = "$imageHost/${profile.user?.profilePicture}"

                                    MySharedPreferences.setStringValue(
                                        requireActivity().applicationContext,
                                        "ProfilePicture", profileUrl
                                    )

                                    // Show user profile picture using glide
                                    Glide.with(requireActivity().applicationContext)
                                        .load(profileUrl)
                                        .placeholder(glideLoader(requireActivity().applicationContext))
                                        .fitCenter()
                                        .into(binding.imgDp)
                                }

                                // Handle auto top-up enabled status
                                val isAutoTopUp: Boolean = profile.isAutoTopUpEnabled ?: false
                                // Only a true value is pushed into the App LiveData; a false or
                                // missing value is saved to preferences but leaves the App
                                // LiveData unchanged. The currency saved next defaults to "USD"
                                // when the user has none.
                                if (isAutoTopUp) {
                                    (requireActivity().application as App).autoTopUpEnableMutableLiveData.value = true
                                    (requireActivity().applicationContext as App).appEventTracking.saveAutoTopUpStatusInCustomerIO(
                                        true
                                    )
                                }
                                MySharedPreferences.setBooleanValue(
                                    requireActivity().applicationContext,
                                    "IsAutoTopUpEnabled",
                                    isAutoTopUp
                                )

                                // Save user currency preference
                                MySharedPreferences.setStringValue(
                                    requireActivity().applicationContext,
                                    "Currency",
                                    profile.user?.currency ?: "USD"
                                )
                                Log.e(
                                    TAG,
                                    "onResponse: profile.user>>${profile.user?.currency}"
                                )

                                // The symbol is derived from the currency just saved and pushed
                                // into MainActivity's LiveData, which the balance observer and
                                // getReferredBonuses read as a current value when they next run.
                                // getTopUpValues runs again after the currency is stored.
                                val ccy = AppUtils.getCurrencySymbol(requireContext())

                                val activity = activity
                                if (activity is MainActivity) {
                                    activity.currencySymbol?.value = ccy
                                }

                                getTopUpValues()

                                // Handle email verification status
                                val isVerified = profile.isEmailVerified ?: true
                                // A missing verification flag counts as verified. The saved
                                // result, together with "Name", lets the next visit skip this
                                // fetch.
                                if (isVerified) {
                                    binding.llEmailVerificationPendingStatus.isVisible = false
                                    binding.tvEmailAddress.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, R.drawable.ic_is_email_verified_tick, 0
                                    )
                                } else {
                                    binding.llEmailVerificationPendingStatus.isVisible = true
                                    binding.tvEmailAddress.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, R.drawable.ic_email_not_verified, 0
                                    )
                                }

                                MySharedPreferences.setBooleanValue(
                                    requireActivity().applicationContext,
                                    "IsUserEmailVerified",
                                    isVerified
                                )

                                // Hide the progress bar
                                binding.progressBarProfileInfo.isVisible = false
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                            binding.progressBarProfileInfo.isVisible = false
                        }
                    } else if (response.code() == 401) {
                        (requireContext().applicationContext as App).responseCodeMutableLiveData?.value = 401
                    } else {
                        // Other HTTP errors only hide the bar; no message is shown.
                        binding.progressBarProfileInfo.isVisible = false
                    }
                }

                // A failed call only hides the progress bar, with no message.
                override fun onFailure(call: Call<Profile?>, t: Throwable) {
                    binding.progressBarProfileInfo.isVisible = false
                }
            })
    }

    /**
     * A Unit-typed property whose getter attaches an observer to the App balance LiveData; each
     * read adds one more observer for the view lifecycle.
     */
    val balance: Unit
        @SuppressLint("SetTextI18n")
        get() {
            try {
                (requireActivity().application as App).getUserLiveBalance.observe(viewLifecycleOwner) { balance ->
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "LastSavedUserBalance",
                        balance
                    )
                    // A null balance counts as "0". For "1234.5", tracking gets "1234.5" and the
                    // label shows the symbol then "1,234.50". A non-numeric string throws here
                    // inside the observer, outside the try, which covers only the observe call. A
                    // null symbol is printed by the template as the text null.
                    val currentBalance = (balance ?: "0").toDouble()

                    // Save balance property to CustomerIO
                    (requireActivity().applicationContext as App).appEventTracking.setBalanceProperty(
                        DecimalFormat("##.##").format(currentBalance)
                    )

                    // Display balance
                    val ccy = (activity as? MainActivity)?.currencySymbol?.value
                    binding.tvBalance.text = "$ccy${
                        DecimalFormat("#,##0.00").format(
                            currentBalance
                        )
                    }"
                }
            } catch (_: Exception) {
            }
        }

    /**
     * The held values are read before deleteImage, so a value that call sets is not mistaken for a
     * held one. observe replays a held value at once while the view is started, and the attached
     * flag limits the identity check to that replay. The loading observer has no such check.
     */
    private fun observeViewModel(authKey: String) {
        // Each call replaces the observers of the previous call on the shared view model, and a
        // response still held from an earlier removal is skipped. A new errorMessage value
        // shows the connectivity toast. A new responseMessage clears the stored URL and shows
        // the default picture.
        val heldError = viewModelRemoveImage.errorMessage.value
        val heldResponse = viewModelRemoveImage.responseMessage.value
        var attached = false
        viewModelRemoveImage.errorMessage.removeObservers(viewLifecycleOwner)
        viewModelRemoveImage.loading.removeObservers(viewLifecycleOwner)
        viewModelRemoveImage.responseMessage.removeObservers(viewLifecycleOwner)
        viewModelRemoveImage.deleteImage(authKey, requireContext())
        viewModelRemoveImage.errorMessage.observe(viewLifecycleOwner) {
            if (!attached && it === heldError) return@observe
            Toast.makeText(
                requireContext(),
                getString(R.string.check_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
        viewModelRemoveImage.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar2.isVisible = true
            } else {
                binding.progressBar2.isVisible = false
            }
        }
        viewModelRemoveImage.responseMessage.observe(viewLifecycleOwner) {
            if (!attached && it === heldResponse) return@observe
            MySharedPreferences.setStringValue(
                requireContext(),
                "ProfilePicture",
                ""
            )
            Glide.with(requireContext())
                .load(R.drawable.ic_circle_fav_no_dp)
                .placeholder(glideLoader(requireContext()))
                .fitCenter()
                .into(binding.imgDp)
        }
        attached = true
    }

    /**
     * Tapping Logout observes the repository result; any emission dismisses the dialog and runs
     * the logged-out check. The loading observer disables the button during the request and is
     * removed on dismiss, so it stops touching this dialog's views.
     */
    private fun showLogoutDialog() {
        val confirmationDialog = Dialog(requireContext(), R.style.Dialog)
        val dialogBinding = DialogLogoutConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        confirmationDialog.setContentView(dialogBinding.root)
        confirmationDialog.setCancelable(true)

        dialogBinding.btnLogout.setOnClickListener {
            val data = profileRepository.logoutUser(authKey)
            data.observe(viewLifecycleOwner) {
                confirmationDialog.dismiss()
                usageFunction.checkIfUserIsLoggedOut(requireActivity())
            }
        }

        val loading = profileRepository.isLoading
        val loadingObserver = Observer<Boolean> { isLoading ->
            dialogBinding.btnLogout.isEnabled = !isLoading
        }
        loading.observe(viewLifecycleOwner, loadingObserver)
        confirmationDialog.setOnDismissListener {
            loading.removeObserver(loadingObserver)
        }

        dialogBinding.btnCancel.setOnClickListener {
            confirmationDialog.dismiss()
        }
        confirmationDialog.show()
    }

    /**
     * In the six-span grid the first item takes two spans and the rest one each, so the first row
     * holds items 0 to 4 and later rows six items. The dialog cannot be cancelled by back or
     * outside taps, so only Cancel or a confirmed request closes it, and both reset the switch
     * through the dismiss listener.
     */
    @SuppressLint("SetTextI18n")
    private fun showAutoTopUpDialog() {
        val gridLayoutManager = GridLayoutManager(requireActivity(), 6)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 2 else 1
            }
        }

        val dialog = Dialog(requireContext(), R.style.Dialog)
        val bindingDialog = DialogAutoTopUpEnablityBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(bindingDialog.root)
        dialog.setCancelable(false)

        // The description ends with the MainActivity currency symbol and a period; the symbol
        // reads null when it is not yet set.
        bindingDialog.textDescription.text =
            "${requireActivity().getString(R.string.auto_top_up_adds_credit)}${(activity as? MainActivity)?.currencySymbol?.value}."

        // Cancel clears the selection so a later dialog starts with no amount.
        bindingDialog.btnCancel.setOnClickListener {
            identifierSelected = ""
            valueSelected = "0"
            dialog.dismiss()
        }

        dialogAutoTopUpAdapter = DialogAutoTopPricesAdapter(requireContext(), priceList, this)
        bindingDialog.rvAutoTopUpAmounts.layoutManager = gridLayoutManager
        bindingDialog.rvAutoTopUpAmounts.setHasFixedSize(true)
        bindingDialog.rvAutoTopUpAmounts.adapter = dialogAutoTopUpAdapter

        // Clears flags left by an earlier dialog; priceList is the list the price observer
        // received, so this also resets the objects the row adapter shows.
        for (i in 0 until priceList.size) {
            priceList[i].isSelected = false
        }

        // Each dialog has its own RecyclerView, so adding a decoration every time does not stack.
        val itemOffsetDecoration =
            ItemOffsetDecoration()
        bindingDialog.rvAutoTopUpAmounts.addItemDecoration(itemOffsetDecoration)

        bindingDialog.btnConfirm.setOnClickListener {
            try {
                // The first character of the selected price is dropped and the rest read as an
                // integer: "$25" gives 25 and enables with "25". The default "0" leaves an empty
                // string, which throws into the catch, and "$9.99" throws too; "$0" reaches the
                // invalid-amount toast.
                val amount = valueSelected.substring(1).toInt()

                if (amount > 0) {
                    if (valueSelected.isNotEmpty() && valueSelected.length > 1) {
                        val data = profileRepository.changeAutoTopUpStatus(
                            authKey, "enable", amount.toString()
                        )
                        // Any emission counts as success: the local flag and the App LiveData are
                        // set to true, then dismissal resets the switch from the flag.
                        data.observe(viewLifecycleOwner) {
                            MySharedPreferences.setBooleanValue(
                                requireContext(),
                                "IsAutoTopUpEnabled",
                                true
                            )
                            (requireActivity().application as App).autoTopUpEnableMutableLiveData.value = true
                            dialog.dismiss()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.please_select_amount_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.enter_valid_amount,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(),
                    R.string.please_select_amount_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The switch is reset from "IsAutoTopUpEnabled", so Cancel turns it back off unless auto
        // top-up was already enabled.
        dialog.setOnDismissListener {
            binding.switchAutoTopUp.isChecked = MySharedPreferences.getBooleanValue(
                requireContext(),
                "IsAutoTopUpEnabled",
                false
            )
        }

        // Confirm stays disabled while the repository's inner loading flag is true, which blocks a
        // second request during the first.
        val innerLoading = profileRepository.getInnerLoadingData()
        innerLoading.observe(viewLifecycleOwner) { isLoading ->
            bindingDialog.btnConfirm.isEnabled = !isLoading
        }

        dialog.show()
    }

    /**
     * Matches the tapped title against localized strings, ignoring case; the first match wins, an
     * unmatched title does nothing, and any exception, such as an index beyond menuList, is
     * swallowed.
     */
    override fun onMyOwnClick(position: Int) {
        try {
            val menuItem: ProfileMenuNew = menuList!![position]
            Timber.e(
                "onMyOwnClick>>title>" + menuItem.title + ">>>resources>" + resources.getString(R.string.contact_us)
            )
            when {
                menuItem.title.equals(resources.getString(R.string.check_rates), true) -> {
                    (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                        "Check_Rates"
                    )
                    val directions = ProfileFragmentNewDirections.actionProfileFragmentNewToNewRateFM()
                    navController.navigate(directions)
                }

                menuItem.title.equals(resources.getString(R.string.transaction_history), true) -> {
                    (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                        "Transaction_History"
                    )
                    val directions =
                        ProfileFragmentNewDirections.actionProfileFragmentToFragmentTransactionHistoryLatest()
                    navController.navigate(directions)
                }

                menuItem.title.equals(resources.getString(R.string.add_coupon), true) -> {
                    (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                        "Add_Coupon_Code"
                    )
                    val directions = ProfileFragmentNewDirections.actionProfileFragmentToCouponCodeFragment()
                    navController.navigate(directions)
                }

                menuItem.title.equals(resources.getString(R.string.calling_plans), true) -> {
                    (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                        "Calling_Plans"
                    )
                    val directions = ProfileFragmentNewDirections.actionProfileFragmentNewToPlansByCountryFM()
                    navController.navigate(directions)
                }

                menuItem.title.equals(resources.getString(R.string.contact_us_first_letter_capital), true) -> {
                    (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                        "Contact_Us"
                    )
                    showContactUsDialog()
                }

                menuItem.title.equals(resources.getString(R.string.settings), true) -> {
                    (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                        "Settings"
                    )
                    val directions = ProfileFragmentNewDirections.actionProfileFragmentToSettingsFragment()
                    navController.navigate(directions)
                }

                menuItem.title.equals(resources.getString(R.string.send_to_up), true) -> {
                    val directions =
                        ProfileFragmentNewDirections.actionProfileFragmentNewToSendTopUpContactFragment()
                    navController.navigate(directions)
                }

                menuItem.title.equals(resources.getString(R.string.sign_out), true) -> {
                    (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                        "Logout"
                    )
                    showLogoutDialog()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The event gets the trimmed price, while the bundle carries the price as stored; the
     * isFromAutoTopUp flag is always true from this row.
     */
    override fun onTopUpClick(position: Int) {
        (requireActivity().applicationContext as App).appEventTracking.paymentRequestEvent(
            priceList[position].identifier, priceList[position].price.trim().toString()
        )
        val args = Bundle()
        args.putString("product_id", priceList[position].identifier)
        args.putString("amount", priceList[position].price)
        args.putBoolean("isFromAutoTopUp", true)
        navController.navigate(R.id.sendTopUpPaymentFragment, args)
    }

    /**
     * Selection state for the auto top-up dialog; the "0" default makes Confirm fall into its
     * catch until an amount is tapped.
     */
    private var identifierSelected = ""
    internal var valueSelected: String = "0"

    /**
     * Reads the view model's current list, not the priceList field. All flags are cleared first,
     * so the toggle always sets the tapped item selected and a second tap keeps it selected. trim
     * with it <= ' ' strips spaces and control characters from both ends. The full redraw
     * un-highlights the previously selected cell.
     */
    override fun onDialogTopUpClick(position: Int) {
        for (num in 0 until viewModel.priceList!!.value!!.size) {
            viewModel.priceList!!.value!![num].isSelected = false
        }

        val price = viewModel.priceList!!.value!![position]

        identifierSelected = price.identifier.trim { it <= ' ' }
        valueSelected = price.price.trim { it <= ' ' }
        price.isSelected = !price.isSelected

        dialogAutoTopUpAdapter!!.notifyItemChanged(position)
        dialogAutoTopUpAdapter!!.notifyDataSetChanged()
    }

    /**
     * Offsets are in pixels, and super resets outRect to zero first, so an unmatched side stays 0.
     * With eight items, position 7 gets only a right offset of 60, position 6 only a left offset
     * of 60, and the rest 15, 25, 15, 25; a single item gets only the right offset.
     */
    class ItemOffsetDecoration(
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            when {
                (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) -> {
                    outRect.right = 60
                }

                (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 2) -> {
                    outRect.left = 60
                }

                else -> {
                    outRect.set(15, 25, 15, 25)
                }
            }
        }
    }

    /**
     * Applies 5 pixels left, right and bottom with no top offset to every item in the horizontal
     * price row.
     */
    class ItemOffsetDecoration3() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            outRect.set(
                5, 0, 5, 5
            )
        }
    }
}
