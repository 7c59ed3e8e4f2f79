/*
 * Robolectric tests for the launcher screen. It plays an intro video, reports the device to the
 * server, loads the WhatsApp list and, when the video ends, opens onboarding, login or main
 * depending on the stored flags. Without a network, or once retries run out, a dialog waits for
 * the user to tap retry.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.Splah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import com.jalbenia.rozkaprogamezz.MainActivity;
import com.jalbenia.rozkaprogamezz.R;
import com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page.Create_login_Activity;
import com.jalbenia.rozkaprogamezz.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;
    private ApiStandIn server;

    @Before
    public void setUp() {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
        // The server records this ANDROID_ID as a visit, and the first test looks for it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "splash-device");
    }

    /**
     * Starts whatever activity the manifest marks as the launcher, using the launcher intent; the
     * cast fails if that activity is not SplashActivity.
     */
    private SplashActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return (SplashActivity) Robolectric.buildActivity(type, launcher).setup().get();
    }

    /** Lets the list load, ends the video once, and returns the screen that opens. */
    private String nextScreen(SplashActivity splash) {
        StandIn.waitFor(() -> !SplashActivity.whatsappList.isEmpty());
        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherPlaysVideoRecordsVisitAndOpensOnboardingForNewUser() throws Exception {
        SplashActivity splash = launch();
        assertTrue(splash.videoView.isPlaying());
        assertTrue(shadowOf(splash.videoView).getVideoURIString().endsWith("/" + R.raw.render_tdx));
        assertEquals(IntroActivity.class.getName(), nextScreen(splash));
        assertTrue(server.visits.contains("splash-device"));
    }

    @Test
    public void loggedInUserGoesToMainAndSeenOnboardingGoesToLogin() throws Exception {
        // login true leads to MainActivity. With login false, the stored INTRO_SEEN flag skips
        // onboarding and leads to the login screen.
        app.getSharedPreferences("com.jalbenia.rozkaprogamezz", Context.MODE_PRIVATE).edit()
                .putBoolean("login", true).commit();
        assertEquals(MainActivity.class.getName(), nextScreen(launch()));

        app.getSharedPreferences("com.jalbenia.rozkaprogamezz", Context.MODE_PRIVATE).edit()
                .putBoolean("login", false).putBoolean(Single_Activity_Login.INTRO_SEEN, true).commit();
        assertEquals(Create_login_Activity.class.getName(), nextScreen(launch()));
    }

    @Test
    public void withoutNetworkOrAfterRetriesTheDialogWaitsAndRetryGoesOn() throws Exception {
        // Server calls fail and earlier visits are cleared, so the count below covers only this
        // launch.
        StandIn.failCalls(true);
        server.visits.clear();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Giving the active network no capabilities counts as offline, so the dialog shows at
        // launch.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // With Wi-Fi back but calls still failing, retrying continues until a new dialog appears
        // and more than MAX_RETRIES visits are recorded.
        dialog.findViewById(R.id.btnRetry).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && server.visits.size() > SplashActivity.MAX_RETRIES);
        StandIn.failCalls(false);
        // Once calls succeed, a final retry lets the flow continue to onboarding, and the visit
        // count stays at MAX_RETRIES + 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRetry).performClick();
        assertEquals(IntroActivity.class.getName(), nextScreen(splash));
        assertEquals(SplashActivity.MAX_RETRIES + 1, server.visits.size());
    }
}
