package com.jalbenia.rozkaprogamezz.SplashLogin.Splah;

import android.content.Intent;
import android.media.MediaPlayer;

import com.jalbenia.rozkaprogamezz.MainActivity;
import com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page.Create_login_Activity;

/**
 * Installed as the video completion listener once the data has loaded. When the video ends, it
 * opens the main screen for a logged-in user, the onboarding for a user who has not finished it,
 * and the login screen otherwise.
 */
public final class CompletionNavigator implements MediaPlayer.OnCompletionListener {
    private final SplashActivity splash;

    public CompletionNavigator(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (SplashActivity.isLoggedIn) {
            splash.startActivity(new Intent(splash, MainActivity.class));
            // Finishing removes the splash, so Back does not return to it.
            splash.finish();
        } else if (!SplashActivity.prefs.getBoolean(Single_Activity_Login.INTRO_SEEN, false)) {
            splash.startActivity(new Intent(splash, IntroActivity.class));
            splash.finish();
        } else {
            splash.startActivity(new Intent(splash, Create_login_Activity.class));
            splash.finish();
        }
    }
}
