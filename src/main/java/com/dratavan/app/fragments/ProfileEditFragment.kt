/*
 * Lets the signed-in user edit their name, email and profile picture, filling the form from
 * MySharedPreferences and writing the server's answers back there. onCreateView inflates the
 * binding and runs initialization, which fills the fields and wires the buttons; onViewCreated
 * then sets navController, which the back arrow and a successful save use to pop back. Saving
 * validates and splits the name, then hands off to updateProfileInformation, which enqueues a
 * Retrofit call and branches on the JSON "code" in its callback. The picture dialog either starts
 * ImagePicker through launcher, whose OK result feeds the multipart upload in
 * updateProfilePicture, or removes the photo through RemoveImageViewModel, observed in
 * observeViewModel. Every network callback hides the progress dialog and returns early once the
 * fragment is no longer added.
 */
package com.dratavan.app.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.github.drjacky.imagepicker.ImagePicker
import com.google.gson.JsonElement
import com.dratavan.app.R
import com.dratavan.app.databinding.DialogChangeProfileImageBinding
import com.dratavan.app.databinding.FragmentEditProfileBinding
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.glideLoader
import com.dratavan.app.viewmodels.RemoveImageViewModel
import com.squareup.picasso.Picasso

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state beyond the view binding, helpers and the auth key; user data lives in
 * MySharedPreferences and is re-read at each use.
 */
class ProfileEditFragment : Fragment() {
    /**
     * Null until onViewCreated; every navigation goes through ?. so a click before then does
     * nothing.
     */
    private var navController: NavController? = null
    /**
     * Assigned in onCreateView before initialization reads it; callbacks touch it only after their
     * isAdded check.
     */
    private lateinit var binding: FragmentEditProfileBinding

    private lateinit var usageFunction: UsageFunction
    private lateinit var viewModelRemoveImage: RemoveImageViewModel
    /**
     * Read once in onCreateView, after initialization has run; used only by the upload and removal
     * paths, which start from clicks and so run later.
     */
    var authKey: String = ""
    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires; both picker options in the dialog launch through this one launcher.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
            if (result.resultCode == Activity.RESULT_OK) {
                val fileUri = result.data?.data

                // The URI's path string becomes a File directly; a missing result intent, URI or
                // path skips the upload without any message.
                fileUri?.path?.let {
                    updateProfilePicture(File(it))
                }
            } else if (result.resultCode == 64) {
                // Image picker reported an error
                Toast.makeText(requireContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)

        initialization()
        // Scoped to the activity, so its LiveData values outlive this fragment's view;
        // observeViewModel relies on this when it skips held values.
        viewModelRemoveImage = ViewModelProviders.of(requireActivity()).get(
            RemoveImageViewModel::class.java)

        authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "").toString()

