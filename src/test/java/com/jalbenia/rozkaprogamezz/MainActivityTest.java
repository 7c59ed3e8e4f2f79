/*
 * Robolectric tests for the main screen. Each test creates an account through ApiController,
 * stores the phone number and language flag in the shared preferences, starts MainActivity and
 * waits for it to load the user. The tests check the header and earnings text in both languages,
 * the VIP badge and the navigation slide-in. They also cover the return to the splash screen for
 * an unknown or missing number, and which WhatsApp number customer support opens.
 */
package com.jalbenia.rozkaprogamezz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity;
import com.jalbenia.rozkaprogamezz.apis.ApiController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // StandIn.server() is called first, so the server that holds the accounts is in place
        // before ApiController is used.
        StandIn.server();
        app = RuntimeEnvironment.getApplication();
        // The screen under test reads SplashActivity's static preferences, editor and WhatsApp
        // list. They are filled here from the app's preferences file and from the server's list
        // for rozka.
        SplashActivity.prefs = app.getSharedPreferences("com.jalbenia.rozkaprogamezz", Context.MODE_PRIVATE);
        SplashActivity.editor = SplashActivity.prefs.edit();
        SplashActivity.whatsappList = new ArrayList(ApiController.getInstance().getApi()
                .getWhatsappList("rozka").execute().body().getData());
    }

    /**
     * Registers a user with the given phone, VIP flag and WhatsApp choice, and stores the phone
     * and language flag (true shows English). It then builds the activity and waits until userData
     * is loaded and the header shows that phone.
     */
    private MainActivity open(String phone, String vip, String whatsapp, boolean english) throws Exception {
        ApiController.getInstance().getApi().createAccountUnderWorf("rozka", phone, "Asha",
                "P", "0", vip, "300", "0", "0", "1", "R", "E", "5", "device-" + phone, "Combination1", "0", whatsapp).execute();
        SplashActivity.editor.putString("MobileNumBer", phone).putBoolean("ISTHISlangujcongnnection", english).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(() -> MainActivity.userData != null && phone.equals(main.headerPhoneView.getText().toString()));
        return main;
    }

    @Test
    public void showsTheUsersDataInEitherLanguageAndSlidesTheNavigationIn() throws Exception {
        MainActivity main = open("9800000011", "yes", "0", true);
        assertEquals("Asha", main.headerNameView.getText().toString());
        assertEquals("300", main.binding.spinleft.getText().toString());
        assertEquals("Rs.0", main.binding.earning.getText().toString());
        assertEquals(app.getString(R.string.english_remaining_spin), main.binding.RemainingSpin.getText().toString());
        assertEquals(View.VISIBLE, main.binding.vipUser.getVisibility());
        assertTrue(main.rewardedAdManager.initialized);

        // Unchecking the switch moves to Hindi: the rupee sign replaces Rs., the remaining-spin
        // label changes and the flag is saved as false.
        main.binding.switchm.setChecked(false);
        assertEquals("\u20b90", main.binding.earning.getText().toString());
        assertEquals(app.getString(R.string.hindi_remaining_spin), main.binding.RemainingSpin.getText().toString());
        assertFalse(SplashActivity.prefs.getBoolean("ISTHISlangujcongnnection", true));
        // update(0) rewrites the earnings text from scratch, so the cleared field shows the Hindi
        // amount again.
        main.binding.earning.setText("");
        main.update(0);
        assertEquals("\u20b90", main.binding.earning.getText().toString());

        View navigation = main.findViewById(R.id.activity_home_navigation_view);
        // The drawer starts shifted left off-screen. A menu click animates it to zero, and one
        // second of looper time completes the animation.
        assertTrue(navigation.getTranslationX() < 0);
        main.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, navigation.getTranslationX(), 0f);
    }

    @Test
    public void demoPhoneShowsPlainEarningWithoutVipBadge() throws Exception {
        // Any account already on the demo number is removed first, so open() registers a fresh
        // one.
        StandIn.server().users.removeIf(u -> SplashActivity.defaultPhone.equals(u.get("phoneNumber")));
        MainActivity main = open(SplashActivity.defaultPhone, "no", "0", false);
        // For the demo number the raw earning value is shown, with no currency prefix.
        assertEquals(MainActivity.userData.getEarning(), main.binding.earning.getText().toString());
        assertEquals(View.GONE, main.binding.vipUser.getVisibility());
    }

    @Test
    public void unknownNumberOrNoLoginReturnsToTheSplash() {
        // No account has this number, so loading fails: the screen shows a toast, clears the login
        // flag and returns to the splash.
        SplashActivity.editor.putString("MobileNumBer", "9800000099").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(main::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(SplashActivity.prefs.getBoolean("login", true));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A stored number of 0 sends the user back to the splash during setup, without any wait
        // for the server.
        SplashActivity.editor.putString("MobileNumBer", "0").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerSupportOpensTheAssignedChatOrTheAppsNumber() throws Exception {
        MainActivity main = open("9800000012", "no", "0", true);
        // A WhatsApp choice of 0 opens a chat with one number and 1 opens another. openWhatsapp is
        // called directly for the second user.
        main.binding.CustomerSupport.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("https://api.whatsapp.com/send?phone=+919800000001", chat.getDataString());

        main = open("9800000013", "no", "1", true);
        MainActivity.openWhatsapp(main);
        assertEquals("https://api.whatsapp.com/send?phone=+919800000000", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
