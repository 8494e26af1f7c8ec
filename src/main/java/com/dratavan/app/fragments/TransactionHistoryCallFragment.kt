/*
 * Shows call transactions in a one-column list, driven by a ViewModel shared with the host
 * activity. On each resume it gets a start and end date pair from selectDates and rebinds three
 * LiveData streams: a loading flag, an error message and the call transaction list. Each stream
 * switches which of the progress bar, list and empty-state text is visible.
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
import com.dratavan.app.databinding.FragmentTransactionHistoryCallBinding
import com.dratavan.app.usage.selectDates
import com.dratavan.app.viewmodels.TransactionHistoryViewModel
import timber.log.Timber

class TransactionHistoryCallFragment : Fragment(), TransactionHistoryAdapterNew.OnMyOwnClickListener {
    private lateinit var binding: FragmentTransactionHistoryCallBinding
    private var adapter: TransactionHistoryAdapterNew? = null

    var viewModel: TransactionHistoryViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.e("FLOW_TRANSACTION>>>TransactionHistoryCallFragment")

        binding = FragmentTransactionHistoryCallBinding.inflate(inflater, container, false)
        // A span count of 1 puts one item on each row.
        binding.rvTransactionHistory.layoutManager = GridLayoutManager(requireContext(), 1)
        // Scoping to requireActivity() returns the instance held by the host activity, so data
        // loaded there is kept when this fragment's view is recreated.
        viewModel = ViewModelProvider(requireActivity())[TransactionHistoryViewModel::class.java]
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val currentDates = selectDates()
        observeCallHistory(currentDates.first,currentDates.second)
    }

    override fun onMyOwnClick(position: Int, view: View) {

    }

    private fun observeCallHistory(startedDate:String,endDate:String){
        // onResume runs on every return to the screen, so old observers are removed first;
        // otherwise each resume would add another observer and the callbacks would run several
        // times per change.
        viewModel?.isLoading?.removeObservers(viewLifecycleOwner)
        viewModel?.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.rvTransactionHistory.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.rvTransactionHistory.visibility = View.VISIBLE
            }
        }
        viewModel?.errorMessage?.removeObservers(viewLifecycleOwner)
        // The message text is not shown; any emission only hides the list and progress bar and
        // shows the empty-state text.
        viewModel?.errorMessage?.observe(viewLifecycleOwner) { errorMessage ->
            binding.rvTransactionHistory.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.tvNoTransaction.visibility = View.VISIBLE
        }
        viewModel?.callTransaction?.removeObservers(viewLifecycleOwner)
        viewModel?.callTransaction?.observe(viewLifecycleOwner) {
            // A null or empty list shows the empty-state text instead of an empty list.
            if (it.isNullOrEmpty()) {
                binding.tvNoTransaction.visibility = View.VISIBLE
                binding.rvTransactionHistory.visibility = View.GONE
            } else {
                binding.tvNoTransaction.visibility = View.GONE
                binding.rvTransactionHistory.visibility = View.VISIBLE
                // Each emission builds a new adapter rather than updating the old one, with this
                // fragment as its click listener.
                adapter = TransactionHistoryAdapterNew(requireContext(), it, this)
                binding.rvTransactionHistory.adapter = adapter
            }
        }
    }
}