        return binding.root
    }

    private fun initialization() {
        usageFunction = UsageFunction(requireContext())
        // Fills the form once per view creation; later edits to the stored values show only when
        // the view is built again.
        binding.customToolbar.title.text = resources.getString(R.string.edit_profile)
        binding.customToolbar.imgBackArrow.setOnClickListener{
            navController?.popBackStack()
        }

        val userFirstName: String? = MySharedPreferences.getStringValue(requireContext(), "UserFirstName", "")
        val userLastName: String? = MySharedPreferences.getStringValue(requireContext(), "UserLastName", "")
        // Joins the stored parts with one space, so a user with no last name gets "Ann "; the save
        // path trims this back to "Ann" before splitting.
        val name = "$userFirstName $userLastName"
        binding.etName.setText(name)

        val email: String? = MySharedPreferences.getStringValue(requireContext(), "UserEmail", "")
        binding.etEmail.setText(email)

        // Chooses the trailing icon from a stored flag, which is set to false after a save that
        // changes the email.
        if(MySharedPreferences.getBooleanValue(requireActivity(), "IsUserEmailVerified", false))
            binding.etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_is_email_verified_tick_bigger, 0)
        else
            binding.etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.drawable.ic_is_email_not_verified_bigger, 0)

        val profilePicture : String? = MySharedPreferences.getStringValue(requireContext(), "ProfilePicture", "")

        // A missing or empty stored URL shows the default drawable instead of loading anything.
        if (profilePicture == null || profilePicture.isEmpty()) {
            Glide.with(requireContext())
                .load(R.drawable.ic_circle_fav_no_dp).into(binding.imgDp)
        } else {
            Glide.with(requireContext())
                .load(profilePicture).fitCenter().into(binding.imgDp)
        }

        binding.btnSave.setOnClickListener {
            // The trim predicate drops every char up to and including space, so control chars at
            // either end go too.
            val email: String = binding.etEmail.text.toString().trim { it <= ' ' }

            // Name is checked before email, so a form with both blank only reports the name.
            if(binding.etName.text.toString().trim().isEmpty()) {
                Toast.makeText(requireContext(), R.string.name_is_not_valid, Toast.LENGTH_LONG).show()
            } else if (!isEmailValid(email)) {
                Toast.makeText(requireContext(), R.string.invalid_email, Toast.LENGTH_LONG).show()
            } else {
                val name = binding.etName.text.toString().trim()
                if (name.isNotEmpty()) {

                    try {

                        var firstName : String
                        var lastName : String

                        // Splits at the first space only. "Mary Ann Lee" gives first "Mary", last
                        // "Ann Lee"; "Ann  Lee" gives last " Lee", keeping the second space.
                        if (name.contains(" ")) {
                            firstName = name.split(" ").toTypedArray()[0]
                            lastName = name.substring(firstName.length + 1)
                        } else {
                            firstName = name
                            lastName = ""
                        }

                        // Limit of First Name & Last Name
                        val maxLength = 15
                        // Each part is checked on its own: a 15-char first name passes, a 16-char
                        // one shows the too-long toast and sends nothing.
                        if(firstName.length > maxLength || lastName.length > maxLength) {

                            Toast.makeText(requireContext(), R.string.name_is_too_lengthy, Toast.LENGTH_LONG).show()

                        } else {

                            // Shown here and hidden in the callbacks of updateProfileInformation.
                            usageFunction.showCustomProgressDialog(resources.getString(R.string.please_wait),
                                resources.getString(R.string.updating_profile_message))

                            val currency = ""

                            // ?: "" keeps a missing stored value from reaching the request as
                            // null.
                            val authToken : String = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "") ?: ""
                            val msisdn: String = MySharedPreferences.getStringValue(requireContext(), "MSISDN", "") ?: ""

                            updateProfileInformation(firstName, lastName, authToken, email, currency, msisdn)
                        }

                    } catch (e: Exception) {
                        Toast.makeText(requireActivity(), R.string.error_occurred, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(requireContext(), R.string.name_required, Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.imgChangeDp.setOnClickListener {
            showChangeImageDialog()
        }
    }

    /**
     * Builds a new dialog on every tap; each option dismisses it before acting, so nothing stays
     * open behind the picker.
     */
    private fun showChangeImageDialog() {
        val myDialog: Dialog
        var bindingDialog: DialogChangeProfileImageBinding

        // Window size is set to fill the screen in both directions.
        myDialog = Dialog(requireActivity(), R.style.Dialog)
        myDialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)

        bindingDialog = DialogChangeProfileImageBinding.inflate(LayoutInflater.from(requireActivity()))
        myDialog.setContentView(bindingDialog.root)

        //Select Camera
        bindingDialog.tvSelectCamera.setOnClickListener {
            myDialog.dismiss()

            // Crop and size limits are applied by the picker, so the file reaching
            // updateProfilePicture is already square and at most 512 px per side.
            launcher.launch(
                ImagePicker.with(requireActivity())
                    .cameraOnly()  //User can only capture image using Camera
                    .cropSquare()
                    //Image resolution will be less than 512 x 512
                    .maxResultSize(512, 512, true)
                    .createIntent()
            )
        }

        //Select Gallery
        bindingDialog.tvSelectGallery.setOnClickListener {
            myDialog.dismiss()

            launcher.launch(
                ImagePicker.with(requireActivity())
                    .galleryOnly()
                    .cropSquare()
                    //Image resolution will be less than 512 x 512
                    .maxResultSize(512, 512, true)
                    .createIntent()
            )
        }

        //Remove Photo
        bindingDialog.tvRemovePhoto.setOnClickListener {

            myDialog.dismiss()

            // Re-read at click time, so a picture uploaded earlier in this visit counts as
            // present.
            val profilePicture : String? = MySharedPreferences.getStringValue(requireContext(), "ProfilePicture", "")

            if (profilePicture == null || profilePicture.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.profile_picture_is_not_available), Toast.LENGTH_SHORT).show()
            } else {
                observeViewModel(authKey)
            }
        }

        myDialog.show()
    }

    private fun isLetters(string: String): Boolean {
        val noWhiteSpace = string.replace(" ", "")
        return noWhiteSpace.all { it in 'A'..'Z' || it in 'a'..'z' }
    }
    /**
     * The !! throws on null; the only caller passes a trimmed String, so Android's EMAIL_ADDRESS
     * pattern always gets text.
     */
    private fun isEmailValid(email: CharSequence?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email!!).matches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set once the view exists; until then the back arrow and the success path skip navigation
        // through ?..
        navController = Navigation.findNavController(view)
    }

    // Update User Profile information Function
    private fun updateProfileInformation(
        firstName: String,
        lastName: String,
        authToken: String,
        email: String,
        currency: String,
        phoneNumber: String
    ) {

        // Reorders the arguments into the order profileUpdate takes and adds the "Bearer " prefix;
        // if the client or api is null, nothing is enqueued.
        val call = RetrofitClient.getInstance()?.api?.profileUpdate(phoneNumber, firstName, lastName, "Bearer $authToken", email, currency)

        call?.enqueue(object : Callback<JsonElement?> {
            override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
                // Hidden before the isAdded check so the dialog closes even when the fragment has
                // gone.
                usageFunction.hideCustomProgressDialog()
                // requireContext, requireActivity and binding below throw once the fragment is
                // detached, so the body runs only while it is added.
                if (!isAdded) return
                // Non-successful responses other than 401 leave the screen as it was, apart from
                // the hidden dialog.
                if (response.isSuccessful) {

                    try {

                        // The Gson body's toString gives JSON text that org.json parses again; a
                        // missing "code" throws and ends in the check_internet alert.
                        val myResponse = JSONObject(response.body().toString())
                        val responseCode = myResponse.getInt("code")

                        // 2000 is the success branch; any code without its own branch is shown as
                        // the bare number in the alert.
                        when (responseCode) {

                            2000 -> {

                                // Both objects are fetched before any write, so if either is
                                // missing nothing is stored.
                                val user = myResponse.getJSONObject("User")
                                val sipCredentials = myResponse.getJSONObject("SipCredential")

                                // Each SIP field is stored as soon as it is read; a missing later
                                // key throws after the earlier ones are already saved.
                                val sipID: Int = sipCredentials.getInt("id")
                                MySharedPreferences.setStringValue(requireContext(), "UserId", sipID.toString())
                                val loginID: String = sipCredentials.getString("login_id")
                                MySharedPreferences.setStringValue(requireContext(), "UserLoginId", loginID)
                                val userPassword: String = sipCredentials.getString("password")
                                MySharedPreferences.setStringValue(requireContext(), "UserPassword", userPassword)
                                val serverAddress: String = sipCredentials.getString("server_address")
                                MySharedPreferences.setStringValue(requireContext(), "ServerAddress", serverAddress)
                                val serverPort: String = sipCredentials.getString("server_port")
                                MySharedPreferences.setStringValue(requireContext(), "ServerPort", serverPort)
                                val transport: String = sipCredentials.getString("transport")
                                MySharedPreferences.setStringValue(requireContext(), "Transport", transport)
                                val createdAt: String = sipCredentials.getString("created_at")
                                MySharedPreferences.setStringValue(requireContext(), "CreatedAt", createdAt)
                                val updatedAt: String = sipCredentials.getString("updated_at")
                                MySharedPreferences.setStringValue(requireContext(), "UpdatedAt", updatedAt)

                                val name: String = user.getString("name")
                                val firstName: String = user.getString("first_name")
                                val lastName: String = user.getString("last_name")
                                val email: String = user.getString("email")
                                val fcmTokenUpdated: String = user.getString("device_token")
                                val voipToken: String = user.getString("voip_token")

                                // Reads the stored values before they are overwritten below, so
                                // the comparison is old against typed. Unchanged name with a new
                                // email logs only the "email" event; the UI text is compared
                                // untrimmed, so "Ann Lee " counts as a name change.
                                val fullName = MySharedPreferences.getStringValue(requireContext(), "UserFirstName", "") + " " + MySharedPreferences.getStringValue(requireContext(), "UserLastName", "")
                                val uiName = binding.etName.text.toString()
                                val uiEmail = binding.etEmail.text.toString()
                                val savedEmail = MySharedPreferences.getStringValue(requireContext(), "UserEmail", "")
                                if(!(fullName == uiName) && !(uiEmail == savedEmail)) {
                                    Log.d("Response_Event","Both")
                                    (requireActivity().applicationContext as App).appEventTracking.userEditProfileEvent("Profile_Updated","email")
                                    (requireActivity().applicationContext as App).appEventTracking.userEditProfileEvent("Profile_Updated","name")
                                } else if (!(fullName == uiName)) {
                                    (requireActivity().applicationContext as App).appEventTracking.userEditProfileEvent("Profile_Updated","name")
                                    Log.d("Response_Event","Name")
                                } else if (!(uiEmail == savedEmail)) {
                                    Log.d("Response_Event","Email")
                                    (requireActivity().applicationContext as App).appEventTracking.userEditProfileEvent("Profile_Updated","email")
                                }


                                // Save user information in phone
                                MySharedPreferences.setStringValue(requireContext(), "Name", name)
                                // Stores the server's values, not the typed ones, so the next
                                // visit shows whatever the server kept.
                                MySharedPreferences.setStringValue(requireContext(), "UserEmail", email)
                                MySharedPreferences.setStringValue(requireContext(), "UserFirstName", firstName)
                                MySharedPreferences.setStringValue(requireContext(), "UserLastName", lastName)
                                MySharedPreferences.setStringValue(requireContext(), "DeviceTokenUpdated", fcmTokenUpdated)
                                MySharedPreferences.setStringValue(requireContext(), "VoipToken", voipToken)

                                // This flag is reset after a successful update that changes the
                                // email. The next time this screen opens, the email then shows
                                // the not-verified icon.
                                if (email != savedEmail)
                                    MySharedPreferences.setBooleanValue(requireContext(), "IsUserEmailVerified", false)

                                Toast.makeText(requireContext(), R.string.profile_updated, Toast.LENGTH_SHORT).show()

                                // Leaves the screen only on success; every error branch keeps the
                                // form so the user can correct it.
                                navController?.popBackStack()
                            }

                            // Email is not correct
                            4000 -> {

                                // The 4000, 4001 and 4002 branches differ only in the message
                                // string.
                                usageFunction.showAlertDialogWithOneButton(resources.getString(R.string.failed),
                                    requireActivity().resources.getString(R.string.email_is_not_correct),
                                    R.drawable.ic_warning_in_confirmation, resources.getString(R.string.okay))
                            }

                            // Email Already Exist
                            4001 -> {

                                usageFunction.showAlertDialogWithOneButton(resources.getString(R.string.failed),
                                    requireActivity().resources.getString(R.string.email_already_exist),
                                    R.drawable.ic_warning_in_confirmation, resources.getString(R.string.okay))
                            }

                            // Email cannot change more than once a day
                            4002 -> {

                                usageFunction.showAlertDialogWithOneButton(resources.getString(R.string.failed),
                                    requireActivity().resources.getString(R.string.email_can_only_be_updated_once_a_day),
                                    R.drawable.ic_warning_in_confirmation, resources.getString(R.string.okay))
                            }

                            else -> {

                                usageFunction.showAlertDialogWithOneButton(resources.getString(R.string.failed),
                                    responseCode.toString(),
                                    R.drawable.ic_warning_in_confirmation, resources.getString(R.string.okay))
                            }
                        }

                    } catch (e: Exception) {

                        // Any exception in the parsing or storage above ends here, including a
                        // missing key in the success branch.
                        usageFunction.showAlertDialogWithOneButton(resources.getString(R.string.failed),
                            requireActivity().resources.getString(R.string.check_internet),
                            R.drawable.ic_warning_in_confirmation, resources.getString(R.string.okay))
                    }
                } else if (response.code() == 401) {
                    (requireContext().applicationContext as App).responseCodeMutableLiveData?.value = 401
                }
            }

            // When detached it only hides the dialog; when attached, an "Unauthorized" message
            // also reports 401 to the app, and the check_internet toast is shown either way.
            override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                if (!isAdded) {
                    usageFunction.hideCustomProgressDialog()
                    return
                }
                if(t.message == "Unauthorized") {
                    (requireContext().applicationContext as App).responseCodeMutableLiveData?.value = 401
                }
                usageFunction.hideCustomProgressDialog()
                Toast.makeText(requireContext(), R.string.check_internet, Toast.LENGTH_SHORT).show()
            }
        })
    }
    /**
     * Sends the picked file as the multipart field "profile_picture" under its own file name,
     * authorised with the key read in onCreateView.
     */
    private fun updateProfilePicture(file: File) {

        usageFunction.showCustomProgressDialog(resources.getString(R.string.please_wait),
            resources.getString(R.string.updating_profile_picture))

        val requestBody = file.asRequestBody("multipart/form-data".toMediaType())

        val part =  MultipartBody.Part.createFormData("profile_picture", file.name, requestBody)

        val call = RetrofitClient.getInstance()?.api?.uploadProfilePic( "Bearer $authKey", part)

        call?.enqueue(object : Callback<JsonElement?> {

            override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {

                // Hidden first, as in updateProfileInformation, so a detached fragment still
                // clears the dialog.
                usageFunction.hideCustomProgressDialog()
                if (!isAdded) return

                if (response.isSuccessful) {

                    try {

                        val myResponse = JSONObject(response.body().toString())
                        // Only code 2000 changes anything; any other code just ends with the
                        // dialog hidden.
                        val apiResponseCode : Int = myResponse.getInt("code")

                        if(apiResponseCode == 2000) {
                            val data = myResponse.getJSONObject("data")

                            // Server image path is appended to the API URL up to "/api/": a
                            // property value "X/api/v1" with image "/p.jpg" gives "X/p.jpg".
                            val picture : String = (System.getProperty("dratavan.api.url")?.substringBefore("/api/") ?: "https://api.appservice.example") + data.getString("image")

                            // Stored so initialization and the remove option see the new picture.
                            MySharedPreferences.setStringValue(requireContext(), "ProfilePicture", picture)

                            (requireActivity().applicationContext as App).appEventTracking.viewContentEvent("Picture_Updated")

                            Toast.makeText(requireContext(), R.string.successfully_updated, Toast.LENGTH_SHORT).show()

                            // Loads the new URL straight into the avatar, so the change shows
                            // without rebuilding the view.
                            val creator = Picasso.get().load(picture).centerCrop().fit()
                            creator.into(binding.imgDp)
                        }

                    } catch (e: JSONException) {
                        // Only JSONException is caught here; other exceptions from this block are
                        // not handled.
                        e.printStackTrace()
                        Toast.makeText(requireContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show()
                    }
                } else if (response.code() == 401) {
                    usageFunction.hideCustomProgressDialog()
                    (requireContext().applicationContext as App).responseCodeMutableLiveData?.value = 401
                }  else {
                    usageFunction.hideCustomProgressDialog()
                    Toast.makeText(requireContext(), R.string.error_occurred, Toast.LENGTH_SHORT).show()
                }
            }

            // Hides the dialog before the isAdded check so it never stays up when the fragment has
            // gone.
            override fun onFailure(call: Call<JsonElement?>, throwable: Throwable) {
                usageFunction.hideCustomProgressDialog()
                if (!isAdded) return
                Toast.makeText(requireContext(), R.string.failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Each call replaces the observers added by the previous call. An earlier removal's response,
     * still held by the ViewModel, is skipped when the new observers attach.
     */
    private fun observeViewModel(authKey: String) {

        // Captured before anything else because the activity-scoped LiveData hands its latest
        // value to each new observer; === then skips exactly that stored object.
        val heldError = viewModelRemoveImage.errorMessage.value
        val heldResponse = viewModelRemoveImage.responseMessage.value
        var attached = false
        // Clearing the old observers first keeps repeated removals from stacking several toasts
        // and image loads per response.
        viewModelRemoveImage.errorMessage.removeObservers(viewLifecycleOwner)
        viewModelRemoveImage.loading.removeObservers(viewLifecycleOwner)
        viewModelRemoveImage.responseMessage.removeObservers(viewLifecycleOwner)

        // Started before the observers attach; values the ViewModel sets later still reach them
        // through LiveData.
        viewModelRemoveImage.deleteImage(authKey, requireContext())

        viewModelRemoveImage.errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
            if (!attached && errorMessage === heldError) return@Observer

            Toast.makeText(requireContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
        })

        // No held-value skip here, so a stale loading flag sets the progress bar at once when this
        // observer attaches.
        viewModelRemoveImage.loading.observe(viewLifecycleOwner, Observer { isLoading ->

            if(isLoading)
                binding.progressBar.visibility = View.VISIBLE
            else
                binding.progressBar.visibility = View.GONE
        })

        viewModelRemoveImage.responseMessage.observe(viewLifecycleOwner, Observer { message ->
            if (!attached && message === heldResponse) return@Observer

            // Clearing the stored URL makes the dialog's remove option report that no picture is
            // set next time.
            MySharedPreferences.setStringValue(requireContext(), "ProfilePicture", "")

            Glide.with(requireContext())
                .load(R.drawable.ic_circle_fav_no_dp).placeholder(glideLoader(requireContext())).fitCenter().into(binding.imgDp)
        })
        // The initial delivery happens during the observe calls while the view is started, so only
        // that delivery can be skipped; after this every value is handled, even one that is the
        // same object.
        attached = true
    }
}
