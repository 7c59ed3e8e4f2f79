/*
 * Marks the onboarding as seen in the app's private preferences, then replaces the intro screen
 * with the account-creation screen.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.Splah;

import android.content.Context;
import android.content.Intent;

import com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page.Create_login_Activity;

public class Single_Activity_Login {
    /**
     * The preference that tells the splash the onboarding was seen.
     */
    public static final String INTRO_SEEN = "introSeen";

    public static void saveOnIntro(IntroActivity activity) {
        activity.getSharedPreferences("com.jalbenia.rozkaprogamezz", Context.MODE_PRIVATE)
                .edit().putBoolean(INTRO_SEEN, true).apply();
        // apply writes asynchronously, so the flag may reach disk after the new screen starts.
        // finish closes the intro, so going back does not return to it.
        activity.startActivity(new Intent(activity, Create_login_Activity.class));
        activity.finish();
    }
}
