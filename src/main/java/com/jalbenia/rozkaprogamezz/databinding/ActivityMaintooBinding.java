/*
 * Binds the main screen from activity_maintoo under a FrameLayout root: eighteen TextViews, a
 * Switch and a ViewPager2. bind looks up all twenty children in a fixed order, stops at the first
 * one absent and throws with its resource name. Otherwise it hands them to the private
 * constructor, so each field of a returned object is non-null. Adding a view means adding a field,
 * a constructor parameter and assignment, a lookup and an argument at the final call.
 */
package com.jalbenia.rozkaprogamezz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbenia.rozkaprogamezz.R;

public final class ActivityMaintooBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView AboutUs;

    @NonNull
    public final TextView AddSpin;

    @NonNull
    public final TextView BankAccount;

    @NonNull
    public final TextView CustomerSupport;

    @NonNull
    public final TextView Logout;

    @NonNull
    public final TextView MyAccount;

    @NonNull
    public final TextView Refer;

    @NonNull
    public final TextView RefundPolicy;

    @NonNull
    public final TextView RemainingSpin;

    @NonNull
    public final TextView WithdrawHistory;

    @NonNull
    public final TextView WithdrawPolicy;

    @NonNull
    public final TextView WithdrawalTv;

    @NonNull
    public final TextView balanceOnNavigation;

    @NonNull
    public final TextView earning;

    @NonNull
    public final TextView shimmer5;

    @NonNull
    public final TextView shimmer6;

    @NonNull
    public final TextView spinleft;

    @NonNull
    public final Switch switchm;

    @NonNull
    public final ViewPager2 viewPagerM;

    @NonNull
    public final TextView vipUser;

    /**
     * Twenty views plus the root are passed by position. The argument list at the end of bind must
     * follow this same order, because most parameters share the TextView type and a swap would
     * still compile.
     */
    private ActivityMaintooBinding(@NonNull FrameLayout rootView, @NonNull TextView AboutUs, @NonNull TextView AddSpin, @NonNull TextView BankAccount, @NonNull TextView CustomerSupport, @NonNull TextView Logout, @NonNull TextView MyAccount, @NonNull TextView Refer, @NonNull TextView RefundPolicy, @NonNull TextView RemainingSpin, @NonNull TextView WithdrawHistory, @NonNull TextView WithdrawPolicy, @NonNull TextView WithdrawalTv, @NonNull TextView balanceOnNavigation, @NonNull TextView earning, @NonNull TextView shimmer5, @NonNull TextView shimmer6, @NonNull TextView spinleft, @NonNull Switch switchm, @NonNull ViewPager2 viewPagerM, @NonNull TextView vipUser) {
        this.rootView = rootView;
        this.AboutUs = AboutUs;
        this.AddSpin = AddSpin;
        this.BankAccount = BankAccount;
        this.CustomerSupport = CustomerSupport;
        this.Logout = Logout;
        this.MyAccount = MyAccount;
        this.Refer = Refer;
        this.RefundPolicy = RefundPolicy;
        this.RemainingSpin = RemainingSpin;
        this.WithdrawHistory = WithdrawHistory;
        this.WithdrawPolicy = WithdrawPolicy;
        this.WithdrawalTv = WithdrawalTv;
        this.balanceOnNavigation = balanceOnNavigation;
        this.earning = earning;
        this.shimmer5 = shimmer5;
        this.shimmer6 = shimmer6;
        this.spinleft = spinleft;
        this.switchm = switchm;
        this.viewPagerM = viewPagerM;
        this.vipUser = vipUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form passes a null parent and false, so the result is unattached and its
     * layout params are not resolved against any parent.
     */
    @NonNull
    public static ActivityMaintooBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintooBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps root as the layout's FrameLayout. The later addView attaches
        // it when asked, and a null parent then throws.
        View root = inflater.inflate(R.layout.activity_maintoo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already built from activity_maintoo, as long as its root is a FrameLayout
     * that holds all twenty ids.
     */
    @NonNull
    public static ActivityMaintooBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it identifies the view that was
        // not found.
        int id;
        // Every check breaks out of this block on a miss. The return inside is reached only after
        // all twenty lookups succeed.
        missingId: {
            // Lookups run in field order, so when both Refer and vipUser are missing, only Refer
            // is reported.
            id = R.id.AboutUs;
            // ViewBindings.findChildViewById searches the root's descendants rather than the root
            // itself, and returns null instead of throwing when the id is absent.
            TextView AboutUs = ViewBindings.findChildViewById(rootView, id);
            if (AboutUs == null) {
                break missingId;
            }

            id = R.id.AddSpin;
            TextView AddSpin = ViewBindings.findChildViewById(rootView, id);
            if (AddSpin == null) {
                break missingId;
            }

            id = R.id.BankAccount;
            TextView BankAccount = ViewBindings.findChildViewById(rootView, id);
            if (BankAccount == null) {
                break missingId;
            }

            id = R.id.CustomerSupport;
            TextView CustomerSupport = ViewBindings.findChildViewById(rootView, id);
            if (CustomerSupport == null) {
                break missingId;
            }

            id = R.id.Logout;
            TextView Logout = ViewBindings.findChildViewById(rootView, id);
            if (Logout == null) {
                break missingId;
            }

            id = R.id.MyAccount;
            TextView MyAccount = ViewBindings.findChildViewById(rootView, id);
            if (MyAccount == null) {
                break missingId;
            }

            id = R.id.Refer;
            TextView Refer = ViewBindings.findChildViewById(rootView, id);
            if (Refer == null) {
                break missingId;
            }

            id = R.id.RefundPolicy;
            TextView RefundPolicy = ViewBindings.findChildViewById(rootView, id);
            if (RefundPolicy == null) {
                break missingId;
            }

            id = R.id.RemainingSpin;
            TextView RemainingSpin = ViewBindings.findChildViewById(rootView, id);
            if (RemainingSpin == null) {
                break missingId;
            }

            id = R.id.WithdrawHistory;
            TextView WithdrawHistory = ViewBindings.findChildViewById(rootView, id);
            if (WithdrawHistory == null) {
                break missingId;
            }

            id = R.id.WithdrawPolicy;
            TextView WithdrawPolicy = ViewBindings.findChildViewById(rootView, id);
            if (WithdrawPolicy == null) {
                break missingId;
            }

            id = R.id.WithdrawalTv;
            TextView WithdrawalTv = ViewBindings.findChildViewById(rootView, id);
            if (WithdrawalTv == null) {
                break missingId;
            }

            id = R.id.balanceOnNavigation;
            TextView balanceOnNavigation = ViewBindings.findChildViewById(rootView, id);
            if (balanceOnNavigation == null) {
                break missingId;
            }

            id = R.id.earning;
            TextView earning = ViewBindings.findChildViewById(rootView, id);
            if (earning == null) {
                break missingId;
            }

            id = R.id.shimmer5;
            TextView shimmer5 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer5 == null) {
                break missingId;
            }

            id = R.id.shimmer6;
            TextView shimmer6 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer6 == null) {
                break missingId;
            }

            id = R.id.spinleft;
            TextView spinleft = ViewBindings.findChildViewById(rootView, id);
            if (spinleft == null) {
                break missingId;
            }

            // findChildViewById is generic and its result is cast at this assignment. A view with
            // this id that is not a Switch throws ClassCastException instead of being reported
            // missing.
            id = R.id.switchm;
            Switch switchm = ViewBindings.findChildViewById(rootView, id);
            if (switchm == null) {
                break missingId;
            }

            // The same holds for the pager: the view with this id must be a ViewPager2.
            id = R.id.viewPagerM;
            ViewPager2 viewPagerM = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerM == null) {
                break missingId;
            }

            id = R.id.vipUser;
            TextView vipUser = ViewBindings.findChildViewById(rootView, id);
            if (vipUser == null) {
                break missingId;
            }
            // Casting rootView to FrameLayout fails if the layout's root is of another type.
            return new ActivityMaintooBinding((FrameLayout) rootView, AboutUs, AddSpin, BankAccount, CustomerSupport, Logout, MyAccount, Refer, RefundPolicy, RemainingSpin, WithdrawHistory, WithdrawPolicy, WithdrawalTv, balanceOnNavigation, earning, shimmer5, shimmer6, spinleft, switchm, viewPagerM, vipUser);
        }
        // getResourceName yields the full package:type/entry string; for example, it ends in
        // id/vipUser when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is thrown from bind and from both inflate methods, since they all go through
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
