/*
 * Launches the app from its launch intent under Robolectric, after starting the local API server,
 * and follows the screens it opens. It waits for SplashActivity's static WhatsApp list to fill,
 * fires the splash video's completion listener, and then clicks reg_btn on the next screen. show()
 * turns each started intent into a set-up activity and prints its class name.
 */
package com.jalbenia.rozkaprogamezz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: launches the app's launcher under Robolectric against the API stand-in and
 * walks a new user from the splash through the onboarding to the login, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Calling server() here, before any activity is built, starts the server and sets
        // api.base.url first.
        System.out.println("API stand-in on port " + StandIn.server().port());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(intent);
        // Drives the main looper until the static list is non-empty and fails with an
        // AssertionError after ten seconds.
        StandIn.waitFor(() -> !SplashActivity.whatsappList.isEmpty());
        System.out.println("WhatsApp list loaded: " + SplashActivity.whatsappList.size() + " numbers; the video ends");
        // Completion is fired by hand through the shadow's stored listener with a null
        // MediaPlayer. The activity the listener starts is then taken from getNextStartedActivity.
        shadowOf(((SplashActivity) screen).videoView).getOnCompletionListener().onCompletion(null);
        screen = show(shadowOf(screen).getNextStartedActivity());
        System.out.println("pressing the onboarding's button");
        screen.findViewById(R.id.reg_btn).performClick();
        show(shadowOf(screen).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        // The class is loaded from the intent's explicit component, so an intent with no component
        // throws a NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + type.getSimpleName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist for findViewById.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
