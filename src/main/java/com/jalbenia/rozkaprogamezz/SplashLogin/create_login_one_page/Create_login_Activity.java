/*
 * Collects a 10-digit phone number for login or sign-up, and offers the device's active SIM
 * numbers as choices once phone permissions are granted. onCreate wires field focus to
 * checkPermissions and the OTP button to PhoneNumberClickListener, and fetches app data in the
 * background that sets isDemo. checkPermissions either opens the SIM picker directly or requests
 * permissions, and onRequestPermissionsResult then opens the same picker. The listener reads
 * binding, shows dialog, and leaves through openOtpScreen or showError, which both dismiss that
 * dialog; loginStatus and isDemo are read at that moment and passed on to the OTP screen.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalbenia.rozkaprogamezz.Utils.TermsTextHelper;
import com.jalbenia.rozkaprogamezz.apis.ApiController;
import com.jalbenia.rozkaprogamezz.apis.ApiInterface;
import com.jalbenia.rozkaprogamezz.apis.models.appData.AppData;
import com.jalbenia.rozkaprogamezz.apis.models.appData.AppDataModel;
import com.jalbenia.rozkaprogamezz.databinding.ActivityCreateLoginBinding;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Create_login_Activity extends AppCompatActivity {
    /**
     * Request code that ties the permission request here to its handling in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_PHONE = 100;

    public final String logTag = "logingTAG";
    /**
     * Starts true and keeps that value until the app-data response arrives; it also stays true on
     * failure, on an unsuccessful response or on a false status.
     */
    public boolean isDemo = true;

    public ActivityCreateLoginBinding binding;
    /**
     * PhoneNumberClickListener overwrites this with "login" or "CreateAccount" before
     * openOtpScreen reads it.
     */
    public String loginStatus = "create";
    public static final int FIRST_ROW =0;

    public ProgressDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateLoginBinding.inflate(getLayoutInflater());
        EdgeToEdge.enable(this);
        setContentView(binding.getRoot());

        // Non-cancelable, so the user can't dismiss it while the lookup runs; only openOtpScreen
        // and showError close it.
        dialog = new ProgressDialog(this);
        dialog.setTitle("Login Account");
        dialog.setMessage("Processing..");
        dialog.setCancelable(false);
        binding.etPhoneNumber.setOnFocusChangeListener(
            (v, hasFocus) -> {
                if (hasFocus) {
                    // The permission check runs again each time the field gains focus, so the SIM
                    // picker can reappear.
                    checkPermissions();
                }
            });
        binding.btnGetOtp.setOnClickListener(new PhoneNumberClickListener(this));
        TermsTextHelper.apply(this,binding.tvTerms);


        ApiInterface api = ApiController.getInstance().getApi();
        api.GEtAPPDATA("rozka").
                enqueue(new Callback<AppDataModel>() {
                    @Override
                    public void onResponse(Call<AppDataModel> call, Response<AppDataModel> response) {
                        if (response.isSuccessful()) {
                            AppDataModel appDataModel = response.body();
                            boolean status = appDataModel.isStatus();
                            if (status) {
                                // Only the first row of the returned list is read.
                                AppData appData = appDataModel.getData().get(FIRST_ROW);
                                String appVersion = appData.getAppVersion();
                                // Only an app version string equal to "4" keeps demo mode on; any
                                // other version turns it off.
                                if (appVersion.equals(String.valueOf(4))){

                                    isDemo = true;
                                }else {
                                    isDemo = false;
                                }

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<AppDataModel> call, Throwable t) {

                    }
                });

    }

    /**
     * Static helper that takes the activity, so the listener can call it from its network
     * callback; the code from generateOtp travels with the number as an extra.
     */
    public static void openOtpScreen(Create_login_Activity activity, String otp, String number) {
        Intent intent = new Intent(activity, Create_Login_OTP_Activity.class);
        intent.putExtra("number", number);
        intent.putExtra("otp", otp);
        intent.putExtra("refer","");
        intent.putExtra("loginStatus", activity.loginStatus);
        intent.putExtra("name","Demo User");
        intent.putExtra("isDemo",activity.isDemo);
        activity.startActivity(intent);
        activity.dialog.dismiss();
        // Finishing removes this screen from the back stack, so Back from the OTP screen does not
        // return here.
        activity.finish();

    }

    public final void showError(final int position,
                           String message, String developerMessage) {
        // The position code is prefixed to the toast text, e.g. position 8 with message "Error :
        // Not Found" shows "8 Error : Not Found".
        Toast.makeText(this, position + " " + message, Toast.LENGTH_SHORT).show();
        Log.d("allTAG", "position " + position +
                "develper " + developerMessage +
                "\n user " + message);

        dialog.dismiss();


    }

    /**
     * Check phone related permissions
     */
    public final void checkPermissions() {
        Log.d(logTag, "On checkPermissions");

         // The request is skipped only when both permissions are already granted.
         if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                 == PackageManager.PERMISSION_GRANTED &&
                 ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS)
                         == PackageManager.PERMISSION_GRANTED
        ) {
            showSimCardSelectionDialog();
        } else {
            Log.d(logTag, "On requestPermission");
            // Request permission if not granted
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_NUMBERS
                            , Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_REQUEST_PHONE);
        }
    }


    /**
     * This method is to handle the result of Requesting permission
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_PHONE: {
                TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // Returns only when both permissions are denied; if either one was granted it goes
                // on to the picker, which re-checks READ_PHONE_STATE itself.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mTelephonyMgr.getLine1Number();
                showSimCardSelectionDialog();

                return;
            }
            default:
                // Any request code other than the phone one throws.
                throw new IllegalStateException("Unexpected value: " + requestCode);

        }
    }

    /**
     * Builds a 4-digit code with SecureRandom, picking each digit independently from the ten
     * characters, so leading zeros occur (e.g. "0427") and there are 10,000 possible codes.
     */
    public final String generateOtp() {
        String characters = "0123456789";
        int length = 4; // Length of the OTP

        StringBuilder otp = new StringBuilder(length);
        SecureRandom random = new SecureRandom();

        for (int i = 0; i < length; i++) {
            int randomIndex = random.nextInt(characters.length());
            otp.append(characters.charAt(randomIndex));
        }

        return otp.toString();
    }

    public final void showSimCardSelectionDialog() {


        Log.d(logTag, "On showSimCardSelectionDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Number");

        List<String> simCardNumbers = new ArrayList<>();

        SubscriptionManager subscriptionManager = SubscriptionManager.from(this);

        // Without READ_PHONE_STATE the subscription query is not attempted; permissions are
        // requested again and no dialog is shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request permission if not granted
            Log.d(logTag, "On requestPermission");
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_NUMBERS
                            , Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_REQUEST_PHONE);
            return;
        }
        List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

        // A null list leaves simCardNumbers empty.
        if (activeSubscriptionInfoList != null) {
            for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                String slotNumber = subscriptionInfo.getNumber();

                // SIMs with no stored number are skipped. Longer numbers are cut to their last 10
                // characters, e.g. a 13-character number loses its first 3, and shorter ones are
                // kept whole because the start index is clamped at 0.
                if (slotNumber != null && !slotNumber.isEmpty()) {
                    // Use current SIM card's phone number, last 10 digits only
                    slotNumber = slotNumber.substring(Math.max(slotNumber.length() - 10, 0));
                    simCardNumbers.add(slotNumber);
                }
            }
        }

        String[] simCardArray = simCardNumbers.toArray(new String[0]);
        builder.setItems(simCardArray, (dialog, which) -> {
            // The bounds check stops an out-of-range index from throwing.
            if (which >= 0 && which < simCardArray.length) {
                binding.etPhoneNumber.setText(simCardArray[which]);
            }
        });

        // When no numbers are found, the dialog still appears and shows only its title.
        builder.show();


    }


}
