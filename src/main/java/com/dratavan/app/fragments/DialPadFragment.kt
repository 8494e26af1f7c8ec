/*
 * Runs a dial pad screen: a number field filled only by on-screen keys, a country picker that
 * gives way to an empty-flag placeholder while the field holds just "+", and a call button. Every
 * edit passes through a TextWatcher that detects the region from the typed number, points the
 * picker at it and reformats the text while keeping the cursor in place. A call tap checks the
 * microphone permission, may show a permission dialog, then goes through dialTheCall and dialOut,
 * which validate the number and check connectivity before handing off to MainActivity.gotoCalling.
 * Several handlers share mutable state: the dialog field, which holds whichever dialog is current,
 * the mFormatting re-entry guard and isDialogOpened.
 */
package com.dratavan.app.fragments

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.apachat.circularbutton.core.CircularButtonText
import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dratavan.app.R
import com.dratavan.app.activity.initDialPadVM
import com.dratavan.app.activity.MainActivity
import com.dratavan.app.databinding.DialogPermissionBinding
import com.dratavan.app.databinding.FragmentDialpadNewBinding
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.usage.glideLoader
import com.dratavan.app.utils.gotoCalling
import com.dratavan.app.viewmodels.DialPadViewModelNew

import timber.log.Timber

class DialPadFragment : Fragment() {
    private lateinit var navController: NavController
    private lateinit var binding: FragmentDialpadNewBinding
    /**
     * The dial field, looked up in initialize; most handlers dereference it with !!, so they rely
     * on initialize having run first.
     */
    private var userInputNumber: EditText? = null
    private var dialPadViewModel: DialPadViewModelNew? = null
    private lateinit var usageFunction: UsageFunction
    /**
     * Starts as a plain Dialog and is replaced by each showPermissionDialog call;
     * checkPermissionAndDial dismisses whichever dialog this field holds at that moment.
     */
    private lateinit var dialog: Dialog
    /**
     * Becomes true on the first onCcpDialogOpen and false on dismiss or cancel; a dialog that
     * opens while it is already true is dismissed at once.
     */
    var isDialogOpened = false
    private var codePicker: CountryCodePicker? = null
    /**
     * Holds "+" at start, then the picker's selectedCountryCodeWithPlus after each dialog
     * dismissal; this is the prefix written into the field.
     */
    var code: String? = null
    private var isDropDownClose: Boolean? = null
    /**
     * Placeholder shown in place of the picker; every handler sets the two to opposite
     * visibilities.
     */
    private var emptyFlagInDropDown: ConstraintLayout? = null
    private var currentFocusPosition = 0
    /**
     * Length of the code last written into the field, for example 3 after "+44" is chosen.
     */
    var countryCodeLength = 0
    /**
     * Taken from the first value of getSelectedCountryNumberFormat, or 20 when that lookup or its
     * toInt conversion throws.
     */
    private var selectedCountryNumberExampleFormattedLength = 0
    /**
     * Region name code read from the picker once in initialize ("US" by default) and passed as the
     * region to PhoneNumberUtils.formatNumber.
     */
    private var countrySymbol = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding and usageFunction are created before initialize because initialize reads
        // both.
        binding = FragmentDialpadNewBinding.inflate(inflater, container, false)
        usageFunction = UsageFunction(requireContext())

        initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    private fun initialize() {
        dialPadViewModel = requireActivity().initDialPadVM()


        dialog = Dialog(requireContext())

        val keyboard = binding.root

        userInputNumber = keyboard.findViewById(R.id.text_field)
        // Keeps the system keyboard hidden so digits arrive only from the pad, while the field can
        // still hold a cursor and selection for the edits below.
        userInputNumber?.showSoftInputOnFocus = false
        userInputNumber?.isFocusableInTouchMode
        val backspaceButton = keyboard.findViewById<ImageView>(R.id.img_backspace)

        // A long press on 0 inserts "+" at the cursor rather than appending it, so "44" with the
        // cursor at 0 becomes "+44".
        keyboard.findViewById<CircularButtonText>(R.id.t9_key_0).setOnLongClickListener {
            val text = userInputNumber?.text
            val position = userInputNumber?.selectionStart
            position?.let { text?.insert(it, "+") }
            true
        }

        // With no selection and more than one character, one character before the cursor is
        // removed, so "+441" with the cursor at the end becomes "+44". A single "+" is never
        // removed by a plain tap. A cursor at 0 gives a range starting at -1, and the exception is
        // swallowed.
        backspaceButton?.setOnClickListener {

            val s = userInputNumber?.text
            val length = s!!.length
            if (length > 1 && userInputNumber!!.selectionStart == userInputNumber!!.selectionEnd) {
                try {
                    s.delete(userInputNumber!!.selectionStart - 1, userInputNumber!!.selectionStart)
                } catch (exception: Exception) {
                }
            }

            // Removes any selected range; after the single-character delete above, start and end
            // are equal, so this removes nothing.
            var cursorPos = userInputNumber?.selectionStart
            val selectionEnd = userInputNumber?.selectionEnd
            s.delete(cursorPos!!, selectionEnd!!)


            // Whenever one or zero characters are left, the placeholder replaces the picker.
            if (s.length == 1) {
                codePicker?.visibility = GONE
                emptyFlagInDropDown?.visibility = VISIBLE

            } else if (s.isEmpty()) {
                codePicker?.visibility = GONE
                emptyFlagInDropDown?.visibility = VISIBLE
            }


        }

        // A long press clears everything back to "+" and puts the cursor after it.
        backspaceButton?.setOnLongClickListener {
            codePicker?.visibility = GONE
            emptyFlagInDropDown?.visibility = VISIBLE
            userInputNumber?.setText("+")
            userInputNumber?.setSelection(1)
            true
        }

        // The picker defaults to US, and countrySymbol is captured from it immediately afterwards.
        codePicker = binding.keyboard.findViewById(R.id.country_picker)
        codePicker?.setDefaultCountryUsingNameCode("US")

        val countryNameCode: String? = codePicker?.selectedCountryNameCode
        countrySymbol = countryNameCode.toString()


        emptyFlagInDropDown = binding.keyboard.findViewById(R.id.clEmptyFlag)
        // Tapping the placeholder swaps the picker in and opens its selection dialog; if both
        // calls open a dialog, the isDialogOpened guard dismisses the second.
        emptyFlagInDropDown?.setOnClickListener {
            codePicker?.visibility = VISIBLE
            emptyFlagInDropDown?.visibility = GONE
            codePicker?.performClick()
            codePicker?.launchCountrySelectionDialog()
        }

        selectedCountryNumberExampleFormattedLength = try {
            usageFunction.getSelectedCountryNumberFormat(countrySymbol).first.toInt()
        } catch (exception: Exception) {
            20
        }

        // Recomputes the example length on each country change, using countrySymbol as captured in
        // initialize.
        codePicker?.setOnCountryChangeListener {

            selectedCountryNumberExampleFormattedLength = try {
                usageFunction.getSelectedCountryNumberFormat(countrySymbol).first.toInt()
            } catch (exception: Exception) {
                20
            }
        }

        codePicker?.showCloseIcon(true)
        // The field starts as "+" before the watcher is attached, so this first append is not
        // formatted.
        code = "+"
        userInputNumber?.append(code)
        countryCodeLength = code!!.length

        codePicker?.setDialogEventsListener(object : CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogOpen(dialog: Dialog) {

                // The picker's visibility follows the field: a bare "+" keeps the placeholder, and
                // anything else shows the picker.
                val userInputText = userInputNumber?.text.toString().trim()
                if (userInputText == "+") {
                    codePicker?.textView_selectedCountry?.setText("+")
                    emptyFlagInDropDown?.visibility = VISIBLE
                    codePicker?.visibility = GONE
                } else {
                    emptyFlagInDropDown?.visibility = GONE
                    codePicker?.visibility = VISIBLE
                }


                if (!isDialogOpened) {
                    isDialogOpened = true
                } else {
                    dialog.dismiss()
                }
            }

            override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {
                isDialogOpened = false
                // Adopts the chosen country's code; unless the picker still shows "+", the field
                // is replaced by it, so choosing code 44 leaves "+44" with countryCodeLength 3.
                code = codePicker?.selectedCountryCodeWithPlus
                if (codePicker?.textView_selectedCountry?.text == "+") {
                    emptyFlagInDropDown?.visibility = VISIBLE
                    codePicker?.visibility = GONE
                } else {
                    if (code != null && code!!.isNotEmpty()) {
                        userInputNumber?.setText("")
                        userInputNumber?.append(code.toString())
                        countryCodeLength = code!!.length
                        emptyFlagInDropDown?.visibility = GONE
                        codePicker?.visibility = VISIBLE
                    }
                }


                // Keeps the soft keyboard hidden after the dialog closes; requireActivity throws
                // when the fragment is detached, and that exception is swallowed.
                try {
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                } catch (e: Exception) {
                }
            }

            override fun onCcpDialogCancel(dialogInterface: DialogInterface) {
                // Cancelling restores visibility only and leaves the field and code unchanged.
                if (codePicker?.textView_selectedCountry?.text == "+") {
                    emptyFlagInDropDown?.visibility = VISIBLE
                    codePicker?.visibility = GONE
                } else {
                    emptyFlagInDropDown?.visibility = GONE
                    codePicker?.visibility = VISIBLE
                }

                isDialogOpened = false
                try {
                    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                } catch (e: Exception) {
                }

            }
        })

