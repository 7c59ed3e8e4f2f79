/*
 * Handles the OTP button: it validates the typed number, then asks the backend whether the number
 * belongs to an existing user, and opens the OTP screen either way with the activity's loginStatus
 * set to "login" or "CreateAccount". It works directly on the activity's binding, dialog and
 * fields. The dialog shown before the request is closed by openOtpScreen on success or by
 * showError on any failure.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page;

import android.util.Log;
import android.view.View;

import com.jalbenia.rozkaprogamezz.apis.ApiController;
import com.jalbenia.rozkaprogamezz.apis.ApiInterface;
import com.jalbenia.rozkaprogamezz.apis.models.userModel.UserModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhoneNumberClickListener implements View.OnClickListener {
    public final Create_login_Activity activity;

    public PhoneNumberClickListener(Create_login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String number = activity.binding.etPhoneNumber.getText().toString().trim();

        // Accepts exactly 10 characters after trimming that contain none of ".", "#", "$" or "+".
        // For example, "12345" fails on length, and every rejection shows the same message.
        if (number.length() != 10 || number.contains(".") || number.contains("#") || number.contains("$")
                || number.contains("+")) {
            activity.binding.etPhoneNumber.setError("Number is Short!");
            activity.binding.etPhoneNumber.requestFocus();
            Log.d(activity.logTag, "not valid number");
            // A rejected number also reruns the permission check, which offers the SIM picker
            // again.
            activity.checkPermissions();
        } else {
            activity.dialog.show();
            ApiInterface api = ApiController.getInstance().getApi();
            api.getUserByPhoneNumber("rozka"
                    , number).enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                    if (response.isSuccessful()) {
                        // A true status means the number is already registered.
                        boolean isUser = response.body().isStatus();
                        if (isUser) {
                            /// number aleready registered
                            activity.loginStatus = "login";
                            Create_login_Activity.openOtpScreen(activity, activity.generateOtp(), number);

                        } else {
                            //mnew number plz account creation
                            activity.loginStatus = "CreateAccount";
                            Create_login_Activity.openOtpScreen(activity, activity.generateOtp(), number);
                        }
                    } else {
                        // Unsuccessful HTTP responses report code 8, while failures reaching
                        // onFailure report code 7.
                        activity.showError(8,
                                "Error : " + response.message().toString(),
                                response.message().toString());
                        // show error
                    }
                }

                @Override
                public void onFailure(Call<UserModel> call, Throwable t) {
                    String message = "Error : " + t.getLocalizedMessage();
                    String developerMessage = t.getLocalizedMessage();


                    activity.showError(7, message, developerMessage);
                }
            });
        }
    }
}
