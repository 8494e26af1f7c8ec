/*
 * Screen where the user chooses how calls connect, using two switches for mobile data and Wi-Fi.
 * The switches map to a stored "SettingsCall" preference of "Auto", "Mobile Network" or "Wi-Fi".
 * onCreateView inflates the binding and runs initialize, which first syncs the switches from the
 * preference through setupSettings and then attaches listeners. Each toggle writes the preference
 * from both switch states and calls setupSettings again to refresh label and icon. Turning both
 * switches off is refused with a toast.
 */
package com.dratavan.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dratavan.app.R
import com.dratavan.app.databinding.FragmentCallSetupBinding
import com.dratavan.app.usage.MySharedPreferences

class CallSetupFragment : Fragment() {

    private lateinit var binding: FragmentCallSetupBinding
    /**
     * Nullable because it is assigned only in onViewCreated, after initialize has already wired
     * the back arrow; the click reads it at click time.
     */
    private var navController: NavController? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCallSetupBinding.inflate(inflater, container, false)
        initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    private fun initialize() {
        binding.customToolbar.imgBackArrow.setOnClickListener {
            navController?.popBackStack()
        }
        binding.customToolbar.title.text = resources.getString(R.string.connection_setup)
        // Runs before the listeners exist, so setting the switches from the stored value here does
        // not trigger a preference write.
        setupSettings()
        binding.scWifi.setOnCheckedChangeListener { _, _ ->
            when {
                // Both off is not allowed. Setting Wi-Fi back on fires this listener again, which
                // sees Wi-Fi on and data off and stores "Wi-Fi" via the last branch. Control then
                // returns here and stores "Wi-Fi" once more.
                !binding.scData.isChecked && !binding.scWifi.isChecked -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.you_cant_turn_off_both,
                        Toast.LENGTH_LONG
                    ).show()
                    binding.scWifi.isChecked = true
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "SettingsCall",
                        "Wi-Fi"
                    )
                    setupSettings()
                }
                binding.scData.isChecked && binding.scWifi.isChecked -> {
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "SettingsCall",
                        "Auto"
                    )
                    setupSettings()
                }
                binding.scData.isChecked && !binding.scWifi.isChecked -> {
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "SettingsCall",
                        "Mobile Network"
                    )
                    setupSettings()
                }
                !binding.scData.isChecked && binding.scWifi.isChecked -> {
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "SettingsCall",
                        "Wi-Fi"
                    )
                    setupSettings()
                }
            }
        }
        // Mirrors the Wi-Fi listener, except that the refused case turns data back on and stores
        // "Mobile Network".
        binding.scData.setOnCheckedChangeListener { _, _ ->
            when {
                // As with Wi-Fi, switching data back on re-enters this listener through the branch
                // for data on and Wi-Fi off.
                !binding.scData.isChecked && !binding.scWifi.isChecked -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.you_cant_turn_off_both,
                        Toast.LENGTH_LONG
                    ).show()
                    binding.scData.isChecked = true
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "SettingsCall",
                        "Mobile Network"
                    )
                    setupSettings()
                }
                binding.scData.isChecked && binding.scWifi.isChecked -> {
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "SettingsCall",
                        "Auto"
                    )
                    setupSettings()
                }
                binding.scData.isChecked && !binding.scWifi.isChecked -> {
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "SettingsCall",
                        "Mobile Network"
                    )
                    setupSettings()
                }
                !binding.scData.isChecked && binding.scWifi.isChecked -> {
                    MySharedPreferences.setStringValue(
                        requireContext(),
                        "SettingsCall",
                        "Wi-Fi"
                    )
                    setupSettings()
                }
            }
        }
    }

    /**
     * Reads the preference, defaulting to "Auto" when nothing is stored, and matches it ignoring
     * case. Only sets switches on, never off, so the switch the user just turned off keeps its
     * state. For example, a stored "Mobile Network" sets the mobile label, turns the data switch
     * on, shows the cellular icon and leaves Wi-Fi untouched. A value matching no branch leaves
     * label, switches and icon unchanged.
     */
    private fun setupSettings() {
        val stringValue = MySharedPreferences.getStringValue(
            requireContext(),
            "SettingsCall",
            "Auto"
        )
        if (stringValue.equals("Auto", true)) {
            binding.tvCallSetup.text = resources.getString(R.string.auto)
            binding.scData.isChecked = true
            binding.scWifi.isChecked = true
            binding.imgCallSetup.setImageResource(R.drawable.ic_auto_android)
        } else if (stringValue.equals("Mobile Network", true)) {
            binding.tvCallSetup.text = resources.getString(R.string.mobile_network)
            binding.scData.isChecked = true
            binding.imgCallSetup.setImageResource(R.drawable.ic_baseline_signal_cellular_alt_24)
        } else if (stringValue.equals("WI-FI", true)) {
            binding.tvCallSetup.text = resources.getString(R.string.wifi)
            binding.scWifi.isChecked = true
            binding.imgCallSetup.setImageResource(R.drawable.ic_baseline_wifi_24)
        }
    }
}
