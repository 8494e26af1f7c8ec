/*
 * Binds the notification-detail layout to typed fields so callers can reach its views without
 * their own id lookups. Inflate builds the view tree from the layout resource and may attach it to
 * a parent. It then hands the root to bind, which finds each required child by id and wraps the
 * included toolbar in its own binding. The constructor is private, so every instance comes from
 * bind and holds non-null references taken from one inflated tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

public final class FragmentNotificationDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a binding for the included toolbar layout, built from the view found under that id
     * rather than the raw view itself.
     */
    @NonNull
    public final CustomToolbarBinding include2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvNotificationDetail;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvNotificationNotFound;

    private FragmentNotificationDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomToolbarBinding include2, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvNotificationDetail, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView tvNotificationNotFound) {
        this.rootView = rootView;
        this.include2 = include2;
        this.progressBar = progressBar;
        this.rvNotificationDetail = rvNotificationDetail;
        this.scrollView = scrollView;
        this.tvNotificationNotFound = tvNotificationNotFound;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot as false even when attaching, so the parent still supplies layout
        // params while the addView below does the attaching. The parent must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block with id still set to the id that failed.
        // Lookups run in field order, so only the first missing view is reported.
        missingId: {
            id = R.id.include2;
            View include2 = ViewBindings.findChildViewById(rootView, id);
            if (include2 == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found, so a failure inside it
            // surfaces before the later lookups run.
            CustomToolbarBinding binding_include2 = CustomToolbarBinding.bind(include2);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvNotificationDetail;
            RecyclerView rvNotificationDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvNotificationDetail == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvNotificationNotFound;
            AppCompatTextView tvNotificationNotFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationNotFound == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // fails here with ClassCastException, after every child was found.
            return new FragmentNotificationDetailBinding((RelativeLayout) rootView, binding_include2,
                    progressBar, rvNotificationDetail, scrollView, tvNotificationNotFound);
        }
        // Converts the numeric id to its full resource name, such as
        // com.dratavan.app:id/progressBar, so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
