/*
 * Binds the profile step from activity_create_login_profile: a create-account button and a user
 * name field under a LinearLayout root. bind checks that both exist before building the object,
 * and both inflate methods go through it.
 */
package com.jalbenia.rozkaprogamezz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.rozkaprogamezz.R;

public final class ActivityCreateLoginProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button createaccount;

    @NonNull
    public final EditText enterUsername;

    /**
     * The constructor is private, so every instance comes from bind with both views already
     * checked non-null.
     */
    private ActivityCreateLoginProfileBinding(@NonNull LinearLayout rootView, @NonNull Button createaccount, @NonNull EditText enterUsername) {
        this.rootView = rootView;
        this.createaccount = createaccount;
        this.enterUsername = enterUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateLoginProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateLoginProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflated LinearLayout itself is returned and passed to
        // bind. addView does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_create_login_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateLoginProfileBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, which the error message uses after a break.
        int id;
        missingId: {
            id = R.id.createaccount;
            // The generic result is cast to Button on assignment. A view of another class with
            // this id throws ClassCastException rather than being reported missing.
            Button createaccount = ViewBindings.findChildViewById(rootView, id);
            if (createaccount == null) {
                break missingId;
            }

            id = R.id.enterUsername;
            EditText enterUsername = ViewBindings.findChildViewById(rootView, id);
            if (enterUsername == null) {
                break missingId;
            }
            // Reached only when neither lookup broke out of the block.
            return new ActivityCreateLoginProfileBinding((LinearLayout) rootView, createaccount, enterUsername);
        }
        // When enterUsername is missing, id still holds R.id.enterUsername, and the message ends
        // with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
