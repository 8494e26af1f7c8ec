/*
 * Binds the fragment_welcome_offer layout: a ScrollView root containing an image view, four
 * AppCompatTextViews, two AppCompatButtons, a CountryCodePicker, a LinearLayout, three
 * RelativeLayouts, a RecyclerView and an included view with ID btn_contact_us. bind looks up the
 * fourteen children one by one and wraps the included view in a ButtonNsContactUsBinding. Only
 * when all are present does it pass them to the private constructor. The inflate overloads just
 * produce a root for bind, and every field is final, so the references never change after
 * construction.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.dratavan.app.R;

public final class FragmentWelcomeOfferBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which narrows the return type to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final AppCompatTextView appCompatTextView;

    /**
     * A nested binding over the view with ID btn_contact_us rather than that view itself; its
     * children are reached through this object.
     */
    @NonNull
    public final ButtonNsContactUsBinding btnContactUs;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatButton btnSkip;

    /**
     * A widget from the com.hbb20 library; bind requires the view with ID country_picker to be of
     * this class.
     */
    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final LinearLayout countryPickerLayout;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final RelativeLayout rlTermsAndCondition;

    @NonNull
    public final RecyclerView rvToCountries;

    @NonNull
    public final AppCompatTextView tvSelectCountryLabel;

    @NonNull
    public final AppCompatTextView tvTermsAndCondition;

    @NonNull
    public final AppCompatTextView tvTopCountryLabel;

    /**
     * Takes the fourteen children in the same order bind resolves them, and all must be non-null.
     */
    private FragmentWelcomeOfferBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull ButtonNsContactUsBinding btnContactUs, @NonNull AppCompatButton btnNext,
            @NonNull AppCompatButton btnSkip, @NonNull CountryCodePicker countryPicker,
            @NonNull LinearLayout countryPickerLayout, @NonNull RelativeLayout firstLayout,
            @NonNull RelativeLayout frameLayout, @NonNull RelativeLayout rlTermsAndCondition,
            @NonNull RecyclerView rvToCountries, @NonNull AppCompatTextView tvSelectCountryLabel,
            @NonNull AppCompatTextView tvTermsAndCondition,
            @NonNull AppCompatTextView tvTopCountryLabel) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.appCompatTextView = appCompatTextView;
        this.btnContactUs = btnContactUs;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.countryPicker = countryPicker;
        this.countryPickerLayout = countryPickerLayout;
        this.firstLayout = firstLayout;
        this.frameLayout = frameLayout;
        this.rlTermsAndCondition = rlTermsAndCondition;
        this.rvToCountries = rvToCountries;
        this.tvSelectCountryLabel = tvSelectCountryLabel;
        this.tvTermsAndCondition = tvTermsAndCondition;
        this.tvTopCountryLabel = tvTopCountryLabel;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching happens below, so bind gets the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_welcome_offer, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeOfferBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break from any check skips the return and lands on the error path, with id still
        // naming the view that failed.
        missingId: {
            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.appCompatTextView;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.btn_contact_us;
            // Found as a plain View and handed to the nested binding, which resolves that view's
            // own children.
            View btnContactUs = ViewBindings.findChildViewById(rootView, id);
            if (btnContactUs == null) {
                break missingId;
            }
            // Only reached with a non-null view. An exception from the nested bind propagates at
            // once, so btn_next and the later IDs are never checked.
            ButtonNsContactUsBinding binding_btnContactUs = ButtonNsContactUsBinding.bind(btnContactUs);

            id = R.id.btn_next;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.country_picker;
            // The generic lookup casts on assignment. A view with ID country_picker that is not a
            // CountryCodePicker therefore throws ClassCastException instead of breaking to the
            // error path.
            CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
            if (countryPicker == null) {
                break missingId;
            }

            id = R.id.country_picker_layout;
            LinearLayout countryPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryPickerLayout == null) {
                break missingId;
            }

            id = R.id.first_layout;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Checks run in field order, so if both rl_terms_and_condition and
            // tv_terms_and_condition are missing, the message names rl_terms_and_condition.
            id = R.id.rl_terms_and_condition;
            RelativeLayout rlTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (rlTermsAndCondition == null) {
                break missingId;
            }

            id = R.id.rv_to_countries;
            RecyclerView rvToCountries = ViewBindings.findChildViewById(rootView, id);
            if (rvToCountries == null) {
                break missingId;
            }

            id = R.id.tv_select_country_label;
            AppCompatTextView tvSelectCountryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCountryLabel == null) {
                break missingId;
            }

            id = R.id.tv_terms_and_condition;
            AppCompatTextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndCondition == null) {
                break missingId;
            }

            id = R.id.tv_top_country_label;
            AppCompatTextView tvTopCountryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTopCountryLabel == null) {
                break missingId;
            }

            // The ScrollView cast is the last check; a root of another type throws
            // ClassCastException even when all fourteen children were found.
            return new FragmentWelcomeOfferBinding((ScrollView) rootView, appCompatImageView,
                    appCompatTextView, binding_btnContactUs, btnNext, btnSkip, countryPicker,
                    countryPickerLayout, firstLayout, frameLayout, rlTermsAndCondition,
                    rvToCountries, tvSelectCountryLabel, tvTermsAndCondition, tvTopCountryLabel);
        }
        // Turns the ID into its package:id/name form, so a missing tv_top_country_label produces a
        // message ending in id/tv_top_country_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
