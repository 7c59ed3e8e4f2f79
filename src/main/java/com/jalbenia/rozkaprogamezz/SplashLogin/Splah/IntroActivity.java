/*
 * Runs a three-page onboarding pager that moves to the next page every three seconds and wraps
 * back to the first. Titles, descriptions and images are index-aligned arrays handed together to
 * ImagePagerAdapter, with the dot indicator tied to the pager. The register button hands this
 * activity to Single_Activity_Login.saveOnIntro. A main-thread Handler reposts the slide step
 * after each move, and onDestroy removes it.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.Splah;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbenia.rozkaprogamezz.Adapters.ImagePagerAdapter;
import com.jalbenia.rozkaprogamezz.R;
import com.jalbenia.rozkaprogamezz.databinding.ActivityIntroBinding;

import me.relex.circleindicator.CircleIndicator3;

public class IntroActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public ViewPager2 viewPager;
    public CircleIndicator3 indicator;
    public Handler handler;
    public Runnable slideRunnable;
    public String[] titles;
    public ActivityIntroBinding binding;
    /**
     * Three images; this array's length is the modulus for the slide wrap-around, and titles and
     * descriptions also hold three entries each.
     */
    public final int[] imageIds = {
            R.drawable.cropped_image_1,
            R.drawable.cropped_image_2,
            R.drawable.cropped_image_3
    };
    public final String[] descriptions = {
            "Earn point form spin anytime anywhere on mobile.",
            "Enjoy Refer Program With Your Friend & Family And Get Up to 99* Point On Every Successful Referral",
            "24/7 Customer Support On Spint Resolve Your Queries With Our Experts."
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_intro, null, false);

        // The layout must hold every view the binding expects
        int missingId = 0;
        if (ViewBindings.findChildViewById(root, R.id.indicator) == null) {
            missingId = R.id.indicator;
        } else if (ViewBindings.findChildViewById(root, R.id.lay1) == null) {
            missingId = R.id.lay1;
        } else if (ViewBindings.findChildViewById(root, R.id.lay2) == null) {
            missingId = R.id.lay2;
        } else if (ViewBindings.findChildViewById(root, R.id.logo) == null) {
            missingId = R.id.logo;
        } else if (ViewBindings.findChildViewById(root, R.id.reg_btn) == null) {
            missingId = R.id.reg_btn;
        } else if (ViewBindings.findChildViewById(root, R.id.viewPager) == null) {
            missingId = R.id.viewPager;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        // The cast assumes the layout's root element is a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) root;
        binding = new ActivityIntroBinding(layout);
        setContentView(layout);

        // Apply window insets
        RelativeLayout rootView = binding.rootView;
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Built here rather than as a field initializer because getResources needs the activity's
        // context, which is not attached during construction.
        titles = new String[]{"Welcome to " + getResources().getString(R.string.app_name), "Refer & Earn", "Customer Support"};

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        LinearLayout regBtn = findViewById(R.id.reg_btn);

        regBtn.setOnClickListener(v -> Single_Activity_Login.saveOnIntro(IntroActivity.this));

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);

        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageIds, titles, descriptions);
        viewPager.setAdapter(adapter);
        // Attached after the adapter is set so the indicator can take its page count from the
        // pager.
        indicator.setViewPager(viewPager);

        // Bound to the main looper so the posted slide step changes the pager on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        slideRunnable = new Runnable() {
            @Override
            public final void run() {
                // With three pages, moving from page 2 gives (2 + 1) % 3 = 0, back to the first
                // page.
                int next = (viewPager.getCurrentItem() + 1) % imageIds.length;
                viewPager.setCurrentItem(next, true);
                // The step reposts itself, so it keeps running until its callbacks are removed.
                handler.postDelayed(this, 3000); // Move to the next image every 3 seconds
            }
        };
        // The first move happens three seconds after creation.
        handler.postDelayed(slideRunnable, 3000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the pending step so it stops changing the pager after the activity is gone.
        handler.removeCallbacks(slideRunnable);
    }
}
