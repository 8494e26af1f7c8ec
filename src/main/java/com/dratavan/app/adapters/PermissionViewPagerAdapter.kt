/*
 * Serves a fixed list of fragments, supplied by the caller, as ViewPager2 pages. The page count
 * and each page come straight from that list.
 */
package com.dratavan.app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PermissionViewPagerAdapter (list: ArrayList<Fragment>, fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle)
{
    override fun getItemCount(): Int {
        return fragmentLists.size
    }

    override fun createFragment(position: Int): Fragment {
        return  fragmentLists[position]
    }

    /**
     * The list is kept by reference, not copied.
     */
    val fragmentLists: ArrayList<Fragment>

    init
    {
        fragmentLists = list
    }


}
