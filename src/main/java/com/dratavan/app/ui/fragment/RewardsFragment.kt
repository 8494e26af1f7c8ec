/*
 * Shows the user's claimable rewards, a progress bar for their call streak, a rewards-notification
 * switch and a contact-us sheet. Tapping a reward of type 1 opens a dialog for choosing an amount,
 * which navigates to the top-up payment screen. Tapping any other reward stores its id and amount
 * on the App object and opens the plans screen. The amount dialog and onDialogTopUpClick share
 * identifierSelected, valueSelected and amount, and the Confirm button reads them. onCreateView
 * builds the binding and wires the views, and onViewCreated sets navController, which every
 * navigating click handler needs.
 */
package com.dratavan.app.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

import com.dratavan.app.R
import com.dratavan.app.activity.TermsAndConditionActivity
import com.dratavan.app.adapters.DialogAutoTopPricesAdapter
import com.dratavan.app.adapters.RewardsAdapter
import com.dratavan.app.databinding.DialogNsContactUsBinding
import com.dratavan.app.databinding.DialogSelectAmountBinding
import com.dratavan.app.databinding.FragmentNsRewardsBinding
import com.dratavan.app.fragments.ChoosePaymentMethodFragment
import com.dratavan.app.models.ClaimableReward
import com.dratavan.app.models.Price
import com.dratavan.app.models.plan_model.Data
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.UsageFunction
import com.dratavan.app.utils.remove
import com.dratavan.app.viewmodels.PriceViewModel
import com.dratavan.app.viewmodels.RewardsViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RewardsFragment : Hilt_RewardsFragment(), RewardsAdapter.OnMyOwnClickListener, DialogAutoTopPricesAdapter.OnDialogTopUpClick {

    /**
     * Created in initializeComponents; the contact-us dialog calls it, so that dialog relies on
     * initializeComponents having run.
     */
    private lateinit var usageFunction: UsageFunction
    private lateinit var dialogAutoTopUpAdapter: DialogAutoTopPricesAdapter
    /**
     * Filled by the observer in getTopUpValues and empty until the first emission; the amount
     * dialog is built from whatever this holds when it opens.
     */
    private var priceList: List<Price> = ArrayList()
    /**
     * Kept as a field so onDestroyView can dismiss the amount dialog if it is still open.
     */
    private var dialog: Dialog? = null
    private lateinit var priceViewModel: PriceViewModel
    /**
     * An empty value means no amount is chosen yet, and the Confirm button refuses to proceed in
     * that case.
     */
    private var identifierSelected = ""
    private var valueSelected = "0"
    /**
     * Holds the untrimmed price of the chosen amount and is passed to the payment screen under the
     * "amount" key.
     */
    private var amount: String = ""
    private lateinit var rewardsViewModel: RewardsViewModel
    /**
     * Replaced on each emission from the view model; onMyOwnClick indexes it with the adapter
     * position.
     */
    private lateinit var rewardsList: List<ClaimableReward>
    private lateinit var binding: FragmentNsRewardsBinding
    private lateinit var adapter: RewardsAdapter
    /**
     * Assigned in onViewCreated, which runs after onCreateView, so it is ready before any tap can
     * reach a click handler.
     */
    private lateinit var navController: NavController

    private fun initializeComponents() {
        usageFunction = UsageFunction(requireContext())

        binding.tvContactUs.setOnClickListener {
            showContactUsDialog()
        }

        binding.tvTermsAndConditionLink.setOnClickListener {
            startActivity(Intent(requireContext(), TermsAndConditionActivity::class.java))
        }

        // Scoped to the activity, so this instance outlives this fragment's view.
        priceViewModel = ViewModelProvider(requireActivity())[PriceViewModel::class.java]
        priceViewModel.init(requireContext())

        rewardsList = ArrayList(listOf())
        // Built directly rather than through ViewModelProvider, so each call to
        // initializeComponents creates a new instance.
        rewardsViewModel = RewardsViewModel(requireActivity().application)
        rewardsViewModel.getClaimableRewards().observe(viewLifecycleOwner) {
            rewardsList = it
            // The adapter and layout manager are rebuilt on every emission, so the list always
            // shows the latest rewardsList.
            adapter = RewardsAdapter(requireContext(), rewardsList, this)
            binding.rvRewards.layoutManager = GridLayoutManager(requireContext(), 1)
            binding.rvRewards.adapter = adapter
            // The five labels show the days of the first five rewards. If fewer exist, the first
            // missing index throws and the exception is swallowed. For example, with three rewards
            // tv1 to tv3 update and tv4 and tv5 keep their old text.
            try {
                binding.tv1.text = "${rewardsList[0].days} ${requireActivity().getString(R.string.days)}"
                binding.tv2.text = "${rewardsList[1].days} ${requireActivity().getString(R.string.days)}"
                binding.tv3.text = "${rewardsList[2].days} ${requireActivity().getString(R.string.days)}"
                binding.tv4.text = "${rewardsList[3].days} ${requireActivity().getString(R.string.days)}"
                binding.tv5.text = "${rewardsList[4].days} ${requireActivity().getString(R.string.days)}"
            } catch (e: Exception) {
            }
        }

        // Added once, outside the observer, so the offsets do not pile up each time the list
        // refreshes.
        binding.rvRewards.addItemDecoration(ItemOffsetDecoration())

        rewardsViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressBar.visibility = VISIBLE
            } else {
                binding.progressBar.visibility = GONE
            }
        }

        // Starts empty until the streak is known.
        binding.horizontalProgress.setProgress(0, true)

        // Maps the current call streak (in days) to a position on the progress bar
        rewardsViewModel.getCallStreakAndLastCallTime().observe(viewLifecycleOwner) {

            try {
                // Maps the streak to a bar position. Days 1 to 3 add 7, 7 and 6, reaching 20. Days
                // 4 to 9 add 17 each, reaching 122. Days 10 to 15 add 4 or 5 each, reaching 150. A
                // streak of 0, 16 or more, or a negative streak resets the bar to 0.
                when (it.first) {
                    1 -> {
                        binding.horizontalProgress.setProgress(7, true)
                    }

                    2 -> {
                        binding.horizontalProgress.setProgress(14, true)
                    }

                    3 -> {
                        binding.horizontalProgress.setProgress(20, true)
                    }

                    4 -> {
                        binding.horizontalProgress.setProgress(37, true)
                    }

                    5 -> {
                        binding.horizontalProgress.setProgress(54, true)
                    }

                    6 -> {
                        binding.horizontalProgress.setProgress(71, true)
                    }

                    7 -> {
                        binding.horizontalProgress.setProgress(88, true)
                    }

                    8 -> {
                        binding.horizontalProgress.setProgress(105, true)
                    }

                    9 -> {
                        binding.horizontalProgress.setProgress(122, true)
                    }

                    10 -> {
                        binding.horizontalProgress.setProgress(126, true)
                    }

                    11 -> {
                        binding.horizontalProgress.setProgress(131, true)
                    }

                    12 -> {
                        binding.horizontalProgress.setProgress(136, true)
                    }

                    13 -> {
                        binding.horizontalProgress.setProgress(141, true)
                    }

                    14 -> {
                        binding.horizontalProgress.setProgress(145, true)
                    }

                    15 -> {
                        binding.horizontalProgress.setProgress(150, true)
                    }

                    else -> {
                        binding.horizontalProgress.setProgress(0, true)
                    }
                }
            } catch (e: Exception) {
                binding.horizontalProgress.setProgress(0, true)
            }
        }
        // Must run after priceViewModel.init, since it observes that view model's price list.
        getTopUpValues()
        // Reads the same preference key that onCreateView reads and that the switch writes.
        binding.scNotification.isChecked =
            MySharedPreferences.getBooleanValue(requireContext(), "RewardsNotification", true)
    }

    /**
     * Resolves the tapped reward by position. Type 1 opens the amount dialog for that reward id.
     * Any other type records the pair (id, amount as Int) on App and then navigates to the plans
     * screen.
     */
    override fun onMyOwnClick(position: Int, view: View) {
        val obj = rewardsList[position]
        if (obj.type == 1) {
            chosePaymentDialog(obj.id)
        } else {
            (requireActivity().application as App).setComingFromReward(
                Pair(
                    obj.id, obj.amount.toInt()
                )
            )


            val fm = RewardsFragmentDirections.actionRewardsFragmentToPlansByCountryFM(
            )
            navController.navigate(fm)
        }

        (context?.applicationContext as App).appEventTracking.sendEventWithObject(
            "Claim_Reward",
            "Day",
            "${obj.days}"
        )


    }

    private fun getTopUpValues() {
        // If priceList is null, no observer is attached and the field stays empty. The observer
        // receives the LiveData value itself, so it holds the same Price objects that
        // onDialogTopUpClick flags.
        priceViewModel.priceList?.observe(viewLifecycleOwner) { dataList ->
            priceList = dataList
        }
    }

    private fun chosePaymentDialog(rewardID: Int) {
        val binding: DialogSelectAmountBinding =
            DialogSelectAmountBinding.inflate(LayoutInflater.from(requireContext()))
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(requireActivity(), 6)
        // Six-column grid: the first three items of every five take two columns, the other two take three
        gridLayoutManager.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Over positions 0 to 4 the spans are 2, 2, 2, 3 and 3. That sums to 12, which
                // fills two rows of six: three tiles in the first row and two wider tiles in the
                // second.
                return when (position % 5) {
                    0, 1, 2 -> 2
                    else -> 3
                }
            }
        }

        dialog = Dialog(requireActivity(), R.style.Dialog)
        dialog!!.setContentView(binding.root)
        // Not cancelable, so only Confirm or Cancel closes it, and each path resets or uses the
        // selection.
        dialog?.setCancelable(false)

        dialogAutoTopUpAdapter =
            DialogAutoTopPricesAdapter(requireContext(), priceList, this@RewardsFragment)
        binding.rvSelectAmountsDialog.layoutManager = gridLayoutManager
        binding.rvSelectAmountsDialog.setHasFixedSize(true)
        binding.rvSelectAmountsDialog.adapter = dialogAutoTopUpAdapter

        // Clears the flags left from an earlier opening so no amount appears preselected.
        for (i in priceList.indices) {
            priceList[i].isSelected = false
        }

        val decoration: ChoosePaymentMethodFragment.ItemOffsetDecoration2 =
            ChoosePaymentMethodFragment.ItemOffsetDecoration2()
        binding.rvSelectAmountsDialog.addItemDecoration(decoration)

        binding.btnConfirm.setOnClickListener {
            if (identifierSelected.isNotEmpty()) {
                // Describes a non-plan top-up for the chosen product and carries the reward id to
                // the payment screen inside the serialized bundle.
                val topUpData = Data().apply {
                    iProduct = identifierSelected
                    isPlan = false
                    this.rewardID = rewardID
                }
                val bundle =
                    Bundle().apply {
                        putString("amount", amount)
                        putBoolean("isComingFromReward", true)
                        putSerializable("obj", topUpData)
                    }
                navController.navigate(
                    R.id.sendTopUpPaymentFragment,
                    bundle
                )
                // The selection is cleared after navigating, so the next dialog starts with
                // nothing chosen.
                dialog?.dismiss()
                identifierSelected = ""
                valueSelected = "0"
            } else {
                // If showing the toast throws, the dialog is dismissed instead.
                try {
                    Toast.makeText(
                        requireActivity(),
                        R.string.please_select_amount_message, Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    dialog?.dismiss()
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            identifierSelected = ""
            valueSelected = "0"
            dialog?.dismiss()
        }

        dialog?.show()
    }

    /**
     * Clears every price's flag and then toggles the tapped one. Because all flags were just
     * cleared, the toggle always sets it to true. A null list or a bad position throws, the
     * exception is caught, and the state is left as it was.
     */
    override fun onDialogTopUpClick(position: Int) {
        try {
            for (i in priceViewModel.priceList!!.value!!.indices) {
                priceViewModel.priceList!!.value!![i].isSelected = false
            }
            val obj = priceViewModel.priceList!!.value!![position]
            // The trim predicate removes leading and trailing characters whose code is at or below
            // the space character.
            identifierSelected = obj.identifier.trim { it <= ' ' }
            valueSelected = obj.price.trim { it <= ' ' }
            obj.isSelected = !obj.isSelected
            // Unlike valueSelected, this keeps the price exactly as given.
            amount = obj.price
            dialogAutoTopUpAdapter.notifyItemChanged(position)
            // A full refresh is needed because the flag that was cleared may belong to a different
            // row than the tapped one.
            dialogAutoTopUpAdapter.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    /**
     * Inflates the binding, wires the notification switch, toolbar and delayed progress removal,
     * then calls initializeComponents.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNsRewardsBinding.inflate(inflater, container, false)

        binding.scNotification.isChecked =
            MySharedPreferences.getBooleanValue(requireContext(), "RewardsNotification", true)
        // Saves each change immediately under the same key that both reads use.
        binding.scNotification.setOnCheckedChangeListener { _, isChecked ->
            MySharedPreferences.setBooleanValue(
                requireContext(), "RewardsNotification", isChecked
            )
        }

        // Runs three seconds after the view is built, whatever the loading state is.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.progressBars.remove()
        }, 3000)

        binding.customToolbar.title.text = resources.getString(R.string.claim_your_rewards)
        binding.customToolbar.imgBackArrow.setOnClickListener {
            navController.popBackStack()
        }

        // The guard matches ProgressBar.setProgress(int, boolean), which initializeComponents uses
        // and which exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initializeComponents()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found from the fragment's own view, which the navigation host has attached by this
        // point.
        navController = Navigation.findNavController(view)
    }

    override fun onDestroyView() {
        // The dialog's window is closed and released so it does not outlive this view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Sets fixed offsets in raw pixels, not dp: 15 on the left and right and 25 on the top and
     * bottom of every reward tile.
     */
    class ItemOffsetDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(15, 25, 15, 25)
        }
    }

    /**
     * Builds a fresh full-width dialog anchored to the bottom of the screen. Each option first
     * dismisses it and then hands off to usageFunction.
     */
    private fun showContactUsDialog() {
        val dialog: Dialog = Dialog(requireActivity(), R.style.DialogFullWidth)
        val binding = DialogNsContactUsBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.setContentView(binding.root)

        // Dereferenced without a null check; the gravity change has to be written back through
        // window.attributes to take effect.
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp

        binding.llWhatsapp.setOnClickListener {
            dialog.dismiss()
            usageFunction.contactUsThroughWhatsapp()
        }

        binding.llCall.setOnClickListener {
            dialog.dismiss()
            usageFunction.gotoDialPad()
        }

        binding.llEmail.setOnClickListener {
            dialog.dismiss()
            usageFunction.composeEmail("")
        }

        dialog.show()
    }
}
