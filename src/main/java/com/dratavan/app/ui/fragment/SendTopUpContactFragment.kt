/*
 * Without the contacts permission, the list is hidden and a button asks for it. Granting it runs
 * showContacts, which observes the activity's ContactViewModel and rebuilds the list adapter on
 * each change. Tapping a contact loads its numbers into a second list, and tapping a number or
 * confirming the dial pad navigates with that number. navController is set only in onViewCreated,
 * so every click handler relies on the view having been created first.
 */
package com.dratavan.app.ui.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.app.R
import com.dratavan.app.adapters.SendTopUPContactAdapter
import com.dratavan.app.adapters.SendTopUpContactPopUpAdapter
import com.dratavan.app.databinding.FragmentSendTopUpContactBinding
import com.dratavan.app.databinding.SendTopUpDialPadFragmentBinding
import com.dratavan.app.models.Contact
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.viewmodels.ContactViewModel

/**
 * Picks the receiver of a top-up: one of a contact's numbers (the contacts need READ_CONTACTS) or
 * a number typed on the dial pad. The number goes to SendTopUpFragment as mobile_number.
 */
class SendTopUpContactFragment : Fragment(), SendTopUPContactAdapter.OnMyOwnClickListener,
    SendTopUpContactPopUpAdapter.OnSendTopUpContactClicked {
    private lateinit var binding: FragmentSendTopUpContactBinding
    /**
     * Assigned in onViewCreated. The listeners set in onCreateView use it only later, when
     * clicked.
     */
    private lateinit var navController: NavController
    /**
     * Set only in showContacts. Contact taps come from the adapter made there, so it is set by the
     * time onMyOwnClick runs.
     */
    private lateinit var contactViewModel: ContactViewModel
    /**
     * The adapter filters this same list in place, so click positions index what is shown.
     */
    private var contactList: MutableList<Contact> = ArrayList()
    /**
     * Numbers of the last tapped contact. Positions from the number adapter index this list.
     */
    private var numberList: List<DialogContacts> = ArrayList()
    /**
     * Null until the contacts are shown, so typing in search before then filters nothing.
     */
    private var contactAdapter: SendTopUPContactAdapter? = null

    /**
     * Registered when the fragment is constructed, because result launchers must be registered
     * before it is created. A refusal changes nothing, so the permission button stays.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) showContacts()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendTopUpContactBinding.inflate(inflater, container, false)
        binding.customToolbar.title.text = getString(R.string.send_to_up)
        binding.customToolbar.imgBackArrow.setOnClickListener { navController.popBackStack() }
        binding.layoutOpenDialPad.setOnClickListener { showDialPadDialog() }
        binding.layoutAddNewContact.setOnClickListener {
            // Opens the system's new-contact editor.
            startActivity(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI))
        }
        binding.btnAccessPermission.setOnClickListener {
            requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
        binding.searchLl.etSearch.doAfterTextChanged { contactAdapter?.filter?.filter(it.toString()) }
        // Checked on every view creation, so coming back after granting the permission in settings
        // shows the list.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            showContacts()
        } else {
            binding.relativeLayoutContactList.visibility = View.GONE
            binding.btnAccessPermission.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    private fun showContacts() {
        binding.btnAccessPermission.visibility = View.GONE
        binding.relativeLayoutContactList.visibility = View.VISIBLE
        // Scoped to the activity, so the contacts read for the contact screen are reused.
        contactViewModel = ViewModelProvider(requireActivity())[ContactViewModel::class.java]
        // Each emission copies the list, so the adapter's in-place filtering leaves the view
        // model's list untouched. A null emission gives an empty list.
        contactViewModel.contactList.observe(viewLifecycleOwner) { list ->
            contactList = ArrayList(list.orEmpty())
            // A new adapter for each emission, bound to the new copy, so click positions follow
            // the copy that is shown.
            contactAdapter = SendTopUPContactAdapter(
                requireActivity().application, requireContext(), contactList, this
            )
            binding.sendTopUpContactRv.layoutManager = LinearLayoutManager(requireContext())
            binding.sendTopUpContactRv.adapter = contactAdapter
        }
    }

    /**
     * Shows the tapped contact's numbers in the panel below the list.
     */
    override fun onMyOwnClick(position: Int, view: View) {
        binding.ll.visibility = View.VISIBLE
        // Looks up the contact at the tapped position by its id. Each result replaces numberList
        // and the number adapter together, keeping positions in step.
        contactViewModel.getUserAllContacts(requireActivity().application, contactList[position].id)
            .observe(viewLifecycleOwner) {
                numberList = it
                binding.rvContactNumberList.layoutManager = LinearLayoutManager(requireContext())
                binding.rvContactNumberList.adapter =
                    SendTopUpContactPopUpAdapter(requireContext(), it, this)
            }
    }

    override fun onSendTopUpContactClickedFun(position: Int, view: View) {
        openSendTopUp(numberList[position].contactNumber)
    }

    /**
     * The dial pad: the picker's country code is put before the typed number.
     */
    private fun showDialPadDialog() {
        // A new dialog and binding are made on each tap, so nothing typed earlier carries over.
        val dialog = Dialog(requireContext(), R.style.DialogFullWidth)
        val dialPad = SendTopUpDialPadFragmentBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialPad.root)
        dialPad.btnCancel.setOnClickListener { dialog.dismiss() }
        dialPad.btnNext.setOnClickListener {
            dialog.dismiss()
            // Example: with the picker on +91 and 98765 typed, the number sent is +9198765.
            openSendTopUp(dialPad.countryPicker.selectedCountryCodeWithPlus + dialPad.textField.text)
        }
        dialog.show()
    }

    private fun openSendTopUp(number: String?) {
        // The generated directions class carries the number as a navigation argument.
        navController.navigate(
            SendTopUpContactFragmentDirections.actionSendTopUpContactFragmentToSendTopUpFragment()
                .setMobileNumber(number)
        )
    }
}
