/*
 * Binds the OTP screen from activity_create_login_otp: a verify button, four code fields and a
 * text showing the phone number. bind looks each one up under the root in a fixed order and stops
 * at the first one that is absent. An object is built only when all six are present.
 */
package com.jalbenia.rozkaprogamezz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.rozkaprogamezz.R;

public final class ActivityCreateLoginOtpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnVerifyOtp;

    @NonNull
    public final EditText otp1;

    @NonNull
    public final EditText otp2;

    @NonNull
    public final EditText otp3;

    @NonNull
    public final EditText otp4;

    @NonNull
    public final TextView tvPhoneDisplay;

    /**
     * The arguments are positional, so their order here must match the call at the end of bind.
     */
    private ActivityCreateLoginOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerifyOtp, @NonNull EditText otp1, @NonNull EditText otp2, @NonNull EditText otp3, @NonNull EditText otp4, @NonNull TextView tvPhoneDisplay) {
        this.rootView = rootView;
        this.btnVerifyOtp = btnVerifyOtp;
        this.otp1 = otp1;
        this.otp2 = otp2;
        this.otp3 = otp3;
        this.otp4 = otp4;
        this.tvPhoneDisplay = tvPhoneDisplay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateLoginOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and then added, so root stays the layout's
        // LinearLayout for bind's cast.
        View root = inflater.inflate(R.layout.activity_create_login_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateLoginOtpBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so it names the view that failed once control breaks out.
        int id;
        // Checks run in declaration order. If otp2 and otp4 are both absent, only otp2 is
        // reported, because the search stops at the first miss.
        missingId: {
            id = R.id.btnVerifyOtp;
            Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyOtp == null) {
                break missingId;
            }

            // The four code fields are separate views and each is required, so a layout with only
            // three of them fails at otp4.
            id = R.id.otp1;
            EditText otp1 = ViewBindings.findChildViewById(rootView, id);
            if (otp1 == null) {
                break missingId;
            }

            id = R.id.otp2;
            EditText otp2 = ViewBindings.findChildViewById(rootView, id);
            if (otp2 == null) {
                break missingId;
            }

            id = R.id.otp3;
            EditText otp3 = ViewBindings.findChildViewById(rootView, id);
            if (otp3 == null) {
                break missingId;
            }

            id = R.id.otp4;
            EditText otp4 = ViewBindings.findChildViewById(rootView, id);
            if (otp4 == null) {
                break missingId;
            }

            id = R.id.tvPhoneDisplay;
            TextView tvPhoneDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneDisplay == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityCreateLoginOtpBinding((LinearLayout) rootView, btnVerifyOtp, otp1, otp2, otp3, otp4, tvPhoneDisplay);
        }
        // The missing id is turned into its resource name for the message; for example, it holds
        // the otp3 entry when that field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
