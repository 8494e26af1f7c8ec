/*
 * Builds the settings screen: a menu list fed by SettingRepositories LiveData, a keypad-tone
 * switch backed by shared preferences, permission switches, and an app version line. Menu taps
 * arrive by position through onMyOwnClick and lead to navigation, the Play Store, account deletion
 * or logout. The permission switches never request anything; they open the app's system settings
 * page, and onResume re-reads the grant state so the switches match whatever the user changed
 * there. Both logout and a successful deletion end by posting 401 to the app-wide
 * responseCodeMutableLiveData, leaving whatever observes it to react. navController is set in
 * onViewCreated, after onCreateView has already run initialize.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.dratavan.app.R
import com.dratavan.app.adapters.ProfileMenuAdapter
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.DialogLogoutConfirmationBinding
import com.dratavan.app.databinding.FragmentSettingsBinding
import com.dratavan.app.models.ProfileMenu
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.repositories.CallRepo
import com.dratavan.app.repositories.ProfileRepository
import com.dratavan.app.repositories.SettingRepositories
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.showAlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnMyOwnClickListener so ProfileMenuAdapter can report taps as row positions, which
 * onMyOwnClick maps to actions.
 */
class SettingsFragment : Fragment(), ProfileMenuAdapter.OnMyOwnClickListener {
    /**
     * Stays null until onViewCreated; the back arrow and menu navigation use safe calls, so a tap
     * before then does nothing.
     */
    private var navController: NavController? = null
    private var listOfMenu: List<ProfileMenu>? = null
    private var adapter: ProfileMenuAdapter? = null
    /**
     * Keeps "1.0" when the package lookup in initialize throws NameNotFoundException.
     */
    private var versionName: String = "1.0"
    lateinit var binding: FragmentSettingsBinding
    private lateinit var repo: CallRepo
    private lateinit var profileRepository: ProfileRepository
    /**
     * Read once in initialize and used for logout, while deleteMyAccount reads the token from
     * preferences again on each call.
     */
    private lateinit var authKey: String
    lateinit var usageFunction: UsageFunction

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.customToolbar.title.text = resources.getString(R.string.settings)
        binding.customToolbar.imgBackArrow.setOnClickListener {
            navController?.popBackStack()
        }
        initialize()
        return binding.root
    }

    private fun initialize() {
        profileRepository = ProfileRepository(requireContext())
        usageFunction = UsageFunction(requireActivity())
        listOfMenu = ArrayList()
        repo = CallRepo.getInstance()!!
        val settingRepositories = SettingRepositories(requireContext())
        // The elvis fallback turns a null preference result into an empty string, so the lateinit
        // is always assigned here.
        authKey = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "") ?: ""
        val menu = settingRepositories.getSettingItems()
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; each
        // emission builds a new adapter and layout manager rather than updating the old one.
        menu.observe(viewLifecycleOwner) {
            listOfMenu = it
            adapter = listOfMenu?.let { it1 ->
                ProfileMenuAdapter(
                    requireContext(),
                    it1,
                    this
                )
            }
            binding.rvSettings.adapter = adapter
            binding.rvSettings.layoutManager = GridLayoutManager(requireContext(), 1)
            binding.rvSettings.setHasFixedSize(true)
        }
        // Defaults to true when no value has been stored yet, so keypad tones start enabled.
        binding.switchDialpadSound.isChecked =
            MySharedPreferences.getBooleanValue(requireContext(), "KeypadTone", true)

        // Runs before the check-change listener below is attached, and the permission switches use
        // click listeners, so setting isChecked here writes nothing back.
        checkPermissionGranted()

        binding.switchDialpadSound.setOnCheckedChangeListener { _, isChecked ->
            MySharedPreferences.setBooleanValue(requireContext(), "KeypadTone", isChecked)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions checkPermissionGranted hides this switch and its divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.switchNotification.visibility =
                View.VISIBLE
            binding.viewLineNotification.visibility = View.VISIBLE
            // A click listener rather than a check-change listener: the tap flips the switch
            // visually, but the real state is reloaded from the system in onResume.
            binding.switchNotification.setOnClickListener {
                openPermissionInSettings()
            }
        }
        binding.switchMicrophone.setOnClickListener {
            openPermissionInSettings()
        }
        binding.switchContact.setOnClickListener {
            openPermissionInSettings()
        }

        // Shown as the build number if getPackageInfo throws before versionCode is reassigned.
        var versionCode = 1
        try {
            versionName = requireContext().packageManager.getPackageInfo(
                requireContext().packageName,
                0
            ).versionName
            versionCode =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // For example, versionName "2.3" and versionCode 15 produce the version string, " : 2.3 -
        // ", the build string, a space and "15".
        binding.tvAppVersion.text = resources.getString(R.string.version) + " : " + versionName + " - " + resources.getString(
            R.string.build
        ) + " " + versionCode

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finding the NavController requires the view, so it is looked up here instead of in
        // onCreateView.
        navController = Navigation.findNavController(view)
    }

    /**
     * Positions follow the order of items from getSettingItems, so reordering that list changes
     * which action each row triggers; positions outside 0 to 4 are ignored.
     */
    override fun onMyOwnClick(position: Int) {
        when (position) {
            0 -> {
                // Call Setup
                navController?.navigate(SettingsFragmentDirections.actionSettingsFragmentToCallSetupFragment())
            }

            1 -> {
                // Rate Us
                gotoPlayStore(requireActivity())
            }

            2 -> {
                // Privacy Policy
                val action = SettingsFragmentDirections.actionSettingsFragmentToPrivacyPolicyFragment()
                navController?.navigate(action)
            }

            3 -> {
                // Delete my Account
                showConfirmationDialog()
            }

            4 -> {
                // Logout
                showLogoutDialog()
            }
        }
    }

    /**
     * Covers the return from the app details settings page opened by openPermissionInSettings.
     */
    override fun onResume() {
        super.onResume()
        checkPermissionGranted()
    }

    /**
     * Each tap on Logout calls logoutUser again and adds another observer; whenever a result
     * arrives, the dialog closes and 401 is posted.
     */
    private fun showLogoutDialog() {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        val dialogBinding = DialogLogoutConfirmationBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        dialogBinding.btnLogout.setOnClickListener {
            profileRepository.logoutUser(authKey).observe(viewLifecycleOwner) {
                dialog.dismiss()
                (requireActivity().applicationContext as App).responseCodeMutableLiveData?.value = 401
            }
        }

        (requireActivity().applicationContext as App).appEventTracking.viewContentEvent("Logout")

        // While loading, shows the dialog's own spinner and hides the fragment's progressBar2
        // behind it.
        val loadingObserver = Observer<Boolean> {
            if (it) {
                dialogBinding.progressBar.visibility = View.VISIBLE
                binding.progressBar2.visibility = View.GONE
            } else dialogBinding.progressBar.visibility = View.GONE
        }
        profileRepository.isLoading.observe(viewLifecycleOwner, loadingObserver)
        // Detaches the loading observer so later isLoading changes no longer touch this dialog's
        // views; the logout result observer is not removed here.
        dialog.setOnDismissListener {
            profileRepository.isLoading.removeObserver(loadingObserver)
        }

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reuses the generic confirmation layout; the delete icon is set on imgLogo and then hidden,
     * and the texts are replaced with delete-specific strings.
     */
    private fun showConfirmationDialog() {
        val dialog = Dialog(requireActivity(), R.style.Dialog)
        val dialogBinding =
            DialogConfirmationBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.imgLogo.setBackgroundResource(R.drawable.ic_baseline_delete_24)
        dialogBinding.imgLogo.visibility = View.GONE
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnConfirm.text = resources.getString(R.string.delete)
        // The tracking event fires on every confirm tap, including repeats while a request is
        // still running.
        dialogBinding.btnConfirm.setOnClickListener {
            deleteMyAccount(dialog, dialogBinding)
            (requireActivity().applicationContext as App).appEventTracking.viewContentEvent("Delete_My_Account")
        }
        dialogBinding.heading.text = resources.getString(R.string.deleting_your_dratavan_account)
        dialogBinding.textDetails.text =
            resources.getString(R.string.are_you_sure_you_want_to_delete_your_account)
        dialog.show()
    }

    /**
     * Shows the dialog spinner, then sends the delete request with the stored token as a Bearer
     * header; with no stored token the header is just "Bearer ". Retrofit delivers the callbacks
     * on the main thread, which is why they can touch views directly.
     */
    private fun deleteMyAccount(dialog: Dialog, dialogBinding : DialogConfirmationBinding) {
        dialogBinding.progressBar.visibility = View.VISIBLE
        val authToken: String? = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "")
        // If getInstance or api is null, call is null and nothing is enqueued, so neither callback
        // runs.
        val call = RetrofitClient.getInstance()?.api?.deleteMyAccount("Bearer $authToken")
        call?.enqueue(object : Callback<ResponseCode> {
            override fun onResponse(call: Call<ResponseCode>, response: Response<ResponseCode>) {
                // The fragment may have been detached while the request was in flight, and
                // requireActivity or resources would then throw.
                if (!isAdded) return
                dialogBinding.progressBar.visibility = View.GONE
                // Only HTTP 200 is handled further; any other status hides the spinner but leaves
                // the dialog open with no message.
                if (response.code() == 200) {
                    val responseCode = response.body()
                    if (responseCode != null) {
                        dialog.dismiss()
                        // Only 2000 is treated as deleted and posts 401 like a logout. 4005 and
                        // 4000 show their own messages, and any other code asks the user to
                        // contact support.
                        when (responseCode.code) {
                            2000 -> {
                                (requireActivity().applicationContext as App).responseCodeMutableLiveData?.value = 401
                            }

                            4005 -> {
                                showAlertDialog(
                                    requireContext(),
                                    resources.getString(R.string.sorry),
                                    resources.getString(R.string.account_not_deleted),
                                    R.drawable.ic_warning_in_confirmation
                                )
                            }

                            4000 -> {
                                // Delete failure due to balance

                                usageFunction.showAlertDialogWithOneButton(
                                    requireContext()
                                        .getString(R.string.failed),
                                    requireContext()
                                        .getString(R.string.delete_account_failure_balance), R.drawable.ic_warning_in_confirmation,
                                    resources.getString(R.string.okay)
                                )
                            }

                            else -> {
                                usageFunction.showAlertDialogWithOneButton(
                                    requireContext()
                                        .getString(R.string.failed),
                                    requireContext()
                                        .getString(R.string.please_contact_support), R.drawable.ic_warning_in_confirmation,
                                    resources.getString(R.string.okay)
                                )
                            }
                        }
                    } else {
                        dialog.dismiss()
                        Toast.makeText(requireActivity(), R.string.error, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Network or conversion failures close the dialog and show a toast.
            override fun onFailure(call: Call<ResponseCode>, t: Throwable) {
                if (!isAdded) return
                dialog.dismiss()
                Toast.makeText(requireActivity(), R.string.failed, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Tries the market scheme first; if no app can handle it, ActivityNotFoundException triggers
     * the web store URL for the same package.
     */
    private fun gotoPlayStore(context: Context) {
        val packageName = context.packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Reads the current grant state of each permission into its switch; called from initialize and
     * again from every onResume.
     */
    private fun checkPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.viewLineNotification.visibility = View.VISIBLE
            binding.switchNotification.isChecked = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            binding.viewLineNotification.visibility = View.GONE
            binding.switchNotification.visibility = View.GONE
        }

        binding.switchMicrophone.isChecked = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        binding.switchContact.isChecked = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun openPermissionInSettings() {
        val intent = Intent(
            // opens this app's details page in the system settings
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            // the app is specified by its package name
            Uri.fromParts("package", requireActivity().packageName, null)
        )
        // Plain assignment replaces any flags already set on the intent, rather than adding to
        // them.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

}
