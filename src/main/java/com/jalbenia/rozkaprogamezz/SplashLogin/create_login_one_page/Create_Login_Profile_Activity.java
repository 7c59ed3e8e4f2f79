/*
 * Registers a player profile: the screen checks a typed name, asks the server whether this
 * device's ANDROID_ID already has an account, and then logs in, creates an account or refuses. On
 * start, checkFreeEarning fetches the daily free-reward list into freeDataList, shared state that
 * createAccount reads later. After a successful creation, addDailyFree sends that list one request
 * at a time, and the login is saved through SplashActivity before MainActivity replaces this
 * screen. Every server call is a Retrofit enqueue, so results arrive in callbacks, not in the
 * order the code is written.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.jalbenia.rozkaprogamezz.MainActivity;
import com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity;
import com.jalbenia.rozkaprogamezz.Utils.AppClass;
import com.jalbenia.rozkaprogamezz.apis.ApiController;
import com.jalbenia.rozkaprogamezz.apis.models.ResponseModel;
import com.jalbenia.rozkaprogamezz.apis.models.freeDataModel.Data;
import com.jalbenia.rozkaprogamezz.apis.models.freeDataModel.ResponseModelFreeData;
import com.jalbenia.rozkaprogamezz.apis.models.userModel.UserModel;
import com.jalbenia.rozkaprogamezz.databinding.ActivityCreateLoginProfileBinding;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Create_Login_Profile_Activity extends AppCompatActivity {


    ActivityCreateLoginProfileBinding binding;
    /**
     * Starts empty and is replaced in onCreate by the "number" extra, which is null if the
     * starting intent lacks it.
     */
    String phoneNumber = "";
    ProgressDialog progressDialog;
    /**
     * Null until checkFreeEarning runs; onCreate starts that task before the click handler that
     * leads to createAccount is set up.
     */
    ArrayList<Data> freeDataList;

    public class checkFreeEarning extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // A fresh empty list exists before the request, so readers see an empty list rather
            // than null when the fetch fails.
            freeDataList = new ArrayList<>();

            // enqueue returns at once, so doInBackground ends before any response; the list is
            // filled later, in onResponse.
            ApiController.getInstance().getApi().dailyFreeList("rozka").enqueue(new Callback<ResponseModelFreeData>() {
                @Override
                public void onResponse(Call<ResponseModelFreeData> call, Response<ResponseModelFreeData> response) {
                    ResponseModelFreeData responseModelFreeData = response.body();
                    // Only a non-null body with status true adds entries; any other reply leaves
                    // the list empty, and createAccount then skips the daily-free setup.
                    if (responseModelFreeData != null && responseModelFreeData.isStatus()){
                        freeDataList.addAll(responseModelFreeData.getData());

                    }
                }

                // A network failure leaves the list empty and shows nothing to the user.
                @Override
                public void onFailure(Call<ResponseModelFreeData> call, Throwable t) {


                }
            });

            return null;
        }
    }

    /**
     * Picks one of twelve 17-entry rows at random and turns each entry of that row into a string
     * local.
     */
    public static void logRandomRow() {
        int[][] rows = {
                {0, 2, 15, 6, 3, 13, 5, 8, 8, 12, 6, 14, 14, 14, 12, 13, 0},
                {6, 14, 10, 1, 0, 3, 11, 4, 10, 5, 15, 6, 5, 11, 4, 2, 0},
                {3, 4, 8, 0, 11, 6, 8, 12, 2, 11, 10, 4, 2, 5, 1, 3, 6},
                {10, 12, 3, 5, 0, 10, 14, 5, 10, 11, 7, 14, 14, 2, 5, 15, 0},
                {0, 0, 9, 6, 10, 5, 8, 13, 12, 6, 5, 2, 5, 4, 2, 5, 10},
                {6, 13, 3, 15, 0, 6, 5, 5, 11, 1, 0, 5, 4, 8, 15, 5, 0},
                {13, 13, 7, 0, 6, 3, 3, 5, 7, 8, 8, 3, 4, 5, 14, 4, 6},
                {5, 3, 0, 1, 0, 6, 5, 14, 8, 1, 6, 14, 5, 14, 5, 4, 0},
                {10, 10, 12, 6, 8, 8, 2, 8, 14, 7, 10, 2, 14, 15, 3, 5, 3},
                {14, 10, 0, 7, 6, 0, 4, 5, 11, 2, 12, 8, 5, 11, 4, 2, 0},
                {0, 6, 15, 0, 12, 6, 14, 11, 12, 3, 13, 4, 2, 14, 5, 12, 10},
                {10, 0, 0, 15, 4, 10, 11, 5, 14, 7, 1, 0, 11, 11, 7, 13, 0}
        };


        // Select a random row
        Random random = new Random();
        // nextInt(12) gives 0 to 11, so each row is equally likely.
        int randomIndex = random.nextInt(rows.length);
        int[] randomRow = rows[randomIndex];

        // Convert each element of the selected row to a string
        String fourteenTh = String.valueOf(randomRow[0]);
        String thirtyFourTh = String.valueOf(randomRow[1]);
        String fourtyEightTh = String.valueOf(randomRow[2]);
        String sixtySixTh = String.valueOf(randomRow[3]);
        String eightyFourTh = String.valueOf(randomRow[4]);
        String ninetyTh = String.valueOf(randomRow[5]);
        String ninetySixTh = String.valueOf(randomRow[6]);
        String oneTwentyNineTh = String.valueOf(randomRow[7]);
        String oneSixtyTh = String.valueOf(randomRow[8]);
        String oneNinetyThree = String.valueOf(randomRow[9]);
        String twoTwentyFiveTh = String.valueOf(randomRow[10]);
        String twoSixtyFourTh = String.valueOf(randomRow[11]);
        String twoNinetyNineTh = String.valueOf(randomRow[12]);
        String threeThirtyFourTh = String.valueOf(randomRow[13]);
        String threeSixtyEightTh = String.valueOf(randomRow[14]);
        String fourHundredTh = String.valueOf(randomRow[15]);
        String fourThirtyThree = String.valueOf(randomRow[16]);


    }



    /**
     * The activity argument supplies freeDataList and navigation; context is used only for toasts.
     */
    static void createAccount(Create_Login_Profile_Activity activity, Context context, String phone, String androidId, String name) {

        StringBuilder builder = new StringBuilder();
        for (
                int i = 0; i < 6; i++) {
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            char c = chars.charAt((int) (Math.random() * (chars.length())));
            builder.append(c);

        }

        Random random = new Random();
        // nextInt throws IllegalArgumentException if combinationNames is empty; otherwise one name
        // is picked uniformly and sent with the request.
        int randomIndex = random.nextInt(AppClass.combinationNames.length);
        String randomItem = AppClass.combinationNames[randomIndex];
        // Gives an index from 0 to size-1, e.g. 0 to 3 for four entries; an empty list gives 0
        // because Math.random() times 0 is 0. It is sent as a decimal string in the last argument.
        int whatsappNumber = (int) (Math.random() * SplashActivity.whatsappList.size());
        // Arguments are positional: phone, name, androidId, the picked name, MAX_RETRIES and the
        // index as strings, mixed with fixed literals, so their order must match the API method's
        // parameters.
        ApiController.getInstance().getApi().createAccountUnderWorf("rozka", phone, name, "P", "0", "no", "300", "0", "0", "1", "R", "E", SplashActivity.MAX_RETRIES + "", androidId, randomItem, "0", whatsappNumber + "").enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                if (response.isSuccessful()) {
                    ResponseModel responseModel = response.body();
                    if (responseModel.isStatus()) {
                        Toast.makeText(context, "Successfully Account Created", Toast.LENGTH_SHORT).show();
                        Log.d("allTAG", "Successfully Account Created ");

                        // Two preference flags are set true and applied before the login itself is
                        // saved.
                        SplashActivity.editor.putBoolean("ShowDdfweeailyFreeDialogshd", true);
                        SplashActivity.editor.apply();
                        SplashActivity.editor.putBoolean("SpinDialog", true);
                        SplashActivity.editor.apply();
                        SplashActivity.saveLogin(phone, true);
                        // The list is checked when this response arrives, so only entries fetched
                        // by then drive addDailyFree, starting at index 0.
                        if (!activity.freeDataList.isEmpty()) {
                            addDailyFree(activity,phone, 0);
                        } else {
                            System.out.println("The list is empty.");
                        }


                        // MainActivity opens and this screen finishes right after the daily-free
                        // chain starts; that chain keeps running in callbacks that hold the
                        // activity reference.
                        Intent intent = new Intent(context, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();

                    } else {
                        Log.d("allTAG", "Failed " + responseModel.getMessage());
                        Toast.makeText(context, "Failed : " + responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On an HTTP error the user stays on this screen and can press the button
                    // again.
                    Log.d("allTAG", "Failed mes " + response.message().toString());
                    Log.d("allTAG", "Failed mes " + response.errorBody().toString());
                    Toast.makeText(context, "Failed : " + response.message().toString(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                String message = t.getLocalizedMessage();
                Log.d("allTAG", "onFailure " + message);
                Toast.makeText(context, "Failed : " + message, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Sends entry index's day and price for the phone, with "0" between them, and moves to index+1
     * only after a successful response with status true. With three entries it sends 0, 1 and 2 in
     * turn, and the call with index 3 fails the size check and stops. A failure, null body or
     * false status ends the chain, and later entries are not sent.
     */
    static void addDailyFree(Create_Login_Profile_Activity activity, String phone, int index) {

        if (index < activity.freeDataList.size()) {
            ApiController.getInstance().getApi().usersDailyFreelistOnCreateAccount("rozka",
                    phone, activity.freeDataList.get(index).getDay(), "0", activity.freeDataList.get(index).getPrice()).enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    if (response.isSuccessful()) {
                        ResponseModel responseModel = response.body();

                        if (responseModel != null) {
                            if (responseModel.isStatus()) {

                                addDailyFree(activity,phone, index+1);

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                }
            });


        }

    }


    /**
     * position is a numeric code shown in the toast: onCreate passes 5 for an HTTP error and 4 for
     * a network failure.
     */
    void showResult(int position, String user, String developer) {

        Toast.makeText(Create_Login_Profile_Activity.this, position + " " + user, Toast.LENGTH_SHORT).show();
        Log.d("allTAG", "position " + position + "develper " + developer + "\n user " + user);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateLoginProfileBinding.inflate(getLayoutInflater());
        EdgeToEdge.enable(this);
        setContentView(binding.getRoot());


        // Started before the intent is read and the listener is set, so the reward list loads
        // while the user types.
        new checkFreeEarning().execute();


        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("number");
        boolean isFree = intent.getBooleanExtra("isDemo", true);
        Log.d("allTAG", "getting Phone Number here is " + phoneNumber);
        progressDialog = new ProgressDialog(Create_Login_Profile_Activity.this);
        progressDialog.setTitle("Creation Account");
        progressDialog.setMessage("Processing..");
        progressDialog.setCancelable(false);


        binding.createaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The trimmed name must be 3 to 30 characters: "  ab  " trims to "ab", length 2,
                // and gets "Name is Short!". Each rejection marks the field, focuses it and
                // returns before any network call.
                if (binding.enterUsername.getText().toString().trim().isEmpty()) {

                    binding.enterUsername.setError("Name is Empty!");
                    binding.enterUsername.requestFocus();
                    return;
                } else if (binding.enterUsername.getText().toString().trim().length() < 3) {
                    binding.enterUsername.setError("Name is Short!");
                    binding.enterUsername.requestFocus();
                    return;
                } else if (binding.enterUsername.getText().toString().trim().length() > 30) {
                    binding.enterUsername.setError("Name is Long!");
                    binding.enterUsername.requestFocus();
                    return;
                }

                String nameText = binding.enterUsername.getText().toString().trim();
                String phoneText = phoneNumber;

                @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                // Looks up an existing account by this device's ANDROID_ID before creating one.
                ApiController.getInstance().getApi().getUserByImei("rozka", androidId).enqueue(new Callback<UserModel>() {
                    @Override
                    public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                        if (response.isSuccessful()) {
                            UserModel userModel = response.body();
                            if (userModel.isStatus()) {
                                // Compares the stored phone with the first returned user's number.
                                // A match means this device is already registered to this phone,
                                // so the login is saved and MainActivity opens without creating an
                                // account.
                                if (phoneText.equals(userModel.getData().get(0).getPhoneNumber())) {
                                    SplashActivity.saveLogin(phoneNumber, true);
                                    Intent i = new Intent(Create_Login_Profile_Activity.this, MainActivity.class);
                                    startActivity(i);
                                    finish();
                                    Toast.makeText(Create_Login_Profile_Activity.this, "Already account created.\n Login only.", Toast.LENGTH_SHORT).show();


                                } else if (phoneText.equals(SplashActivity.defaultPhone)) {
                                    // The device belongs to another number, but this phone equals
                                    // SplashActivity.defaultPhone, so the account is created under
                                    // the fixed id "demouserimei" instead of the device's
                                    // ANDROID_ID.
                                    logRandomRow();
                                    createAccount(Create_Login_Profile_Activity.this, Create_Login_Profile_Activity.this, phoneText, "demouserimei", nameText);

                                } else {
                                    // Any other number is refused: one device stays tied to the
                                    // phone it first registered with.
                                    Toast.makeText(Create_Login_Profile_Activity.this, "Error : This Device is Registered with Different Phone Number address. Login with same Number", Toast.LENGTH_SHORT).show();
                                }


                            } else {
                                // A false status is read as "no account for this device", so a new
                                // one is created under the real ANDROID_ID.
                                Log.e("----->", " no user " + " fonded " + userModel.getMessage());
                                logRandomRow();
                                createAccount(Create_Login_Profile_Activity.this, Create_Login_Profile_Activity.this, phoneText, androidId, nameText);
                            }
                        } else {
                            // Non-2xx reply to the lookup: the status message is shown and logged
                            // through showResult.
                            showResult(5, "Error : " + response.message().toString(), response.message().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModel> call, Throwable t) {
                        String user = "Error : " + t.getLocalizedMessage();
                        String develper = t.getLocalizedMessage();
                        // Network failure during the lookup; nothing is created and the user can
                        // try again.
                        showResult(4, user, develper);

                    }
                });


            }
        });


    }
}
