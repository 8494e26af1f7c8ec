/*
 * Binds the rates-by-country layout: a LinearLayout root with a progress bar, a rates list, an
 * included search bar and an error text view. Inflate creates the tree and defers to bind, which
 * finds each child by id. Bind wraps the search include in SearchWithBackButtonBinding and throws,
 * naming the first missing id, if any lookup fails. Every instance therefore holds four non-null
 * views plus the root.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentNsRatesByCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final RecyclerView rvRate;

    /**
     * Holds the nested binding of the included search bar, found under the same search_view id the
     * plans screen uses.
     */
    @NonNull
    public final SearchWithBackButtonBinding searchView;

    @NonNull
    public final AppCompatTextView tvErrorMessage;

    /**
     * Reached only from bind, which passes views in declaration order; callers must use inflate or
     * bind.
     */
    private FragmentNsRatesByCountryBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar1, @NonNull RecyclerView rvRate,
            @NonNull SearchWithBackButtonBinding searchView,
            @NonNull AppCompatTextView tvErrorMessage) {
        this.rootView = rootView;
        this.progressBar1 = progressBar1;
        this.rvRate = rvRate;
        this.searchView = searchView;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNsRatesByCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNsRatesByCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only contributes layout params; attachToParent
        // true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_ns_rates_by_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNsRatesByCountryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks here and skips the return; id keeps the id of the view that was
        // not found.
        missingId: {
            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.rv_rate;
            RecyclerView rvRate = ViewBindings.findChildViewById(rootView, id);
            if (rvRate == null) {
                break missingId;
            }

            id = R.id.search_view;
            // Found as a plain View because it is an include root; the nested binding then looks
            // up that include's own children.
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            SearchWithBackButtonBinding binding_searchView = SearchWithBackButtonBinding.bind(searchView);

            id = R.id.tv_error_message;
            AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root, or it throws ClassCastException even though all
            // four children were found.
            return new FragmentNsRatesByCountryBinding((LinearLayout) rootView, progressBar1, rvRate,
                    binding_searchView, tvErrorMessage);
        }
        // Turns the failing id into its resource name so the NullPointerException message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
