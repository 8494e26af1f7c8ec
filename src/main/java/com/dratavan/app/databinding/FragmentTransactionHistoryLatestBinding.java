/*
 * Binds the fragment_transaction_history_latest layout, whose RelativeLayout root holds an
 * included toolbar, a TabLayout and a ViewPager2. The toolbar is not stored as a bare view: bind
 * finds its root and wraps it in a CustomToolbarBinding, so callers reach its children through
 * customToolbar. Everything else follows the same path as the other bindings, from inflate into
 * bind into the private constructor.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dratavan.app.R;

public final class FragmentTransactionHistoryLatestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentTransactionHistoryLatestBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomToolbarBinding customToolbar, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionHistoryLatestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionHistoryLatestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transaction_history_latest, parent, false);
        if (attachToParent) {
            // Attaching happens only when asked. Passing true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionHistoryLatestBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.custom_toolbar;
            // Fetched as a plain View because its children are resolved by the nested binding
            // rather than here.
            View customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always gets a view. Any exception
            // it throws for its own children propagates out of this method unchanged, before
            // tab_layout is checked.
            CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs the given root to be a RelativeLayout. Otherwise ClassCastException
            // is thrown, even after all three children were found.
            return new FragmentTransactionHistoryLatestBinding((RelativeLayout) rootView,
                    binding_customToolbar, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