        userInputNumber?.addTextChangedListener(textWatcher)




        // Without RECORD_AUDIO, the rationale dialog is shown unless the user denied it earlier;
        // in that case dialTheCall goes straight to the Dexter request.
        binding.keyboard.findViewById<View>(R.id.fab_call).setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                if (!MySharedPreferences.getBooleanValue(
                        requireActivity(),
                        "MicrophonePermissionDenied",
                        false
                    )
                ) {
                    showPermissionDialog(
                        requireActivity().getString(R.string.make_calls_seamlessly),
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_voice_permission),
                        requireActivity().getString(R.string.for_crystal_clear),
                        requireActivity().getString(R.string.end_to_end_encryption)
                    )
                } else {
                    dialTheCall()
                }
            } else {
                dialTheCall()
            }
        }

        // The post runs 100 ms later on the main looper, so whatever the field holds at that point
        // is replaced by "+" with the cursor after it.
        var shouldChangeInput = false

        if (userInputNumber != null && userInputNumber?.text != null && !userInputNumber?.text!!.equals("+")) {
            shouldChangeInput = true
        }

        if (shouldChangeInput) {
            Handler(Looper.getMainLooper()).postDelayed({
                userInputNumber?.setText("+")
                userInputNumber?.setSelection(1)
            }, 100)
        }


    }


    /**
     * Parsing with a null region succeeds only for numbers that start with "+", for example "+44
     * 20..." resolves to its region. Anything else, including a bare "+", throws
     * NumberParseException, is logged, and the method returns null. A parsed number with no region
     * code falls back to "US".
     */
    fun detectCountryWithNumber(phoneNumber: String): String? {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        var returnCountry: String? = null

        try {
            val number: Phonenumber.PhoneNumber = phoneNumberUtil.parse(phoneNumber, null)
            returnCountry = phoneNumberUtil.getRegionCodeForNumber(number) ?: "US"
        } catch (e: NumberParseException) {
            Timber.e("NumberParseException>>>2 " + e.message)
        }

        Timber.e("returnCountry>>>2 $returnCountry")

        return returnCountry
    }

    /**
     * Character.isLetter accepts any Unicode letter, so "+1a" returns true, while digits, spaces,
     * dashes and "+" do not count.
     */
    private fun containsAlphabet(input: String): Boolean {

        for (i in input.indices) {
            if (Character.isLetter(input[i])) {
                return true
            }
        }

        return false
    }

    /**
     * setText inside afterTextChanged calls the watcher again synchronously; this flag makes that
     * nested call skip the formatting block.
     */
    private var mFormatting = false
    /**
     * Number of characters the pending edit inserts; 0 means a pure deletion, and deletions are
     * never reformatted.
     */
    private var mAfter = 0

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            mAfter = after
            // Cursor position before the edit, read from the field itself.
            currentFocusPosition = userInputNumber!!.selectionStart
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            Timber.e("afterTextChangedCalled1>>>1>>1")
            if (!mFormatting) {
                mFormatting = true
                if (mAfter != 0) {
                    if (!containsAlphabet(s.toString())) {
                        try {
                            val phoneNumber = s.toString().trim()
                            // Region detected from the raw text; it is null until the text parses
                            // as a number.
                            var countryCode = detectCountryWithNumber(phoneNumber)


                            val countryNameCode: String? = codePicker?.selectedCountryNameCode?.trim()
                            // Formatting only proceeds while the picker reports a non-empty name
                            // code.
                            if (!countryNameCode.equals("", ignoreCase = true)) {
                                if (countryCode != null) {
                                    codePicker?.setCountryForNameCode(countryCode)
                                    // The picker is moved to the detected region, but the text is
                                    // formatted with countrySymbol.
                                    val userNo = PhoneNumberUtils.formatNumber(
                                        s.toString(),
                                        countrySymbol
                                    )

                                    Timber.e(
                                        "afterTextChanged>>>" + s.toString() + ">>>" + userNo.toString() + ">>>" + countrySymbol + ">>>" + codePicker?.textView_selectedCountry
                                    )

                                    if (userNo != null) {
                                        // The cursor is read before setText and shifted by the
                                        // change in length, for example cursor 8 in an 8-character
                                        // text formatted to 10 characters lands at 10. A null
                                        // result from formatNumber leaves the text as typed.
                                        val cursorPosition = userInputNumber?.selectionStart!!
                                        userInputNumber?.setText(userNo)
                                        userInputNumber?.setSelection(cursorPosition + (userNo.length - s.length))
                                    }
                                }

                                // A bare "+", or a picker still showing "+", keeps the
                                // placeholder; otherwise any text longer than one character shows
                                // the picker.
                                if (s.toString().trim() == "+" || codePicker?.textView_selectedCountry?.text == "+") {
                                    codePicker?.visibility = GONE
                                    emptyFlagInDropDown?.visibility = VISIBLE
                                } else if (s.length > 1) {
                                    codePicker?.visibility = VISIBLE
                                    emptyFlagInDropDown?.visibility = GONE
                                }
                            }

                        } catch (e: Exception) {
                        }
                    } else {
                        // Text containing a letter is left as entered, and only a toast is shown.
                        Toast.makeText(
                            context,
                            R.string.please_paste_only_digits,
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                }
                // Cleared after every outer pass, so the next user edit is formatted again.
                mFormatting = false
            }
            // Show an empty flag while only the plus sign is entered
            if (s.toString().trim() == "+") {
                // setSelectedCountry is package-private in the served picker, so it is reached by
                // reflection.
                CountryCodePicker::class.java.getDeclaredMethod("setSelectedCountry", CCPCountry::class.java)
                    .apply { isAccessible = true }.invoke(codePicker,
                    CCPCountry(
                        "em",
                        "0",
                        "EM",
                        R.drawable.flag_empty
                    )
                )
            }
        }
    }

    /**
     * Rejects invalid numbers first. A true first value from checkConnectionStatus blocks the call
     * with an alert showing the second value as its message. If that check throws, a toast is
     * shown but the flow continues to the internet check, and gotoCalling receives this screen's
     * destination id.
     */
    private fun dialOut(callerId: Int?, name: String?, number: String, dp: String?) {

        if (!usageFunction.isPhoneNumberValid(number)) {
            Toast.makeText(
               requireContext(), getString(R.string.dialpad_invalid_number_message),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        try {
            val (first, second) = usageFunction.checkConnectionStatus()
            if (first) {
                usageFunction.showAlertDialogWithOneButton(
                    getString(R.string.call_failed), second,
                    R.drawable.ic_warning_in_confirmation, resources.getString(R.string.okay)
                )
                return
            }
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                getString(R.string.check_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
        if (usageFunction.checkForInternet(requireContext())) {
            (activity as? MainActivity)?.gotoCalling(
                name,
                callerId,
                number,
                dp,
                R.id.dialPadFragment
            )

        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.check_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Requests both permissions together: when all are granted it dials and dismisses the current
     * dialog, otherwise it opens the app's settings. A rationale callback simply continues the
     * request without showing any explanation.
     */
    private fun checkPermissionAndDial() {
        Dexter.withContext(context)
            .withPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        dialTheCall()
                        dialog.dismiss()
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            R.string.call_permission_needed,
                            Toast.LENGTH_SHORT
                        ).show()
                        usageFunction.openPermissionInSettings()
                        dialog.dismiss()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken,
                ) {
                    permissionToken.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Dials only with both permissions; otherwise it defers to checkPermissionAndDial, which calls
     * back here once they are granted.
     */
    private fun dialTheCall() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val textInDialField = userInputNumber?.text.toString()
            // More than five characters are needed, so "+1650" counts as too short and loads the
            // last dialed number instead.
            if (textInDialField.isNotEmpty() && textInDialField.length > 5) {
                if (dialPadViewModel != null) {
                    val trimmedNumber = textInDialField.trim()

                    if (dialPadViewModel == null) {
                        dialPadViewModel =
                            requireActivity().initDialPadVM()
                    }
                    // A matched contact supplies the id, name and image, and the number is
                    // converted to international format; without a match, the keyboard's inputText
                    // serves as both name and number, with caller id -1.
                    val contact = dialPadViewModel?.getContactLive(
                        requireContext(),
                        trimmedNumber
                    )
                        ?.value
                    if (contact != null) {
                        dialOut(
                            contact.id, contact.name,
                            usageFunction.changeNumberIntoInternationalFormat(
                                trimmedNumber
                            ),
                            contact.image
                        )
                        return
                    }
                }
                val name = binding.keyboard.inputText
                val number = binding.keyboard.inputText
                dialOut(-1, name, number, "")
            } else {
                // This branch only fills the field with the stored number, "+" if none is stored,
                // and sets the picker from it; it does not dial, and the setText passes through
                // the watcher.
                var lastNumber = MySharedPreferences.getStringValue(
                    requireContext(),
                    "LastDialedNumber",
                    "+"
                )
                val lastCountrySymbol = usageFunction.getCountryISOCode(lastNumber)

                codePicker?.setCountryForNameCode(lastCountrySymbol)
                userInputNumber?.setText(lastNumber)
            }
        } else {
            checkPermissionAndDial()
        }
    }

    /**
     * Replaces the shared dialog field with a full-screen dialog, so later dismissals act on this
     * one. Allow runs checkPermissionAndDial, which dismisses it when the permission result
     * arrives. Deny stores a flag, so later call taps skip this dialog.
     */
    private fun showPermissionDialog(
        heading: String,
        image: Drawable?,
        subText: String,
        extraText: String,
    ): Dialog {

        dialog = Dialog(requireActivity(), R.style.Theme_AppCompat_Light_NoActionBar_FullScreen)

        val binding = DialogPermissionBinding.inflate(LayoutInflater.from(activity))

        dialog.setContentView(binding.root)
        binding.imgClose.setOnClickListener { dialog.dismiss() }

        binding.tvHeading.text = heading

        binding.tvSubHeading.text = subText

        Glide.with(requireContext())
            .load(image)
            .placeholder(glideLoader(requireContext()))
            .fitCenter()
            .into(binding.image)

        // The extra line is shown only when non-empty; otherwise it keeps the visibility set in
        // the layout.
        if (extraText.isNotEmpty()) {
            binding.tvExtraText.text = extraText
            binding.tvExtraText.visibility = View.VISIBLE
        }

        binding.btnAllow.setOnClickListener { checkPermissionAndDial() }


        binding.tvDeny.setOnClickListener {
            MySharedPreferences.setBooleanValue(
                requireContext(),
                "MicrophonePermissionDenied",
                true
            )
            dialog.dismiss()
        }

        dialog.show()

        return dialog
    }
}
