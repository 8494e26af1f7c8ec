/*
 * Shows a transaction history screen with a toolbar, three tabs and a list. onCreateView binds the
 * layout, makes the back arrow pop the navigation controller that onViewCreated looks up, and runs
 * initialize. initialize takes the view model from the activity and builds a date range from the
 * first day three months back to the last second of the current month. It also sets up the list
 * with item offsets and draws the tab bar. Tab clicks only restyle the bar through
 * manageSelectedBar, and the range strings go to getHistory, which observes the view model's
 * loading flag.
 */
package com.dratavan.app.fragments

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.app.R
import com.dratavan.app.adapters.TransactionHistoryAdapterNew
import com.dratavan.app.databinding.FragmentTransactionHistoryNewBinding
import com.dratavan.app.viewmodels.TransactionHistoryViewModel
import java.util.Calendar
import timber.log.Timber

class TransactionHistoryFragment : Fragment(), TransactionHistoryAdapterNew.OnMyOwnClickListener {
    private lateinit var binding: FragmentTransactionHistoryNewBinding

    /**
     * Taken from the activity's ViewModelProvider in initialize, so fragments of the same activity
     * asking for this class get the same instance; null until then.
     */
    var viewModel: TransactionHistoryViewModel? = null
    /**
     * Stays null until onViewCreated runs; the null check in the back-arrow listener makes an
     * earlier click do nothing.
     */
    private var navController: NavController? = null
    /**
     * Tab drawn when initialize runs: 0 all, 1 calls, 2 transactions. Tab clicks pass their own
     * index and leave this field unchanged.
     */
    var selectedTab = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionHistoryNewBinding.inflate(inflater,container,false)

        binding.customToolbar.title.text = resources.getString(R.string.transaction_history)
        binding.customToolbar.imgBackArrow.setOnClickListener {

            navController?.popBackStack()
        }
        // initialize reads binding, so it must come after the inflate call above.
        initialize()
        Timber.e("FLOW_TRANSACTION>>>TransactionHistoryFragment")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

    }

    private fun initialize()
    {
        viewModel =
            ViewModelProvider(requireActivity()).get(TransactionHistoryViewModel::class.java)

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Actual last day of the current month, for example 30 in April or 28 or 29 in February.
        // It is never below 28, so the end string needs no padding for it.
        val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; single digits are padded below,
        // for example 4 becomes 04.
        val endMonth = (calendar.get(Calendar.MONTH) + 1)
        val strMonthMax: String
        strMonthMax = if (endMonth < 10) {
            "0$endMonth"
        } else {
            endMonth.toString()
        }

        // Start of the range: first day of the month three months back
        val startCalendar = Calendar.getInstance()
        // add moves the year back when needed, but only the month is read from this calendar; the
        // start year is chosen below.
        startCalendar.add(Calendar.MONTH, -3)
        val startMonth = (startCalendar.get(Calendar.MONTH) + 1)
        val strMonth: String
        strMonth = if (startMonth < 10) {
            "0$startMonth"
        } else {
            startMonth.toString()
        }
        val strStartDate: String
        // A start month above the end month means the three-month step crossed into last year. In
        // February, endMonth is 2 and startMonth is 11, giving (year-1)-11-01 00:00:00. In May,
        // startMonth 2 is below 5, so the current year is kept.
        strStartDate = if (startMonth > endMonth) {
            (year - 1).toString() + "-" + strMonth + "-01 00:00:00"
        } else {
            "$year-$strMonth-01 00:00:00"
        }

        // For April this gives year-04-30 23:59:59, the last second of the month.
        val strEndMonth = "$year-$strMonthMax-$lastDayOfMonth 23:59:59"

        // A span count of 1 makes the grid a single vertical column.
        binding.rvTransactionHistory.setLayoutManager(GridLayoutManager(requireContext(), 1))
        getHistory(strStartDate, strEndMonth)

        // Set item decorator
        val itemDecoration = ItemOffsetDecoration()
        binding.rvTransactionHistory.addItemDecoration(itemDecoration)
        // Draws the bar from the field's value; the listeners below redraw it with fixed indexes.
        manageSelectedBar(selectedTab)
        binding.tvAllTranasaction.setOnClickListener {
            manageSelectedBar(0)
        }
        binding.tvCalls.setOnClickListener {
            manageSelectedBar(1)
        }
        binding.tvTransaction.setOnClickListener {
            manageSelectedBar(2)
        }
    }

    // manage selected bar at above in all transaction fragment screen and visible files and data according selected tab
    private fun manageSelectedBar(selectedTab: Int) {
        // Each branch shows only the chosen tab's indicator view and colours its label
        // colorPrimaryDark, with the other two labels in colorLightGray. Any value other than 0, 1
        // or 2 changes nothing. The parameter shadows the field of the same name.
        when (selectedTab) {
            0 -> {
                Log.d("Response", "testing 00")
                binding.viewAllTransactions.visibility = View.VISIBLE
                binding.tvAllTranasaction.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimaryDark
                    )
                )
                binding.viewCalls.visibility = View.GONE
                binding.tvCalls.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorLightGray
                    )
                )
                binding.viewTransaction.visibility = View.GONE
                binding.tvTransaction.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorLightGray
                    )
                )
                // Only tab 0 touches the list area: it hides the list and the toolbar progress bar
                // and shows the empty-state text. Tabs 1 and 2 leave these as they were.
                binding.rvTransactionHistory.visibility = View.GONE
                binding.customToolbar.progressBar.visibility = View.GONE
                binding.tvNoTransaction.visibility = View.VISIBLE
            }

            1 -> {
                binding.viewAllTransactions.visibility = View.GONE
                binding.tvAllTranasaction.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorLightGray
                    )
                )
                binding.viewCalls.visibility = View.VISIBLE
                binding.tvCalls.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimaryDark
                    )
                )
                binding.viewTransaction.visibility = View.GONE
                binding.tvTransaction.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorLightGray
                    )
                )
            }

            2 -> {
                Log.d("Response", "testing 02")
                binding.viewAllTransactions.visibility = View.GONE
                binding.tvAllTranasaction.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorLightGray
                    )
                )
                binding.viewCalls.visibility = View.GONE
                binding.tvCalls.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorLightGray
                    )
                )
                binding.viewTransaction.visibility = View.VISIBLE
                binding.tvTransaction.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimaryDark
                    )
                )
            }
        }

    }

    /**
     * initialize passes both strings in yyyy-MM-dd HH:mm:ss form. The observer is tied to the
     * view's lifecycle, so it stops when the view is destroyed. If viewModel or its isLoading is
     * null, nothing is observed.
     */
    private fun getHistory(startedDate: String, endDate: String) {
        viewModel?.isLoading?.observe(viewLifecycleOwner) {
        }

    }

    override fun onMyOwnClick(position: Int, view: View) {

    }

    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Kotlin turns this indexed assignment into Rect.set(5, 10, 5, 10). That gives 5 px
            // left and right and 10 px top and bottom around each item, replacing the offsets set
            // by super.
            outRect[5, 10, 5] = 10
        }

    }
}
