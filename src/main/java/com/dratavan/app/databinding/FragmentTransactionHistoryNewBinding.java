/*
 * Binds the fragment_transaction_history_new layout: a LinearLayout root holding an included
 * toolbar, a transaction RecyclerView, four AppCompatTextViews and three plain Views. bind
 * resolves nine children in a fixed order and wraps the included toolbar in its own
 * CustomToolbarBinding. It reuses the root itself for the transactionHistorylayout field, then
 * hands everything to the private constructor. The inflate overloads only produce a root for bind,
 * and an instance's references never change after construction.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentTransactionHistoryNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbarBinding customToolbar;

    @NonNull
    public final RecyclerView rvTransactionHistory;

    /**
     * Holds the same object as rootView, so this field and getRoot refer to one view.
     */
    @NonNull
    public final LinearLayout transactionHistorylayout;

    @NonNull
    public final AppCompatTextView tvAllTranasaction;

    @NonNull
    public final AppCompatTextView tvCalls;

    @NonNull
    public final AppCompatTextView tvNoTransaction;

    @NonNull
    public final AppCompatTextView tvTransaction;

    /**
     * Typed as a plain View, so any kind of view with this ID satisfies bind.
     */
    @NonNull
    public final View viewAllTransactions;

    @NonNull
    public final View viewCalls;

    @NonNull
    public final View viewTransaction;

    /**
     * Receives rootView and transactionHistorylayout as the same LinearLayout. All other arguments
     * are children that bind has already checked for null.
     */
    private FragmentTransactionHistoryNewBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolbarBinding customToolbar, @NonNull RecyclerView rvTransactionHistory,
            @NonNull LinearLayout transactionHistorylayout,
            @NonNull AppCompatTextView tvAllTranasaction, @NonNull AppCompatTextView tvCalls,
            @NonNull AppCompatTextView tvNoTransaction, @NonNull AppCompatTextView tvTransaction,
            @NonNull View viewAllTransactions, @NonNull View viewCalls,
            @NonNull View viewTransaction) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.rvTransactionHistory = rvTransactionHistory;
        this.transactionHistorylayout = transactionHistorylayout;
        this.tvAllTranasaction = tvAllTranasaction;
        this.tvCalls = tvCalls;
        this.tvNoTransaction = tvNoTransaction;
        this.tvTransaction = tvTransaction;
        this.viewAllTransactions = viewAllTransactions;
        this.viewCalls = viewCalls;
        this.viewTransaction = viewTransaction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the next step so the inflater returns the layout root. The
        // parent only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_transaction_history_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionHistoryNewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.custom_toolbar;
            // Looked up as a plain View, then wrapped, because the toolbar's own children are
            // resolved by CustomToolbarBinding.
            View customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }
            // Called only after the null check. An exception from the nested bind leaves this
            // method before rv_transaction_history is looked up.
            CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

            id = R.id.rv_transaction_history;
            RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactionHistory == null) {
                break missingId;
            }

            // Not searched for, since findChildViewById never examines the root itself. The root
            // is cast and reused instead, and a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout transactionHistorylayout = (LinearLayout) rootView;

            id = R.id.tv_all_tranasaction;
            AppCompatTextView tvAllTranasaction = ViewBindings.findChildViewById(rootView, id);
            if (tvAllTranasaction == null) {
                break missingId;
            }

            // When several children are missing, only the earliest in this order is reported. If
            // tv_calls and view_calls are both absent, the message names tv_calls.
            id = R.id.tv_calls;
            AppCompatTextView tvCalls = ViewBindings.findChildViewById(rootView, id);
            if (tvCalls == null) {
                break missingId;
            }

            id = R.id.tv_no_transaction;
            AppCompatTextView tvNoTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTransaction == null) {
                break missingId;
            }

            id = R.id.tv_transaction;
            AppCompatTextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvTransaction == null) {
                break missingId;
            }

            // The three plain View lookups come last, so a missing view_all_transactions is
            // reported only once all four text views were found.
            id = R.id.view_all_transactions;
            View viewAllTransactions = ViewBindings.findChildViewById(rootView, id);
            if (viewAllTransactions == null) {
                break missingId;
            }

            id = R.id.view_calls;
            View viewCalls = ViewBindings.findChildViewById(rootView, id);
            if (viewCalls == null) {
                break missingId;
            }

            id = R.id.view_transaction;
            View viewTransaction = ViewBindings.findChildViewById(rootView, id);
            if (viewTransaction == null) {
                break missingId;
            }

            // The root is cast once more for the rootView argument, so rootView and
            // transactionHistorylayout end up as one object.
            return new FragmentTransactionHistoryNewBinding((LinearLayout) rootView,
                    binding_customToolbar, rvTransactionHistory, transactionHistorylayout,
                    tvAllTranasaction, tvCalls, tvNoTransaction, tvTransaction,
                    viewAllTransactions, viewCalls, viewTransaction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
