/*
 * Wraps the splash screen's ConstraintLayout root so callers can reach it through
 * ViewBinding.getRoot; the root is fixed at construction and is the only view it holds.
 */
package com.jalbenia.rozkaprogamezz.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
