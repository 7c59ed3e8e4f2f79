/*
 * Builds one sentence and marks the two titles in it as clickable spans, each starting its own
 * screen. It then turns on link handling so that taps reach the spans.
 */
package com.jalbenia.rozkaprogamezz.Utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbenia.rozkaprogamezz.SplashLogin.PrivacyTerms.AboutUsActivity;
import com.jalbenia.rozkaprogamezz.SplashLogin.PrivacyTerms.PrivacyPolicyActivity;

/**
 * The login's terms line, whose two links open the terms and the privacy policy.
 */
public class TermsTextHelper {
    public static final String TERMS = "Terms & Conditions";
    public static final String PRIVACY = "Privacy Policy";

    public static void apply(Context context, TextView textView) {
        String text = "By continuing you agree to our " + TERMS + " and " + PRIVACY;
        SpannableString spannable = new SpannableString(text);
        // Each title occurs once, so indexOf finds it. The prefix is 31 characters long, which
        // puts the terms at 31 to 49 and, after " and ", the privacy title at 54 to 68.
        link(spannable, text.indexOf(TERMS), TERMS.length(), new Intent(context, AboutUsActivity.class));
        link(spannable, text.indexOf(PRIVACY), PRIVACY.length(), new Intent(context, PrivacyPolicyActivity.class));
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView ignores taps on the spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableString spannable, int start, int length, Intent intent) {
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The activity starts from the tapped view's context. The intent's target was
                // fixed when apply built it.
                widget.getContext().startActivity(intent);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
