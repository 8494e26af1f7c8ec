/*
 * Binds the fragment_transaction_history_credit layout: a RelativeLayout root whose progress bar,
 * transaction list and no-transaction label are resolved once and kept in public final fields.
 * inflate(inflater) delegates to the three-argument inflate with no parent, which inflates the
 * layout and passes its root to bind. bind resolves the three children in a fixed order and builds
 * the instance only when all are present. getRoot returns the same root that bind received.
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

public final class FragmentTransactionHistoryCreditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvTransactionHistory;

    @NonNull
    public final AppCompatTextView tvNoTransaction;

    private FragmentTransactionHistoryCreditBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentTransactionHistoryCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from the inflater, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionHistoryCreditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transaction_history_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionHistoryCreditBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every failed check breaks out of this block instead of returning. Control then falls to
        // the code after it, with id set to the ID that was just tried.
        missingId: {
            id = R.id.progress_Bar;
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
            // If two children share this ID, the first match in child order is returned.
            AppCompatTextView tvNoTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTransaction == null) {
                break missingId;
            }

            return new FragmentTransactionHistoryCreditBinding((RelativeLayout) rootView, progressBar,
                    rvTransactionHistory, tvNoTransaction);
        }
        // getResourceName turns the numeric ID into its package:id/name form. A missing
        // rv_transaction_history therefore yields a message ending in id/rv_transaction_history.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
