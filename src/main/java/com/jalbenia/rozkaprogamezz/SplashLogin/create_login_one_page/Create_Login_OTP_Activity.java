/*
 * Shows the phone number and pre-fills four digit fields from an OTP passed in the launching
 * intent, then on the verify tap compares the joined fields with that OTP. On a match it either
 * saves the login and opens the main screen, or forwards the number and demo flag to profile
 * creation, chosen by loginStatus, and then closes itself. Alongside, an inner task requests a
 * daily free list and appends a successful result into freeList.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.jalbenia.rozkaprogamezz.MainActivity;
import com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity;
import com.jalbenia.rozkaprogamezz.apis.ApiController;
import com.jalbenia.rozkaprogamezz.apis.models.freeDataModel.ResponseModelFreeData;
import com.jalbenia.rozkaprogamezz.databinding.ActivityCreateLoginOtpBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Create_Login_OTP_Activity extends AppCompatActivity {

    public ActivityCreateLoginOtpBinding binding;

    public String phone;
    public String otp;
    public String loginStatus;
    public boolean isDemo = true;
    /**
     * Filled asynchronously by checkFreeEarning and not read elsewhere in this class.
     */
    public ArrayList freeList;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateLoginOtpBinding.inflate(getLayoutInflater());

        EdgeToEdge.enable(this);
        setContentView(binding.getRoot());
        Intent appIntent = getIntent();
        phone = appIntent.getStringExtra("number");
        otp = appIntent.getStringExtra("otp");
        loginStatus = appIntent.getStringExtra("loginStatus");
        // isDemo falls back to true when the extra is absent.
        isDemo = appIntent.getBooleanExtra("isDemo", true);


        binding.tvPhoneDisplay.setText("+91 "+phone);

        // Set OTP fields
        Log.d("allTAG", "setupOPTManually OTP is : " + otp);

        // Needs a non-null otp of at least four characters, else charAt throws; for example "4821"
        // fills the fields with 4, 8, 2 and 1.
        binding.otp1.setText(String.valueOf(otp.charAt(0)));
        binding.otp2.setText(String.valueOf(otp.charAt(1)));
        binding.otp3.setText(String.valueOf(otp.charAt(2)));
        binding.otp4.setText(String.valueOf(otp.charAt(3)));

        new checkFreeEarning().execute();

        binding.btnVerifyOtp.setOnClickListener(v -> {
            // If a field is edited to hold more or fewer characters, the joined string no longer
            // matches otp and verification fails.
            String entered = binding.otp1.getText().toString() + binding.otp2.getText()
                    + binding.otp3.getText() + binding.otp4.getText();
            if (!entered.equals(otp)) {
                // Only the first field is flagged, whichever digit is wrong.
                binding.otp1.setError("Wrong OTP!");
                binding.otp1.requestFocus();
                return;
            }
            // Any status other than exactly "login" goes to profile creation; a null loginStatus
            // would throw here.
            if (loginStatus.equals("login")) {
                SplashActivity.saveLogin(phone, true);
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent intent = new Intent(this, Create_Login_Profile_Activity.class);
                intent.putExtra("number", phone);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
            // Finishing keeps Back from returning to this screen.
            finish();
        });
    }

    public class checkFreeEarning extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {

            // Each run replaces the list with a new empty one.
            freeList = new ArrayList();
            // enqueue returns at once, so doInBackground ends before the response arrives.
            ApiController.getInstance().getApi().dailyFreeList("rozka")
                    .enqueue(new Callback<ResponseModelFreeData>() {
                        @Override
                        public void onResponse(Call<ResponseModelFreeData> call,
                                               Response<ResponseModelFreeData> response) {

                            ResponseModelFreeData dataModel = response.body();
                            // A null body or a false status leaves the list empty.
                            if (dataModel != null && dataModel.isStatus()) {
                                freeList.addAll(dataModel.getData());
                            }

                        }

                        // Failures are ignored and the list stays empty.
                        @Override
                        public void onFailure(Call<ResponseModelFreeData> call, Throwable t) {

                        }
                    });
            return null;
        }
    }
}
