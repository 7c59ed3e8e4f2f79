/*
 * Plays a splash video from a raw resource, sends a visit record for the device ID and fetches the
 * WhatsApp list. The video loops until the list arrives with a true status; then a
 * CompletionNavigator replaces the loop so the next video end navigates on. Failed sends are
 * resent with cloned calls up to MAX_RETRIES, after which a no-internet dialog waits for Retry.
 * The static login flag, preferences, editor and list are shared with other classes; prefs and
 * editor exist only after onCreate, so saveLogin and getdata throw before then.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.Splah;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.rozkaprogamezz.R;
import com.jalbenia.rozkaprogamezz.apis.ApiController;
import com.jalbenia.rozkaprogamezz.apis.models.ResponseModel;
import com.jalbenia.rozkaprogamezz.apis.models.Whatsapp.WhatsappModel;
import com.jalbenia.rozkaprogamezz.databinding.ActivitySplashBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    public VideoView videoView;
    /**
     * Equals 5. With the check ++retries <= 5, the list is sent once and resent five times, so a
     * sixth failure raises retries to 6 and reaches the dialog.
     */
    public static final int MAX_RETRIES = 4 + 1;
    /**
     * Resends of the list and of the visit so far; each stops after MAX_RETRIES.
     */
    public int retries, visitRetries;
    public static boolean isLoggedIn;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static String defaultPhone = "9191919191";
    /**
     * Cleared and refilled on each successful response with a true status.
     */
    public static ArrayList whatsappList;
    public ActivitySplashBinding binding;

    /**
     * True only when the active network carries Wi-Fi, cellular or Ethernet transport. It is false
     * with no connectivity service, with no active network (its capabilities come back null), or
     * with other transports.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            }
        }
        return false;
    }

    /**
     * The editor writes asynchronously and leaves isLoggedIn unchanged; call getdata to bring the
     * flag in line with the saved value.
     */
    public static void saveLogin(String mobile, boolean loginStatus) {
        editor.putString("MobileNumBer", mobile);
        editor.putBoolean("login", loginStatus);
        editor.apply();
    }

    /**
     * Reads the saved "login" value back into isLoggedIn.
     */
    public static void getdata() {
        // Reads false when no login was ever saved.
        isLoggedIn = prefs.getBoolean("login", false);
    }

    /**
     * With a network, the request is sent and the video loops. Without one, or once MAX_RETRIES
     * resends have failed, a non-cancelable dialog waits for Retry to run this check again.
     */
    public final void startWithRetry(Call<WhatsappModel> call) {
        // retries only grows in retry, and the dialog's Retry resets it to 0, so each Retry allows
        // a fresh round of resends.
        if (isNetworkAvailable(SplashActivity.this) && retries <= MAX_RETRIES) {
            call.enqueue(new Callback<WhatsappModel>() {
                @Override
                public final void onResponse(Call<WhatsappModel> call, Response<WhatsappModel> response) {
                    if (response.isSuccessful()) {
                        WhatsappModel body = response.body();
                        // A successful response with a false status counts as a failure and is
                        // resent.
                        if (body.isStatus()) {
                            // Clearing first keeps a later success from adding the entries twice.
                            whatsappList.clear();
                            whatsappList.addAll(body.getData());
                            // This replaces the looping listener, so navigation waits for the
                            // current loop of the video to end.
                            videoView.setOnCompletionListener(new CompletionNavigator(SplashActivity.this));
                        } else retry(call);

                    } else retry(call);

                }

                @Override
                public final void onFailure(Call<WhatsappModel> call, Throwable t) {
                    retry(call);
                }

                // Resends while the splash lives; past MAX_RETRIES the dialog offers Retry instead.
                private void retry(Call<WhatsappModel> call) {
                    // Ends the resend chain once the activity is destroyed, so no callback acts on
                    // a dead screen.
                    if (isDestroyed()) return;
                    // A Retrofit Call can be executed only once, so each resend uses a clone. The
                    // dialog path also gets a clone, which the dialog branch holds without
                    // sending.
                    if (++retries <= MAX_RETRIES) call.clone().enqueue(this);
                    else startWithRetry(call.clone());
                }
            });

            // Keep the splash video playing until the data has loaded
            videoView.setOnCompletionListener(mp -> videoView.start());
            // Setting the loop listener after enqueue is still in time, because Retrofit on
            // Android delivers callbacks on the main thread, after this method returns.
            videoView.start();

            new Handler().postDelayed(() -> {
            }, 2000);
        } else {
            // Reached with no usable network or after the resends run out; the call passed in here
            // has not been sent.
            Dialog dialog = new Dialog(SplashActivity.this);
            dialog.setContentView(R.layout.no_internet);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Back cannot dismiss it, so Retry is the only way forward.
            dialog.setCancelable(false);
            Button btnRetry = dialog.findViewById(R.id.btnRetry);

            btnRetry.setOnClickListener(v -> {
                dialog.dismiss();
                retries = 0;
                // The held call was never enqueued, so it can be sent as is.
                startWithRetry(call);
            });
            dialog.show();
        }
    }

    /**
     * Sends the visit for this device ID and repeats it with a new call after a failure or an
     * unsuccessful response, at most MAX_RETRIES times and only while the splash lives.
     */
    public final void recordVisit(String androidId) {
        // Each resend calls recordVisit again, which builds a new call instead of cloning one.
        ApiController.getInstance().getApi().visited(
                "rozka",
                androidId
        ).enqueue(new Callback<ResponseModel>() {
            @Override
            public final void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                if (response.isSuccessful()) {
                    Log.e("----->", "onResponse call: " + response.message());
                }else if (++visitRetries <= MAX_RETRIES && !isDestroyed()) recordVisit(androidId);
            }

            @Override
            public final void onFailure(Call<ResponseModel> call, Throwable t) {
                if (++visitRetries <= MAX_RETRIES && !isDestroyed()) recordVisit(androidId);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Fails at once with the resource name if the VideoView ID is absent from the layout.
        if (ViewBindings.findChildViewById(root, R.id.videoView) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.videoView)));
        }
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new ActivitySplashBinding(layout);
        setContentView(layout);

        // Apply window insets
        ConstraintLayout rootView = binding.rootView;
        // Content is drawn under the system bars, so the listener below pads the root by their
        // insets.
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        whatsappList = new ArrayList();
        whatsappList.clear();

        // Sent before prefs is set; the visit does not depend on the saved login.
        recordVisit(android.provider.Settings.Secure.getString(
                getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID
        ));

        // Must be set before startWithRetry, since the CompletionNavigator it installs reads
        // prefs.
        prefs = getSharedPreferences("com.jalbenia.rozkaprogamezz", MODE_PRIVATE);
        editor = prefs.edit();
        isLoggedIn = prefs.getBoolean("login", false);
        videoView = findViewById(R.id.videoView);

        // Set the splash video
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.render_tdx);
        // The URI is built from the package name and the raw resource ID of the video.
        videoView.setVideoURI(videoUri);

        Call<WhatsappModel> whatsappDataCall = ApiController.getInstance().getApi().getWhatsappList(
                "rozka"
        );

        // Starts the network check, the list request and the looping video together.
        startWithRetry(whatsappDataCall);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // videoView stays null if onCreate threw before finding it.
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing keeps the video from playing while the screen is not in front.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // It also starts on the first resume after onCreate, even when the no-internet dialog is
        // showing, since this check does not look at the request.
        if (!videoView.isPlaying()) {
            videoView.start();
        }
    }

}
