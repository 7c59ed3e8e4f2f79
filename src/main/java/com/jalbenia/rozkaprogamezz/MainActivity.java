/*
 * Main screen shown after login. onCreate reads the saved mobile number and language flag. With a
 * 10-digit number it fetches the user, settings and request list in one combined call; otherwise
 * it clears the saved login and returns to SplashActivity. The response fills static fields that
 * refreshUserData pushes into the header, balance, spin count, VIP badge and ViewModel list before
 * relabelling the screen in English or Hindi. refreshUserData runs on resume, on each language
 * toggle and on update, so it must cope with data that has not arrived yet.
 */
package com.jalbenia.rozkaprogamezz;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbenia.rozkaprogamezz.Adapters.FragmentAdapter;
import com.jalbenia.rozkaprogamezz.Interfaces.UpdateView;
import com.jalbenia.rozkaprogamezz.SplashLogin.Splah.SplashActivity;
import com.jalbenia.rozkaprogamezz.Utils.AppClass;
import com.jalbenia.rozkaprogamezz.ViewModel.ViewModelM;
import com.jalbenia.rozkaprogamezz.ads.UnityRewardedAdManager;
import com.jalbenia.rozkaprogamezz.apis.ApiController;
import com.jalbenia.rozkaprogamezz.apis.models.AllDataCombinedDataModel;
import com.jalbenia.rozkaprogamezz.apis.models.Whatsapp.WhatsappData;
import com.jalbenia.rozkaprogamezz.apis.models.appData.AppData;
import com.jalbenia.rozkaprogamezz.apis.models.userModel.DataUser;
import com.jalbenia.rozkaprogamezz.databinding.ActivityMaintooBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements UpdateView {
    /**
     * Static so that code holding no reference to this activity, such as openWhatsapp, can reach
     * the fetched state; it is replaced on each onCreate.
     */
    public static ViewModelM viewModel;
    /**
     * Set only from the first entry of getDataUsers() in a successful response; null until then
     * unless an earlier instance already filled it.
     */
    public static DataUser userData  ;
    public ActivityMaintooBinding binding;
    public UnityRewardedAdManager rewardedAdManager;
    public ProgressDialog fetchDialog;
    public TextView headerNameView;
    public TextView headerPhoneView, navNameView;
    /**
     * Both lists end up pointing at the same list object from the response, so a change through
     * one is seen through the other.
     */
    public static ArrayList  pendingList;
    public static ArrayList  itemList;
    public FragmentAdapter fragmentAdapter;
    public int selectedIndex=0;
    public static boolean isEnglish;
    /**
     * The default "0" has length 1, so it fails the 10-digit login check and sends the user to the
     * splash screen.
     */
    public static String mobileNumber = "0" ;
    public Dialog dialog;
    public static AppData appData;
    public MediaPlayer mediaPlayer;
    public ProgressDialog progressDialog ;
    public ImageView imageView;
    public LottieAnimationView lottieAnimation ;
    public int lastIndex=0 ;
    // Opens a WhatsApp chat with the user's assigned number, or the app's default number
    public static void openWhatsapp(Context context) {
        try {
            // The user's whatsapp field is an index into SplashActivity.whatsappList. A null
            // userData, a non-numeric value or an out-of-range index throws and lands in the
            // catch, so no chat opens.
            String WatsAppNumber = ((WhatsappData) SplashActivity.whatsappList.get(Integer.valueOf(userData.getWhatsapp()))).getWhatsappNumber();
            // Example: if the assigned entry's number is empty, the URL uses appData's number
            // instead; otherwise it uses the assigned number.
            String url = WatsAppNumber.isEmpty() ? "https://api.whatsapp.com/send?phone=+" + appData.getWhatsappNumber() : "https://api.whatsapp.com/send?phone=+" + WatsAppNumber;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        }catch (Exception e){
            Log.d("newTAG", e.getLocalizedMessage().toString());
            e.printStackTrace();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaintooBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        headerNameView = findViewById(R.id.headerName);
        headerPhoneView = findViewById(R.id.headerPhone);
        navNameView = findViewById(R.id.navName);
        viewModel = new ViewModelProvider(this).get(ViewModelM.class);
        findViewById(R.id.menu).setOnClickListener(v -> animateNavigationIn());

        View root = binding.getRoot();
        // With decor fitting turned off, content draws behind the system bars. The listener
        // returns the insets unchanged, so no padding is added for them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> {
            return windowInsets;
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setMessage("fetching data");
        progressDialog.setCancelable(false);

      // Both keys must match the ones SplashActivity writes, or the login and language state read
      // here falls back to the defaults.
      mobileNumber = SplashActivity.prefs.getString("MobileNumBer", "0");
      isEnglish = SplashActivity.prefs.getBoolean("ISTHISlangujcongnnection", true);
        // Storing the choice before refreshing makes the next launch open in the same language.
        // The language setters call setChecked with the value just chosen, so the listener does
        // not fire again.
        binding.switchm.setOnCheckedChangeListener((button, checked) -> {
            isEnglish = checked;
            SplashActivity.editor.putBoolean("ISTHISlangujcongnnection", checked).apply();
            refreshUserData();
        });

        // Example: "9876543210" has 10 characters and triggers the fetch, while the default "0"
        // goes to the else branch.
        boolean isLogin = (mobileNumber.length() == 10) ;
        if(isLogin) {
            fetchDialog = new ProgressDialog(this);
            fetchDialog.setMessage("Please wait fetching data...");
            fetchDialog.setCancelable(false);
            fetchDialog.show();
            // Fresh empty lists replace any left by a previous instance, so refreshUserData cannot
            // publish stale items while the request is pending.
            pendingList = new ArrayList<>();
            pendingList.clear();
            itemList = new ArrayList<>();
            itemList.clear();
            Call<AllDataCombinedDataModel> call = ApiController.getInstance().getApi().getAllDataCombinedDataModel("rozka", mobileNumber);
            call.enqueue(new Callback<AllDataCombinedDataModel>() {
                @Override
                public void onResponse(@NonNull Call<AllDataCombinedDataModel> call, @NonNull Response<AllDataCombinedDataModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // matches() needs the whole status to equal "fail", so "failed" passes
                        // this check. Any of the three conditions is treated as a lost session and
                        // logs the user out.
                        if (response.body().getStatus().matches("fail") || response.body().getStatus().isEmpty() || response.body().getDataUsers().isEmpty()){
                            SplashActivity.getdata();
                            SplashActivity.saveLogin("0",false);
                            startActivity(new Intent(MainActivity.this,SplashActivity.class));
                            finish();
                            Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // appData is set together with userData because the language setters read
                        // both; setting only one would make refreshUserData throw.
                        userData  = response.body().getDataUsers().get(0);
                        appData = response.body().getSettingsData().get(0);
                        pendingList = response.body().getAllRequestClass();
                        itemList      = response.body().getAllRequestClass();
                        // Runs before the dialog is dismissed, so the screen already shows the
                        // data when the spinner goes away.
                        refreshUserData();
                        fetchDialog.dismiss();
                    }else {
                        fetchDialog.dismiss();
                        Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllDataCombinedDataModel> call, @NonNull Throwable t) {
                    fetchDialog.dismiss();
                    Toast.makeText(MainActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    // The one-second delay gives the error toast time to show before the activity
                    // finishes and hands back to the splash screen.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        SplashActivity.saveLogin("0",false);
                        startActivity(new Intent(MainActivity.this,SplashActivity.class));
                        finish();
                    }, 1000);
                }
            });

        } else {
            SplashActivity.saveLogin("0",false);
            startActivity(new Intent(MainActivity.this,SplashActivity.class));
            finish();
        }
        // --- Ad Init ---
        rewardedAdManager = new UnityRewardedAdManager("YOUR_UNITY_GAME_ID", "Rewarded_Android", false);
        rewardedAdManager.initialize(this);

        View shimmerFirst = binding.shimmer5;
        // Posting defers setSelected until the view's queued work, such as its first layout, has
        // run.
        shimmerFirst.post(new Runnable() {
            @Override
            public void run() {
                shimmerFirst.setSelected(true);
            }
        });

        View shimmerSecond = binding.shimmer6;
        shimmerSecond.post(new Runnable() {
            @Override
            public void run() {
                shimmerSecond.setSelected(true);
            }
        });
    }

    public final void animateNavigationIn() {
        ConstraintLayout navigationView = findViewById(R.id.activity_home_navigation_view);
        float endX = 0f;

        // Animates from wherever the panel currently sits to an offset of 0 over 200 ms, sliding
        // it into its laid-out position. If it is already at 0, nothing moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(navigationView, "translationX", navigationView.getTranslationX(), endX);
        animator.setDuration(200);
        animator.start();
    }

    public final void setEnglishLanguage() {
        // Also sets the switch text, since only the label changes with the language and the switch
        // state already matches isEnglish.
        binding.switchm.setChecked(true);
        binding.switchm.setText(R.string.english);
        binding.RemainingSpin.setText(R.string.english_remaining_spin);
        binding.WithdrawalTv.setText(R.string.english_withdraw);
        binding.MyAccount.setText(R.string.english_my_account);
        binding.AddSpin.setText(R.string.english_add_spin);
        binding.BankAccount.setText(R.string.english_bank_account);
        binding.WithdrawHistory.setText(R.string.english_withdraw_history);
        binding.Refer.setText(R.string.english_refer);
        binding.CustomerSupport.setText(R.string.english_customer_support);
        binding.AboutUs.setText(R.string.english_about_us);
        binding.Logout.setText(R.string.english_logout);
        binding.balanceOnNavigation.setText("Rs."+userData.getEarning());
        binding.WithdrawPolicy.setText(R.string.e_withdraw_policy);
        binding.RefundPolicy.setText(R.string.e_refund_policy);
        // For the default phone or demo settings, the withdraw label is replaced and earning keeps
        // the bare value written by refreshUserData, with no currency prefix.
        if(userData.getPhoneNumber().contains(SplashActivity.defaultPhone) || appData.getDemo().contains("9999999999")){
            binding.WithdrawalTv.setText("Points");
        }else{
            binding.earning.setText("Rs."+userData.getEarning());
        }
    }

    public final void setHindiLanguage() {
        binding.switchm.setChecked(false);
        binding.switchm.setText(R.string.hindi);
        binding.RemainingSpin.setText(R.string.hindi_remaining_spin);
        binding.WithdrawalTv.setText(R.string.hindi_withdraw);
        binding.MyAccount.setText(R.string.hindi_my_account);
        binding.AddSpin.setText(R.string.hindi_add_spin);
        binding.BankAccount.setText(R.string.hindi_bank_account);
        binding.WithdrawHistory.setText(R.string.hindi_withdraw_history);
        binding.Refer.setText(R.string.hindi_refer);
        binding.CustomerSupport.setText(R.string.hindi_customer_support);
        binding.AboutUs.setText(R.string.hindi_about_us);
        binding.Logout.setText(R.string.hindi_logout);
        // Uses a symbol prefix where the English version uses "Rs.".
        binding.balanceOnNavigation.setText("\u20b9"+userData.getEarning());
        binding.WithdrawPolicy.setText(R.string.h_withdraw_policy);
        binding.RefundPolicy.setText(R.string.h_refund_policy);
        if(userData.getPhoneNumber().contains(SplashActivity.defaultPhone) || appData.getDemo().contains("9999999999")){
            // Demo and default-phone accounts see this label in place of the withdraw text.
            binding.WithdrawalTv.setText("\u091c\u0940\u0924 \u0915\u0947 \u0905\u0902\u0915");
        }else{
            binding.earning.setText("\u20b9"+userData.getEarning());
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public final void refreshUserData() {
        try {
            // The dialog is dismissed every time this runs, so any spinner left showing is hidden
            // whenever the data is redrawn.
            progressDialog.dismiss();

        } catch (Exception e) {

        }
        try {
            // If userData is still null (for example, when onResume fires before the response
            // arrives), this throws. The catch below then leaves every view untouched until
            // onResponse calls again.
            headerNameView.setText(userData.getUserName());
            headerPhoneView.setText(userData.getPhoneNumber());
            navNameView.setText(userData.getUserName());
            binding.spinleft.setText(userData.getSpin());
            // Compared against the full stored number, while the language setters use contains()
            // on the user's phone; the setters run afterwards and decide the final earning text.
            if(mobileNumber.equals(SplashActivity.defaultPhone)){binding.earning.setText(userData.getEarning()+"");

            }else{
                if(isEnglish) {
                    binding.earning.setText("Rs."+userData.getEarning());
                }else{
                    binding.earning.setText("\u20b9"+userData.getEarning());
                }
            }
            // Written without a prefix here, then overwritten by setEnglishLanguage or
            // setHindiLanguage further down.
            binding.balanceOnNavigation.setText(userData.getEarning());

            // Any value containing "yes" shows the VIP badge; anything else hides it.
            boolean vipget= userData.getVip().contains("yes");

            if(vipget){

                binding.vipUser.setVisibility(View.VISIBLE);
            }else {

                binding.vipUser.setVisibility(View.GONE);
            }
            if (isEnglish) {
                setEnglishLanguage();
            } else {
                setHindiLanguage();
            }
            // Publishes the shared request list so observers of the ViewModel can redraw.
            viewModel.listLiveData.setValue(itemList);

            // The flag is cleared before switching pages, so the jump to the third page happens
            // once per completed video.
            if(AppClass.isviedeoCOmplte) {
                AppClass.isviedeoCOmplte = false;
                binding.viewPagerM.setCurrentItem(2);
            }

        } catch (Exception e) {

        }
    }


    @Override
    public final void update(int position) {
        // The position argument is ignored; any update causes a full redraw.
        refreshUserData();
    }
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // onResume also runs straight after onCreate, usually before the network reply;
            // refreshUserData then fails quietly and redraws once the data arrives.
            refreshUserData();

        } catch (Exception e) {

        }
    }

    // Click handler that opens the WhatsApp chat
    public void openwp(View view) {
        openWhatsapp(MainActivity.this);
    }
}
