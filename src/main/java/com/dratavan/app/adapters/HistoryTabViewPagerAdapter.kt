package com.dratavan.app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dratavan.app.fragments.TransactionHistoryAllFragment
import com.dratavan.app.fragments.TransactionHistoryCallFragment
import com.dratavan.app.fragments.TransactionHistoryCreditFragment

private const val NUM_TABS = 3 // number of transaction history tab('Call', 'Credits', 'All')

/**
 * Pager adapter for the transaction history tabs.
 * FragmentStateAdapter - Implementation of RecyclerView.Adapter that provides a minimal
 * implementation of ViewPager2 fragment paging.
 */
class HistoryTabViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * This must match the number of tabs handled in createFragment.
     */
    override fun getItemCount(): Int = NUM_TABS

    override fun createFragment(position: Int): Fragment {

        // Positions follow the tab order. Any position other than 0 or 1 gets the credit fragment.
        return when (position) {

            0 -> TransactionHistoryAllFragment()            // All transactions Fragment
            1 -> TransactionHistoryCallFragment()           // Only All Call Transactions Fragment
            else -> TransactionHistoryCreditFragment()      // Only Credit Transactions Fragment

        }

    }

}
