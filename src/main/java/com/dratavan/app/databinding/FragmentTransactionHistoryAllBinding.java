/*
 * Gives typed access to the root RelativeLayout of the fragment_transaction_history_all layout and
 * to its progress bar, transaction RecyclerView and no-transaction text view, so callers avoid
 * repeated findViewById calls. Both inflate overloads inflate that layout and pass the result to
 * bind, which is the only route to the private constructor. bind can also wrap a view that was
 * inflated elsewhere. An instance only hands back the same four views and keeps no other state.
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

public final class FragmentTransactionHistoryAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvTransactionHistory;

    @NonNull
    public final AppCompatTextView tvNoTransaction;

    /**
     * Private, so every instance comes from bind, which has already checked each view for null.
     */
    private FragmentTransactionHistoryAllBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentTransactionHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off even when asked to attach, so the value handed to bind is the
        // layout's own root. The parent, if any, still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_transaction_history_all, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionHistoryAllBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.progress_Bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when progress_Bar was found. If this lookup fails, id now names
            // rv_transaction_history and tv_no_transaction is never checked.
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

            return new FragmentTransactionHistoryAllBinding((RelativeLayout) rootView, progressBar,
                    rvTransactionHistory, tvNoTransaction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
