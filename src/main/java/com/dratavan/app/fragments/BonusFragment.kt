/*
 * Shows the referral bonus screen: the user's referred users, wallet balance and remaining
 * referral bonus, a form to move a whole-number bonus amount into the wallet, and an invite-link
 * share. onCreateView inflates the binding, builds the repository and UsageFunction, reads the
 * stored auth token, then calls initializeComponents to register LiveData observers and click
 * listeners tied to viewLifecycleOwner. navController is only set in onViewCreated, so back-arrow
 * and dialog clicks rely on that having run. Inviting runs inviteFriend, then generateUserLink
 * when no code is cached, then createBranchIOObject, then getLinkFromBranchIO and a share chooser.
 * The toolbar progress bar is shown at the start of that chain and hidden at its ends.
 */
package com.dratavan.app.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.dratavan.app.R
import com.dratavan.app.adapters.ReferredUserAdapter
import com.dratavan.app.databinding.DialogConfirmationBinding
import com.dratavan.app.databinding.FragmentBonusesBinding
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.repositories.ProfileRepository
import com.dratavan.app.retrofit.RetrofitClient
import com.dratavan.app.usage.App
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.utils.fromHtml
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.text.DecimalFormat
import java.util.UUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BonusFragment : Fragment(), ReferredUserAdapter.OnMyOwnClickListener {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentBonusesBinding
    /**
     * Read once in onCreateView and never null (an empty string when nothing is stored); used for
     * the referred-user, reward and link-code requests, while the transfer reads the token again.
     */
    private lateinit var authToken: String
    /**
     * Stays null until onViewCreated, so every ?.popBackStack() before then does nothing.
     */
    private var navController: NavController? = null
    /**
     * Time in elapsedRealtime milliseconds of the last accepted invite click, used for the
     * one-second debounce.
     */
    private var mLastClickTime: Long = 0
    var usageFunction: UsageFunction? = null
    private var repository: ProfileRepository? = null
    private var adapter: ReferredUserAdapter? = null
    /**
     * Written by getReferredBonuses as the currency symbol followed by the remaining reward.
     */
    private var bonus = ""

    companion object {
        /**
         * Log tag for the Branch link methods.
         */
        var TAG = "Response"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentBonusesBinding.inflate(inflater, container, false)
        binding.customToolbarBonus.title.text = resources.getString(R.string.bonuses_heading)
        binding.customToolbarBonus.imgBackArrow.setOnClickListener { navController?.popBackStack() }

        repository = ProfileRepository(requireContext())
        usageFunction = UsageFunction(requireContext()).apply {
            checkIfUserIsLoggedOut(requireActivity())
        }

        // The elvis operator turns a null stored value into an empty string, so authToken always
        // holds a String.
        authToken =
            MySharedPreferences.getStringValue(requireContext(), "AuthToken", "") ?: ""

        // Must come after repository, usageFunction and authToken are set, because the observers
        // and listeners registered there use all three.
        initializeComponents()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    private fun initializeComponents() {

        // Each emission rebuilds the adapter over the emitted list; an empty list hides the
        // recycler and shows the no-referrals text instead.
        ProfileRepository(requireContext()).getReferredUsers(authToken)
            .observe(viewLifecycleOwner) { listOfReferredUsers ->
                if (listOfReferredUsers.isEmpty()) {
                    binding.rvReferral.visibility = View.GONE
                    binding.tvNoReferredUsers.visibility = View.VISIBLE
                } else {
                    binding.rvReferral.visibility = View.VISIBLE
                    binding.tvNoReferredUsers.visibility = View.GONE

                    adapter = ReferredUserAdapter(
                        requireContext(),
                        listOfReferredUsers,
                        this as ReferredUserAdapter.OnMyOwnClickListener
                    )

                    binding.rvReferral.adapter = adapter
                    // A span count of 1 lays the grid out as a single column.
                    binding.rvReferral.layoutManager = GridLayoutManager(requireContext(), 1)
                }
            }

        //    Getting Data from Live Data
        try {
            (requireActivity().application as App).getUserLiveBalance.observe(
                viewLifecycleOwner
            ) { s ->
                var balance: Double = (s ?: "0").toDouble()

                (requireActivity().applicationContext as App).appEventTracking.setBalanceProperty(
                    DecimalFormat("##.##").format(balance)
                )
                // A null balance counts as "0". For "1234.5" with symbol "$", tracking gets
                // "1234.5" from the "##.##" pattern and the label shows "$1,234.50".
                binding.tvTotalBalance.text = AppUtils.getCurrencySymbol(requireContext()) + DecimalFormat(
                    "#,##0.00"
                ).format(balance)

                // Only "$", "£" and "€" change tvReceiveAmount; any other symbol leaves its
                // current text as it is.
                when (AppUtils.getCurrencySymbol(requireContext())) {
                    "$" -> {
                        binding.tvReceiveAmount.fromHtml(
                            getString(R.string.receive_in_usd)
                        )
                    }
                    "£" -> {
                        binding.tvReceiveAmount.fromHtml(
                            getString(R.string.receive_in_gbp)
                        )
                    }
                    "€" -> {
                        binding.tvReceiveAmount.fromHtml(
                            getString(R.string.receive_in_euro)
                        )
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        //Editable Menu amount Text Listener
        binding.etEnteredAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                try {

                    // Non-empty text is centred and empty text aligns to the start. A null
                    // sequence throws at !!, the catch swallows it, and the gravity stays as it
                    // was.
                    if (charSequence?.length!! > 0) {
                        binding.etEnteredAmount.gravity = Gravity.CENTER
                    } else {
                        binding.etEnteredAmount.gravity =
                            Gravity.CENTER_VERTICAL or Gravity.START
                    }
                } catch (e: Exception) {
                }
            }
        })


        //Getting Bonus from the fragment
        if (arguments != null) {
            // A missing "bonus_amount" argument becomes "0", which then shows as the symbol plus
            // "0.00" until getReferredBonuses replaces it with the server value.
            var getBonusAmount = requireArguments().getString("bonus_amount") ?: "0"
            if (getBonusAmount == "0") {
                getBonusAmount =
                    AppUtils.getCurrencySymbol(requireContext()) + "0.00"
            }
            binding.tvTotalBonuses.text = getBonusAmount
            getReferredBonuses()
        }

        binding.btnTransferBonus.setOnClickListener {
            val enterAmount: String
            if (binding.etEnteredAmount.text != null) {
                // Leading zeros are stripped, so "007" is sent as "7", while "0" or "000" become
                // empty and trigger the enter-amount prompt.
                enterAmount = binding.etEnteredAmount.text.toString().trimStart('0')

                if (enterAmount.isEmpty()) {
                    snackBar()
                } else {
                    try {
                        // The parsed value is used only for the range check; the trimmed string is
                        // what goes to the server. Non-digit input or a value beyond Int range
                        // throws, and the catch below shows the correct-number message.
                        val amountInBonus = enterAmount.toInt()
                        // Zero can't reach this check because all-zero input is empty after
                        // trimming; a negative entry such as "-5" parses and lands here.
                        if (amountInBonus <= 0) {
                            Toast.makeText(
                                requireContext(),
                                R.string.enter_correct_number,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {

                            val authToken = MySharedPreferences.getStringValue(
                                requireContext(),
                                "AuthToken",
                                ""
                            )
                            // A null stored token skips the request without any message.
                            if (authToken != null) {
                                // The observer maps the response code to feedback: 2000 counts as
                                // success, 4000 as a refused transfer, and anything else as an
                                // unknown error, each logged as a tracking event.
                                repository?.transferBonusIntoWallet(authToken, enterAmount)
                                    ?.observe(viewLifecycleOwner) { responseCode ->
                                        when (responseCode.code) {
                                            2000 -> {
                                                (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                                                    "Transfer_to_balance_successful"
                                                )

                                                // Uses the fragment's own dialog, whose button also
                                                // pops the back stack; the failure branches use
                                                // usageFunction's dialog instead.
                                                showAlertDialogWithOneButton(
                                                    resources.getString(R.string.successful),
                                                    getString(R.string.transferred_successfully),
                                                    R.drawable.ic_tick_sufficient,
                                                    resources.getString(R.string.okay)
                                                )
                                            }
                                            4000 -> {
                                                (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                                                    "Transfer_to_balance_unsuccessful"
                                                )

                                                usageFunction?.showAlertDialogWithOneButton(
                                                    resources.getString(R.string.error),
                                                    getString(R.string.transferred_unsuccessful),
                                                    R.drawable.ic_cross_insufficient,
                                                    resources.getString(R.string.okay)
                                                )
                                            }
                                            else -> {
                                                (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents(
                                                    "Transfer_to_balance_unsuccessful"
                                                )

                                                usageFunction?.showAlertDialogWithOneButton(
                                                    resources.getString(R.string.error),
                                                    getString(R.string.transferred_unsuccessful_unknown_error),
                                                    R.drawable.ic_cross_insufficient,
                                                    resources.getString(R.string.okay)
                                                )
                                            }
                                        }
                                    }
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // Any other exception in the transfer block is caught below and dropped
                        // with no message.
                        Toast.makeText(
                            requireContext(),
                            R.string.enter_correct_number,
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Shows or hides the toolbar progress bar. It tracks the field repository only, which
        // serves the transfer and reward requests but not the separate instance that loads
        // referred users.
        repository?.innerLoading?.observe(viewLifecycleOwner) { bool ->
            if (bool) {
                binding.customToolbarBonus.progressBar.visibility = View.VISIBLE
            } else {
                binding.customToolbarBonus.progressBar.visibility = View.GONE
            }
        }

        binding.llInviteFriend.setOnClickListener {
            // A click within 1000 ms of the last accepted one is ignored: clicks at 5000 and 5600
            // ms open one share, and a third at 6100 ms is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()

            inviteFriend()
        }


    }


    private fun getReferredBonuses() {
        // Only code 2000 updates the label. A zero remainder is formatted as "0.00"; any other
        // value is appended through its own toString without DecimalFormat.
        repository?.getReferralRewards(authToken)
            ?.observe(viewLifecycleOwner) { referralRewards ->
                if (referralRewards.code == 2000) {

                    if (referralRewards.remaning == 0) {
                        bonus = AppUtils.getCurrencySymbol(requireContext()) + "0.00"
                        binding.tvTotalBonuses.text =
                            AppUtils.getCurrencySymbol(requireContext()) + DecimalFormat("#,##0.00").format(
                                referralRewards.remaning
                            )
                    } else {
                        bonus =
                            AppUtils.getCurrencySymbol(requireContext()) + referralRewards.remaning

                        binding.tvTotalBonuses.text =
                            AppUtils.getCurrencySymbol(requireContext()) + referralRewards.remaning
                    }

                }
            }
    }

    private fun inviteFriend() {
        (requireActivity().applicationContext as App).appEventTracking.buttonClickEvents("Invite_Friends")

        // A cached referral code skips the network call and goes straight to building the link.
        val refCodeUrlPart = MySharedPreferences.getStringValue(
            requireContext(),
            "ReferCodeUrlPart",
            ""
        )
        if (!refCodeUrlPart.isNullOrEmpty()) {
            // Shown in both branches; hidden only when link creation or the code request finishes
            // or fails.
            binding.customToolbarBonus.progressBar.visibility = View.VISIBLE

            createBranchIOObject(refCodeUrlPart!!)
        } else {
            binding.customToolbarBonus.progressBar.visibility = View.VISIBLE
            // Generate
            generateUserLink()
        }

    }

    private fun generateUserLink() {
        // The token is sent as a Bearer authorization value. When the client or its api is null,
        // call is null and nothing is requested.
        val call =
            RetrofitClient.instance?.api?.getReferLinkCode("Bearer $authToken")
        if (call != null) {
            call.enqueue(object : Callback<ResponseCode?> {
                override fun onResponse(call: Call<ResponseCode?>, response: Response<ResponseCode?>) {
                    // The response can arrive after the fragment is detached, and requireContext
                    // would throw then, so the callback returns early.
                    if (!isAdded) return
                    if (response.body() != null) {
                        // A missing referId is cached and used as an empty string.
                        val refCode = response.body()?.referId ?: ""
                        MySharedPreferences.setStringValue(
                            requireContext(),
                            "ReferCodeUrlPart",
                            refCode
                        )

                        createBranchIOObject(refCode)
                    } else {
                        // A null body hides the progress bar and no link is shared.
                        binding.customToolbarBonus.progressBar.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<ResponseCode?>, t: Throwable) {
                    if (!isAdded) return
                    // The toast shows the throwable's message, which may be null.
                    Toast.makeText(requireContext(), t.message, Toast.LENGTH_SHORT).show()
                    binding.customToolbarBonus.progressBar.visibility = View.GONE
                }
            })
        }
    }

    // Method to create Branch.Io Universal Object
    private fun createBranchIOObject(refCode: String) {
        // A new random canonical identifier each call means every invite builds a fresh universal
        // object; the referral code travels in the "referID" metadata.
        try {
            // Creating Branch Universal Object
            val buo = BranchUniversalObject()
                .setCanonicalIdentifier(UUID.randomUUID().toString())
                .setTitle("Dratavan")
                .setContentDescription(resources.getString(R.string.invite_text))
                .addContentMetadata("referID", refCode)
                .setContentImageUrl("https://play-lh.googleusercontent.com/mzMSN2fZyc65aqi80uw5aH89rXPxV0D5ymqRl-gWXBfORL69cMXim-Ko7T8sn54WW7g=w240-h480-rw")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

            // Creating link properties
            val lp = LinkProperties()
                .addControlParameter(
                    "\$desktop_url",
                    "https://www.vendor.example/app/"
                )
                .addControlParameter(
                    "\$ios_url",
                    "https://apps.apple.com/app/example-app/id0000000000"
                )

            // Add link properties and generate short url
            getLinkFromBranchIO(lp, buo)
        } catch (joe: Exception) {
            // Any exception while building the object or properties is logged only.
            Log.d(TAG, joe.message.toString())
        }
    }

    // Method to get short link from BranchIO
    private fun getLinkFromBranchIO(linkProperties: LinkProperties, buo: BranchUniversalObject) {
        try {
            // generateShortUrl reports back asynchronously with either a url or an error.
            buo.generateShortUrl(requireActivity(), linkProperties
            ) { url, error ->
                if (!isAdded) return@generateShortUrl
                // The progress bar is hidden whatever the result.
                binding.customToolbarBonus.progressBar.visibility = View.GONE

                if (error == null) {
                    binding.customToolbarBonus.progressBar.visibility = View.GONE

                    // Opens chooser dialog
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.invite_friend2)
                    )

                    // The url is appended directly to the invite text, with no separator added
                    // here.
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        resources.getString(R.string.invite_text) + url
                    )
                    // FLAG_ACTIVITY_NEW_TASK is set on the send intent before it is wrapped in the
                    // chooser.
                    sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(Intent.createChooser(sharingIntent, "Share"))
                } else {
                    // A Branch error is only logged and the user sees nothing.
                    Log.d(TAG, "onLinkCreate: Branch error: " + error.message)
                }
            }
        } catch (joe: Exception) {
            binding.customToolbarBonus.progressBar.visibility = View.GONE
            Log.d(TAG, joe.message.toString())
        }
    }

    /**
     * Called when the trimmed amount is empty, meaning blank or all zeros.
     */
    private fun snackBar() { //Snack bar message to show a toast message
        Toast.makeText(requireActivity(), R.string.please_enter_bonus_amount, Toast.LENGTH_SHORT).show()
    }

    /**
     * Intentionally empty; the fragment implements the listener only so it can pass itself to
     * ReferredUserAdapter.
     */
    override fun onMyOwnClick(position: Int) {

    }


    /**
     * Builds a one-button dialog; the local binding shadows the fragment's binding field. Cancel
     * is hidden, and confirm pops the back stack before dismissing.
     */
    internal fun showAlertDialogWithOneButton(
        title: String, message: String, icon: Int, buttonText: String
    ) {
        // Themed with R.style.Dialog.
        val dialog = Dialog(requireContext(), R.style.Dialog)

        val binding = DialogConfirmationBinding.inflate(
            LayoutInflater.from(context)
        )
        dialog.setContentView(binding.root)

        binding.imgLogo.setBackgroundResource(icon)
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnCancel.visibility = View.GONE

        binding.btnConfirm.text = buttonText
        binding.btnConfirm.setOnClickListener {
            navController?.popBackStack()
            dialog.dismiss()
        }

        binding.heading.text = title
        binding.textDetails.text = message

        dialog.show()
    }
}
