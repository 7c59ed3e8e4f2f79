/*
 * Robolectric tests for the sign-in flow. The phone screen validates the number and sends it to
 * OTP entry with a login or CreateAccount status. The OTP screen checks the code and either logs
 * in or opens the profile screen, which validates the name and creates the account. Accounts are
 * made through ApiController and read back from StandIn.server().users, and the device is chosen
 * by setting ANDROID_ID. Results are read from the next started intent, the shared preferences,
 * toasts and field errors.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page;

import static android.Manifest.permission.READ_PHONE_NUMBERS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity.defaultPhone;
import static com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity.editor;
import static com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity.prefs;
import static com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity.whatsappList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings.Secure;
import android.telephony.SubscriptionManager;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalbenia.rozkaprogamezz.MainActivity;
import com.jalbenia.rozkaprogamezz.StandIn;
import com.jalbenia.rozkaprogamezz.apis.ApiController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreateLoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String main = MainActivity.class.getName();

    @Before
    public void setUp() {
        StandIn.server();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The screens read SplashActivity's static preferences, editor and WhatsApp list, so each
        // test sets them afresh; the list starts empty.
        prefs = app.getSharedPreferences("com.jalbenia.rozkaprogamezz", Context.MODE_PRIVATE);
        editor = prefs.edit();
        whatsappList = new ArrayList();
    }

    /**
     * Registers an account for phone with device as its device id, so profile tests can reuse or
     * clash with it.
     */
    private static void register(String phone, String device) throws Exception {
        ApiController.getInstance().getApi().createAccountUnderWorf("d", phone, "Ravi",
                "P", "0", "no", "300", "0", "0", "1", "R", "E", "5", device, "c", "0", "0").execute();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String screen(Activity a) {
        return next(a).getComponent().getClassName();
    }

    private Create_login_Activity login() {
        return Robolectric.buildActivity(Create_login_Activity.class).setup().get();
    }

    /**
     * Types the number, taps Get OTP and waits until a screen starts, because that start comes
     * only after an asynchronous reply.
     */
    private Intent getOtp(Create_login_Activity login, String number) {
        login.binding.etPhoneNumber.setText(number);
        login.binding.btnGetOtp.performClick();
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    @Test
    public void registeredNumberOpensOtpToLogIn() throws Exception {
        register("9812340001", "dev-otp");
        var c = Robolectric.buildActivity(Create_login_Activity.class);
        // isDemo is forced false on the not-yet-created activity, so the later wait shows that
        // setup turns it true.
        c.get().isDemo = false;
        var login = c.setup().get();
        StandIn.waitFor(() -> login.isDemo);
        var otp = getOtp(login, "9812340001");
        assertEquals(Create_Login_OTP_Activity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9812340001", otp.getStringExtra("number"));
        // The expected code travels in the intent as exactly four digits.
        assertTrue(otp.getStringExtra("otp").matches("\\d{4}"));
        assertEquals("login", otp.getStringExtra("loginStatus"));
        assertTrue(otp.getBooleanExtra("isDemo", false));
    }

    @Test
    public void badNumbersRefusedUnknownCreates() {
        var login = login();
        // Each input is refused with the same short-number error. This includes ten-character
        // inputs holding a dot, #, $ or a +91 prefix.
        for (String bad : new String[]{"981234", "98123.4567", "98123#4567", "98123$4567", "+919812345"}) {
            login.binding.etPhoneNumber.setText(bad);
            login.binding.btnGetOtp.performClick();
            assertEquals("Number is Short!", login.binding.etPhoneNumber.getError().toString());
        }
        // A valid number with no account continues with CreateAccount.
        assertEquals("CreateAccount", getOtp(login, "9812340002").getStringExtra("loginStatus"));
    }

    @Test
    public void focusAsksPermissionsThenSimPickFills() {
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setNumber("+919812345678").buildSubscriptionInfo());
        var login = login();
        login.binding.etPhoneNumber.requestFocus();
        // Focusing the field requests both phone permissions with code 100, and no picker opens
        // before they are granted.
        var asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(new String[]{READ_PHONE_NUMBERS, READ_PHONE_STATE}, asked.requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app).grantPermissions(READ_PHONE_STATE, READ_PHONE_NUMBERS);
        // The permission callback is driven by hand with both permissions granted, which opens the
        // SIM picker.
        login.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{0, 0});
        var list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(list).performItemClick(0);
        // The picked +919812345678 is stored without its +91 prefix.
        assertEquals("9812345678", login.binding.etPhoneNumber.getText().toString());
        // A second login screen, with the permissions now held, opens its picker on focus straight
        // away, giving two dialogs in all.
        login().binding.etPhoneNumber.requestFocus();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Opens OTP entry for 9812360001 expecting 4721, with the given status and isDemo false.
     */
    private Create_Login_OTP_Activity otp(String status) {
        var i = new Intent(app, Create_Login_OTP_Activity.class).putExtra("number", "9812360001")
                .putExtra("otp", "4721").putExtra("loginStatus", status).putExtra("isDemo", false);
        return Robolectric.buildActivity(Create_Login_OTP_Activity.class, i).setup().get();
    }

    @Test
    public void otpShowsNumberAndVerifyLogsIn() {
        var otp = otp("login");
        assertEquals("+91 9812360001", otp.binding.tvPhoneDisplay.getText().toString());
        StandIn.waitFor(() -> otp.freeList != null && otp.freeList.size() == 3);
        // The digit fields arrive filled with the expected code, so verifying without typing logs
        // in.
        otp.binding.btnVerifyOtp.performClick();
        assertEquals("9812360001", prefs.getString("MobileNumBer", null));
        assertTrue(prefs.getBoolean("login", false));
        assertEquals(main, screen(otp));
    }

    @Test
    public void otherCodeRefusedNewUserToProfile() {
        var otp = otp("CreateAccount");
        // Changing the last digit to 9 makes 4729, which does not match 4721. Setting it to 1
        // restores the match.
        otp.binding.otp4.setText("9");
        otp.binding.btnVerifyOtp.performClick();
        assertEquals("Wrong OTP!", otp.binding.otp1.getError().toString());
        assertNull(next(otp));
        otp.binding.otp4.setText("1");
        otp.binding.btnVerifyOtp.performClick();
        var profile = next(otp);
        assertEquals(Create_Login_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals("9812360001", profile.getStringExtra("number"));
        // isDemo false is passed on to the profile screen.
        assertFalse(profile.getBooleanExtra("isDemo", true));
    }

    /**
     * Sets ANDROID_ID to the device before the screen starts, then waits for its three free-day
     * entries to load.
     */
    private Create_Login_Profile_Activity profile(String device, String phone) {
        Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, device);
        var i = new Intent(app, Create_Login_Profile_Activity.class).putExtra("number", phone);
        var p = Robolectric.buildActivity(Create_Login_Profile_Activity.class, i).setup().get();
        StandIn.waitFor(() -> p.freeDataList != null && p.freeDataList.size() == 3);
        return p;
    }

    /**
     * Counts the toasts before the tap and waits for one more, so the returned text is the reply
     * to this create.
     */
    private String create(Create_Login_Profile_Activity p, String name) {
        int toasts = ShadowToast.shownToastCount();
        p.binding.enterUsername.setText(name);
        p.binding.createaccount.performClick();
        StandIn.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    private Map<String, String> user(String phone) {
        return StandIn.server().users.stream().filter(u -> phone.equals(u.get("phoneNumber"))).findFirst().get();
    }

    @Test
    public void newDeviceCreatesAccount() {
        var p = profile("dev-new", "9812370001");
        // Surrounding spaces are trimmed from the name, and the ANDROID_ID is stored as imei.
        assertEquals("Successfully Account Created", create(p, " Asha Rani "));
        var u = user("9812370001");
        assertEquals("Asha Rani dev-new", u.get("userName") + " " + u.get("imei"));
        assertTrue(prefs.getBoolean("login", false) && prefs.getBoolean("SpinDialog", false)
                && prefs.getBoolean("ShowDdfweeailyFreeDialogshd", false));
        assertEquals("9812370001", prefs.getString("MobileNumBer", null));
        assertEquals(main, screen(p));
        // The free days are posted after the screen changes, so the test waits for days 1 to 3
        // with prices 10, 20 and 30.
        StandIn.waitFor(() -> List.of("1 10", "2 20", "3 30").equals(StandIn.server().dailyFreeEntries.stream().filter(e ->
                "9812370001".equals(e.get("phoneNumber"))).map(e -> e.get("day") + " " + e.get("price")).toList()));
        // A second device cannot register the same phone again.
        assertEquals("Failed : phone number already registered", create(profile("dev-again", "9812370001"), "Asha"));
    }

    @Test
    public void namesOutside3To30Refused() {
        var p = profile("dev-names", "9812370009");
        // Names are trimmed before checking. Blank counts as empty, the trimmed " Al " has two
        // letters and is too short, and 31 letters is too long.
        for (String[] c : new String[][]{{"  ", "Name is Empty!"}, {" Al ", "Name is Short!"}, {"A".repeat(31), "Name is Long!"}}) {
            p.binding.enterUsername.setText(c[0]);
            p.binding.createaccount.performClick();
            assertEquals(c[1], p.binding.enterUsername.getError().toString());
        }
    }

    @Test
    public void storedDeviceCases() throws Exception {
        // A device already tied to this phone gets a login notice and goes straight to main.
        register("9812370002", "dev-old");
        var p = profile("dev-old", "9812370002");
        assertEquals("Already account created.\n Login only.", create(p, "Ravi"));
        assertEquals(main, screen(p));
        // The demo number on the same device creates an account, stored with the fixed imei
        // demouserimei instead of the device id.
        StandIn.server().users.removeIf(u -> defaultPhone.equals(u.get("phoneNumber")));
        p = profile("dev-old", defaultPhone);
        assertEquals("Successfully Account Created", create(p, "Demo"));
        assertEquals("demouserimei", user(defaultPhone).get("imei"));
        assertEquals(main, screen(p));
        // Any other number on a device already in use is refused, and no screen opens.
        p = profile("dev-old", "9812370003");
        assertEquals("Error : This Device is Registered with Different Phone Number address. Login with same Number",
                create(p, "Ravi"));
        assertNull(next(p));
    }
}
