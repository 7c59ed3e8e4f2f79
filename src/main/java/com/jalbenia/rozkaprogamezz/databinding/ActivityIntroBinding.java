/*
 * Wraps an already-built RelativeLayout as the intro screen's binding. Unlike the other bindings,
 * it offers no inflate or bind and checks no children.
 */
package com.jalbenia.rozkaprogamezz.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityIntroBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ActivityIntroBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
