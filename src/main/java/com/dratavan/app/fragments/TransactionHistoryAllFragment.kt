/*
 * Shows the user's transaction history for a date range in a one-column list, switching between a
 * progress bar, the list and a no-transaction message. onCreateView inflates the binding, and only
 * when AppUtils.isAllowedToMoveOn passes does it set the layout manager and fetch the view model.
 * onResume repeats that check, takes a range from selectDates and starts the load. Each load
 * removes and re-adds observers on the loading, error and list LiveData.
 */
package com.dratavan.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dratavan.app.adapters.TransactionHistoryAdapterNew
import com.dratavan.app.databinding.FragmentTransactionHistoryAllBinding
import com.dratavan.app.usage.AppUtils
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.usage.selectDates
import com.dratavan.app.viewmodels.TransactionHistoryViewModel
import timber.log.Timber

class TransactionHistoryAllFragment : Fragment(), TransactionHistoryAdapterNew.OnMyOwnClickListener {
    private lateinit var binding: FragmentTransactionHistoryAllBinding
    lateinit var adapter: TransactionHistoryAdapterNew
    lateinit var viewModel: TransactionHistoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionHistoryAllBinding.inflate(inflater, container, false)
        val view = binding.root
        if (AppUtils.isAllowedToMoveOn(this)) {
            binding.rvTransactionHistory.layoutManager = GridLayoutManager(requireContext(), 1)
            // The provider is scoped to the activity, so other fragments in the same activity get
            // this same instance and its LiveData.
            viewModel = ViewModelProvider(requireActivity())[TransactionHistoryViewModel::class.java]
            Timber.e("FLOW_TRANSACTION>>>TransactionHistoryAllFragment")
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        if (AppUtils.isAllowedToMoveOn(this)){
            // This runs on every resume, so the range is picked again and the request is re-sent
            // each time the fragment returns.
            val (startedAt, endedAt) = selectDates()
            observeAllHistory(startedAt, endedAt)
        }
    }


    private fun observeAllHistory(startedDate: String, endDate : String) {
        // If no token is stored, the header becomes "Bearer " with nothing after it.
        val token = MySharedPreferences.getStringValue(requireContext(), "AuthToken", "") ?: ""
        viewModel.transactionHistoryList("Bearer $token", startedDate, endDate, requireContext())
        // Removing first keeps one observer per LiveData, however many times onResume runs.
        viewModel.isLoading.removeObservers(viewLifecycleOwner)
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.rvTransactionHistory.visibility = View.GONE
            } else {
                // The list is not shown again here; the allTransaction observer decides that.
                binding.progressBar.visibility = View.GONE
            }
        }
        viewModel.errorMessage.removeObservers(viewLifecycleOwner)
        // Any emitted message, whatever its text, swaps the list for the no-transaction message.
        viewModel.errorMessage.observe(viewLifecycleOwner) { alertMessage ->
            binding.rvTransactionHistory.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.tvNoTransaction.visibility = View.VISIBLE
        }
        viewModel.allTransaction.removeObservers(viewLifecycleOwner)
        viewModel.allTransaction.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.tvNoTransaction.visibility = View.VISIBLE
                binding.rvTransactionHistory.visibility = View.GONE
            } else {
                binding.tvNoTransaction.visibility = View.GONE
                binding.rvTransactionHistory.visibility = View.VISIBLE
                // A new adapter is built for each list that is emitted.
                adapter = TransactionHistoryAdapterNew(requireContext(), it, this)
                binding.rvTransactionHistory.adapter = adapter
            }
        }
    }

    override fun onMyOwnClick(position: Int, view: View) {
    }

}
