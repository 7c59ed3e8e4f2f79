/*
 * Binds the phone-entry layout. inflate builds it from activity_create_login, and bind finds the
 * OTP button, the phone field and the terms text under the root, failing at once if any is absent.
 * The returned object keeps typed references, so callers skip further lookups.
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

public final class ActivityCreateLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGetOtp;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final TextView tvTerms;

    private ActivityCreateLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetOtp, @NonNull EditText etPhoneNumber, @NonNull TextView tvTerms) {
        this.rootView = rootView;
        this.btnGetOtp = btnGetOtp;
        this.etPhoneNumber = etPhoneNumber;
        this.tvTerms = tvTerms;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view later keeps root as the layout's
        // own LinearLayout, which bind casts.
        View root = inflater.inflate(R.layout.activity_create_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateLoginBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was missing.
        int id;
        // A break jumps past the return to the error below. Reaching the return means all three
        // views were found.
        missingId: {
            id = R.id.btnGetOtp;
            Button btnGetOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnGetOtp == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvTerms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }
            // The cast here, and the assignments from the generic findChildViewById, throw
            // ClassCastException if a view has an unexpected class.
            return new ActivityCreateLoginBinding((LinearLayout) rootView, btnGetOtp, etPhoneNumber, tvTerms);
        }
        // getResourceName gives the full package:type/entry name, so a missing terms view is
        // reported by its tvTerms entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
