/*
 * Binds the profile screen layout, a NestedScrollView holding balance, bonus, auto top-up,
 * email-verification and menu sections. Inflate builds the tree and optionally attaches it to a
 * parent, then hands the root to bind. Bind resolves thirty-one child views by id in a fixed order
 * and stops at the first one that is absent. The root fills both rootView and scrollView. Every
 * field is final and non-null once bind returns, and the only way to get an instance is through
 * inflate or bind.
 */
package com.dratavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratavan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNsProfileLatestBinding implements ViewBinding {
    /**
     * Refers to the same object as scrollView, because the layout's root itself carries that id.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RelativeLayout bonusRl;

    @NonNull
    public final AppCompatButton btnInviteFriends;

    @NonNull
    public final AppCompatButton btnSendMoney;

    @NonNull
    public final RelativeLayout dpRl;

    @NonNull
    public final RelativeLayout editProfileLayout;

    @NonNull
    public final AppCompatTextView heading;

    @NonNull
    public final AppCompatImageView imgChangeDp;

    /**
     * Typed as a CircleImageView from the hdodenhof library, so the layout must declare that exact
     * class under this id.
     */
    @NonNull
    public final CircleImageView imgDp;

    @NonNull
    public final AppCompatImageView imgEditProfile;

    @NonNull
    public final AppCompatImageView imgNoti;

    @NonNull
    public final LinearLayout llAutoTopUp;

    @NonNull
    public final LinearLayout llEmailVerificationPendingStatus;

    @NonNull
    public final LinearLayout llGetRewards;

    /**
     * Refers to one of two separate progress bars in this layout; each is found by its own id and
     * neither stands in for the other.
     */
    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBarProfileInfo;

    @NonNull
    public final AppCompatImageView refreshBalanceIcon;

    @NonNull
    public final LinearLayout refreshBalanceLayout;

    @NonNull
    public final RelativeLayout rlBalance;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final RecyclerView rvTopUpPrice;

    /**
     * Not found by a child lookup; bind takes it by casting the root, so it always equals
     * getRoot().
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView simpleBonusText;

    /**
     * A SwitchCompat rather than a platform Switch; a layout that declares a plain Switch under
     * this id fails the cast in bind.
     */
    @NonNull
    public final SwitchCompat switchAutoTopUp;

    @NonNull
    public final AppCompatTextView tvAutoTopUp;

    @NonNull
    public final AppCompatTextView tvBalance;

    @NonNull
    public final AppCompatTextView tvBonus;

    @NonNull
    public final AppCompatTextView tvEmailAddress;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final AppCompatTextView tvResendLink;

    /**
     * Typed as plain View, so any view class under this id satisfies the lookup.
     */
    @NonNull
    public final View viewBelowLl;

    /**
     * Takes its arguments in the same order bind finds them, with scrollView being the root. Since
     * every parameter is a View or subclass, swapping two of the same type compiles silently and
     * wires the wrong widget.
     */
    private FragmentNsProfileLatestBinding(@NonNull NestedScrollView rootView,
            @NonNull RelativeLayout bonusRl, @NonNull AppCompatButton btnInviteFriends,
            @NonNull AppCompatButton btnSendMoney, @NonNull RelativeLayout dpRl,
            @NonNull RelativeLayout editProfileLayout, @NonNull AppCompatTextView heading,
            @NonNull AppCompatImageView imgChangeDp, @NonNull CircleImageView imgDp,
            @NonNull AppCompatImageView imgEditProfile, @NonNull AppCompatImageView imgNoti,
            @NonNull LinearLayout llAutoTopUp,
            @NonNull LinearLayout llEmailVerificationPendingStatus,
            @NonNull LinearLayout llGetRewards, @NonNull ProgressBar progressBar2,
            @NonNull ProgressBar progressBarProfileInfo,
            @NonNull AppCompatImageView refreshBalanceIcon,
            @NonNull LinearLayout refreshBalanceLayout, @NonNull RelativeLayout rlBalance,
            @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvTopUpPrice,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView simpleBonusText,
            @NonNull SwitchCompat switchAutoTopUp, @NonNull AppCompatTextView tvAutoTopUp,
            @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBonus,
            @NonNull AppCompatTextView tvEmailAddress, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvResendLink,
            @NonNull View viewBelowLl) {
        this.rootView = rootView;
        this.bonusRl = bonusRl;
        this.btnInviteFriends = btnInviteFriends;
        this.btnSendMoney = btnSendMoney;
        this.dpRl = dpRl;
        this.editProfileLayout = editProfileLayout;
        this.heading = heading;
        this.imgChangeDp = imgChangeDp;
        this.imgDp = imgDp;
        this.imgEditProfile = imgEditProfile;
        this.imgNoti = imgNoti;
        this.llAutoTopUp = llAutoTopUp;
        this.llEmailVerificationPendingStatus = llEmailVerificationPendingStatus;
        this.llGetRewards = llGetRewards;
        this.progressBar2 = progressBar2;
        this.progressBarProfileInfo = progressBarProfileInfo;
        this.refreshBalanceIcon = refreshBalanceIcon;
        this.refreshBalanceLayout = refreshBalanceLayout;
        this.rlBalance = rlBalance;
        this.rvMenu = rvMenu;
        this.rvTopUpPrice = rvTopUpPrice;
        this.scrollView = scrollView;
        this.simpleBonusText = simpleBonusText;
        this.switchAutoTopUp = switchAutoTopUp;
        this.tvAutoTopUp = tvAutoTopUp;
        this.tvBalance = tvBalance;
        this.tvBonus = tvBonus;
        this.tvEmailAddress = tvEmailAddress;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvResendLink = tvResendLink;
        this.viewBelowLl = viewBelowLl;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView root that a fragment returns from onCreateView.
        return rootView;
    }

    @NonNull
    public static FragmentNsProfileLatestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
        // own layout attributes are not applied until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNsProfileLatestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the parent so the root's layout attributes become real params, but attaching is
        // left to addView below. A null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_ns_profile_latest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNsProfileLatestBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Each lookup writes id before calling findChildViewById. A null result breaks out here,
        // skipping the constructor, and id still names the view that failed. For example, if
        // rv_menu is missing, the eighteen lookups before it succeed and the error reports
        // rv_menu.
        missingId: {
            id = R.id.bonus_rl;
            RelativeLayout bonusRl = ViewBindings.findChildViewById(rootView, id);
            if (bonusRl == null) {
                break missingId;
            }

            id = R.id.btn_invite_friends;
            AppCompatButton btnInviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteFriends == null) {
                break missingId;
            }

            id = R.id.btn_send_money;
            AppCompatButton btnSendMoney = ViewBindings.findChildViewById(rootView, id);
            if (btnSendMoney == null) {
                break missingId;
            }

            id = R.id.dp_rl;
            RelativeLayout dpRl = ViewBindings.findChildViewById(rootView, id);
            if (dpRl == null) {
                break missingId;
            }

            id = R.id.edit_profile_layout;
            RelativeLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (editProfileLayout == null) {
                break missingId;
            }

            id = R.id.heading;
            AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.img_change_dp;
            AppCompatImageView imgChangeDp = ViewBindings.findChildViewById(rootView, id);
            if (imgChangeDp == null) {
                break missingId;
            }

            id = R.id.img_dp;
            // findChildViewById returns its result through a generic type, so a view of another
            // class under this id fails with ClassCastException on this assignment rather than
            // returning null.
            CircleImageView imgDp = ViewBindings.findChildViewById(rootView, id);
            if (imgDp == null) {
                break missingId;
            }

            id = R.id.img_edit_profile;
            AppCompatImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgEditProfile == null) {
                break missingId;
            }

            id = R.id.img_noti;
            AppCompatImageView imgNoti = ViewBindings.findChildViewById(rootView, id);
            if (imgNoti == null) {
                break missingId;
            }

            id = R.id.ll_auto_top_up;
            LinearLayout llAutoTopUp = ViewBindings.findChildViewById(rootView, id);
            if (llAutoTopUp == null) {
                break missingId;
            }

            id = R.id.ll_email_verification_pending_status;
            // A missing id here ends binding as much as any other, even if the screen only
            // sometimes shows this section; every view below is treated as required.
            LinearLayout llEmailVerificationPendingStatus = ViewBindings.findChildViewById(rootView, id);
            if (llEmailVerificationPendingStatus == null) {
                break missingId;
            }

            id = R.id.ll_get_rewards;
            LinearLayout llGetRewards = ViewBindings.findChildViewById(rootView, id);
            if (llGetRewards == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.progressBarProfileInfo;
            ProgressBar progressBarProfileInfo = ViewBindings.findChildViewById(rootView, id);
            if (progressBarProfileInfo == null) {
                break missingId;
            }

            id = R.id.refresh_balance_icon;
            AppCompatImageView refreshBalanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshBalanceIcon == null) {
                break missingId;
            }

            id = R.id.refresh_balance_layout;
            LinearLayout refreshBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshBalanceLayout == null) {
                break missingId;
            }

            id = R.id.rl_balance;
            RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
            if (rlBalance == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.rv_top_up_price;
            RecyclerView rvTopUpPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvTopUpPrice == null) {
                break missingId;
            }

            // The scrollView id sits on the root itself. findChildViewById searches only below the
            // view it is given, so a lookup would return null; the root is cast instead. The id is
            // left as it was because this step cannot break out.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.simple_bonus_text;
            AppCompatTextView simpleBonusText = ViewBindings.findChildViewById(rootView, id);
            if (simpleBonusText == null) {
                break missingId;
            }

            id = R.id.switch_auto_top_up;
            // A view of another class under this id fails this assignment with ClassCastException,
            // not the missing-view error below.
            SwitchCompat switchAutoTopUp = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoTopUp == null) {
                break missingId;
            }

            id = R.id.tv_auto_top_up;
            AppCompatTextView tvAutoTopUp = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoTopUp == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_bonus;
            AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvBonus == null) {
                break missingId;
            }

            id = R.id.tv_email_address;
            AppCompatTextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_resend_link;
            AppCompatTextView tvResendLink = ViewBindings.findChildViewById(rootView, id);
            if (tvResendLink == null) {
                break missingId;
            }

            id = R.id.view_below_ll;
            // The last lookup; once it passes, every required view exists and the constructor call
            // cannot fail on a missing one.
            View viewBelowLl = ViewBindings.findChildViewById(rootView, id);
            if (viewBelowLl == null) {
                break missingId;
            }

            // The cast repeats the one above, and both scrollView and the root argument refer to
            // the same NestedScrollView.
            return new FragmentNsProfileLatestBinding((NestedScrollView) rootView, bonusRl,
                    btnInviteFriends, btnSendMoney, dpRl, editProfileLayout, heading, imgChangeDp,
                    imgDp, imgEditProfile, imgNoti, llAutoTopUp, llEmailVerificationPendingStatus,
                    llGetRewards, progressBar2, progressBarProfileInfo, refreshBalanceIcon,
                    refreshBalanceLayout, rlBalance, rvMenu, rvTopUpPrice, scrollView,
                    simpleBonusText, switchAutoTopUp, tvAutoTopUp, tvBalance, tvBonus,
                    tvEmailAddress, tvName, tvNumber, tvResendLink, viewBelowLl);
        }
        // Runs only after a break, with id holding the failed lookup's id. Its resource name, such
        // as com.dratavan.app:id/tv_balance, goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
