/*
 * Shows the credit transactions in a list, using a view model scoped to the host activity so other
 * fragments that ask that activity get the same instance. onCreateView inflates the layout and
 * fetches the view model, and onResume takes the date range from selectDates and attaches three
 * observers that switch between the progress bar, the list and the empty-state text. Loading hides
 * the list, an error or an empty result shows the empty-state text, and a non-empty result
 * installs a new adapter.
 */
package com.dratavan.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.dratavan.app.adapters.TransactionHistoryAdapterNew
import com.dratavan.app.databinding.FragmentTransactionHistoryCreditBinding
import com.dratavan.app.models.History
import com.dratavan.app.usage.selectDates
import com.dratavan.app.viewmodels.TransactionHistoryViewModel
import timber.log.Timber

class TransactionHistoryCreditFragment : Fragment(), TransactionHistoryAdapterNew.OnMyOwnClickListener {
    private lateinit var binding: FragmentTransactionHistoryCreditBinding
    /**
     * Null until onCreateView runs, and it stays the activity's instance across recreations of
     * this fragment.
     */
    var viewModel: TransactionHistoryViewModel? = null
    private var adapter: TransactionHistoryAdapterNew? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.e("FLOW_TRANSACTION>>>TransactionHistoryCreditFragment")
        binding =
            FragmentTransactionHistoryCreditBinding.inflate(inflater, container, false)
        val view = binding.root
        // A grid with one column lays the items out as a plain vertical list.
        binding.rvTransactionHistory.layoutManager = GridLayoutManager(
            requireContext(),
            1
        )
        viewModel =
            ViewModelProvider(requireActivity() as ViewModelStoreOwner)[TransactionHistoryViewModel::class.java]
        return view
    }

    override fun onResume() {
        super.onResume()
        val date = selectDates()
        observeCreditHistory(date.first, date.second)
    }

    private fun observeCreditHistory(
        startedDate: String,
        endDate: String
    ) {

        // onResume runs on every return to the screen, so removing before observing keeps one
        // observer per LiveData instead of stacking duplicates that would each update the views.
        viewModel?.isLoading?.removeObservers(viewLifecycleOwner)
        viewModel?.isLoading?.observe(
            viewLifecycleOwner
        ) { isLoading: Boolean ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.rvTransactionHistory.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.rvTransactionHistory.visibility = View.VISIBLE
            }
        }

        viewModel?.errorMessage?.removeObservers(viewLifecycleOwner)
        viewModel?.errorMessage?.observe(
            viewLifecycleOwner
        ) {
            // Any emitted error, whatever its content, hides both the list and the spinner and
            // shows only the empty-state text.
            binding.rvTransactionHistory.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.tvNoTransaction.visibility = View.VISIBLE
        }

        viewModel?.creditTransaction?.removeObservers(viewLifecycleOwner)
        viewModel?.creditTransaction?.observe(
            viewLifecycleOwner
        ) { histories: List<History>? ->
            val isEmpty = histories.isNullOrEmpty()

            if (isEmpty) {
                binding.tvNoTransaction.visibility = View.VISIBLE
                binding.rvTransactionHistory.visibility = View.GONE
            } else {
                binding.tvNoTransaction.visibility = View.GONE
                binding.rvTransactionHistory.visibility = View.VISIBLE

                // Each non-empty emission builds a new adapter rather than updating the existing
                // one.
                adapter = TransactionHistoryAdapterNew(
                    this@TransactionHistoryCreditFragment.requireContext(),
                    histories,
                    this@TransactionHistoryCreditFragment
                )

                binding.rvTransactionHistory.adapter = adapter
            }
        }


    }

    /**
     * Item clicks are received but do nothing.
     */
    override fun onMyOwnClick(position: Int, view: View) {}

}
