/*
 * Shows transaction history as three swipeable tabs. If AppUtils.isAllowedToMoveOn returns false,
 * both onCreateView and onViewCreated stop early, leaving the bare layout with no title, tabs or
 * navController. Otherwise onCreateView builds the tab titles and pager, and onViewCreated assigns
 * navController for the back arrow.
 */
package com.dratavan.app.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dratavan.app.R
import com.dratavan.app.adapters.HistoryTabViewPagerAdapter
import com.dratavan.app.databinding.FragmentTransactionHistoryLatestBinding
import com.dratavan.app.usage.AppUtils

class FragmentTransactionHistoryLatest : Fragment() {
    private lateinit var navController: NavController
    private lateinit var binding: FragmentTransactionHistoryLatestBinding
    /**
     * Holds the tab titles, indexed by tab position. It is filled in onCreateView before the
     * mediator that reads it is attached.
     */
    var tabArray = arrayOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTransactionHistoryLatestBinding.inflate(inflater, container, false)
        val view = binding.root
        if (!AppUtils.isAllowedToMoveOn(this)) {
            return view
        }
        tabArray = arrayOf(resources.getString(R.string.all), resources.getString(R.string.calls), resources.getString(R.string.transactions))
        binding.customToolbar.title.setText(R.string.transaction_history)
        binding.customToolbar.imgBackArrow.setOnClickListener { navController.popBackStack() }
        historyTab()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!AppUtils.isAllowedToMoveOn(this)) {
            return
        }
        navController = Navigation.findNavController(view)
    }

    private fun historyTab() {
        val adapter = HistoryTabViewPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // The mediator labels each tab by indexing tabArray with its position, so the adapter must
        // not report more than its three pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int -> tab.text = tabArray[position] }.attach()
        // The tab layout's first child is the strip that holds the tab views. When that strip is a
        // LinearLayout, a 2×1 px light-gray divider with 3 px padding is drawn between
        // neighbouring tabs.
        val childCount = binding.tabLayout.getChildAt(0)
        if (childCount is LinearLayout) {
            val lp = childCount
            lp.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(ContextCompat.getColor(requireContext(), R.color.colorLightGray))
            drawable.setSize(2, 1)
            lp.dividerPadding = 3
            lp.dividerDrawable = drawable
        }
    }
}
