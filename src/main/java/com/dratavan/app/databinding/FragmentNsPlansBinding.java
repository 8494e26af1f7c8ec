/*
 * Binds the plans-by-country layout, whose LinearLayout root holds a list, an included search bar
 * and a text view shown when nothing matches. Inflate builds the tree and passes it to bind. Bind
 * looks up each child by id and throws with the missing id's name if one is absent. Only bind can
 * create an instance, so all three references are non-null.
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

public final class FragmentNsPlansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPlansByCountry;

    /**
     * Holds the included search bar's own binding; its children are reached through this field
     * rather than directly.
     */
    @NonNull
    public final SearchWithBackButtonBinding searchView;

    @NonNull
    public final AppCompatTextView tvNoContactsFound;

    private FragmentNsPlansBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvPlansByCountry, @NonNull SearchWithBackButtonBinding searchView,
            @NonNull AppCompatTextView tvNoContactsFound) {
        this.rootView = rootView;
        this.rvPlansByCountry = rvPlansByCountry;
        this.searchView = searchView;
        this.tvNoContactsFound = tvNoContactsFound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNsPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNsPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done separately below. It must
        // be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_ns_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNsPlansBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A break from any failed lookup skips the return, leaving id on the first missing view in
        // the order below.
        missingId: {
            id = R.id.rv_plans_by_country;
            RecyclerView rvPlansByCountry = ViewBindings.findChildViewById(rootView, id);
            if (rvPlansByCountry == null) {
                break missingId;
            }

            id = R.id.search_view;
            // Typed as a plain View because the id marks an included layout;
            // SearchWithBackButtonBinding.bind then resolves that include's children from it.
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            SearchWithBackButtonBinding binding_searchView = SearchWithBackButtonBinding.bind(searchView);

            id = R.id.tv_no_contacts_found;
            AppCompatTextView tvNoContactsFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoContactsFound == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentNsPlansBinding((LinearLayout) rootView, rvPlansByCountry,
                    binding_searchView, tvNoContactsFound);
        }
        // Reached only by a break, so id names the lookup that failed rather than the last one
        // written.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
