/*
 * Wraps the fragment_transaction_history_call layout, keeping its RelativeLayout root together
 * with a progress bar, a transaction RecyclerView and a no-transaction text view as final fields.
 * Callers either inflate through one of the two static inflate methods or pass an existing view to
 * bind. Both routes end in bind, which verifies every child before the private constructor runs.
 * After construction the binding is read-only.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentTransactionHistoryCallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvTransactionHistory;

    @NonNull
    public final AppCompatTextView tvNoTransaction;

    private FragmentTransactionHistoryCallBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTransactionHistory,
            @NonNull AppCompatTextView tvNoTransaction) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvTransactionHistory = rvTransactionHistory;
        this.tvNoTransaction = tvNoTransaction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionHistoryCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionHistoryCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done by hand below, because attaching here would make the inflater return the parent
        // instead of the layout root.
        View root = inflater.inflate(R.layout.fragment_transaction_history_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionHistoryCallBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.progress_Bar;
            // findChildViewById searches the descendants of rootView but skips rootView itself.
            // The assignment casts the result, so a view with this ID that is not a ProgressBar
            // fails with ClassCastException.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_transaction_history;
            RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactionHistory == null) {
                break missingId;
            }

            id = R.id.tv_no_transaction;
            AppCompatTextView tvNoTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTransaction == null) {
                break missingId;
            }

            // Throws ClassCastException if bind was handed a root that is not a RelativeLayout.
            return new FragmentTransactionHistoryCallBinding((RelativeLayout) rootView, progressBar,
                    rvTransactionHistory, tvNoTransaction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
