package com.dratavan.app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dratavan.app.ui.fragment.FragmentNewActivePlans
import com.dratavan.app.ui.fragment.FragmentNewExpiredPlans

/**
 * Two fixed tabs backed by fragments that ViewPager2 creates on demand.
 */
class MyPlansTabAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Provide a new Fragment associated with the specified position.
     */
    override fun createFragment(position: Int): Fragment {
       // Position 0 is the active-plans tab; every other position gets the expired-plans fragment.
       return if(position == 0)
            FragmentNewActivePlans()
        else
            FragmentNewExpiredPlans()
    }
    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
       // Must stay in step with createFragment, which only tells positions 0 and 1 apart.
       return 2
    }
}
