/*
 * Shows a terms page in a WebView that draws edge to edge, with the root scroll view padded by the
 * system bar insets so content stays clear of the bars. The WebView's chrome client answers each
 * page permission request by keeping every requested resource except camera and microphone
 * capture.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.PrivacyTerms;

import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.jalbenia.rozkaprogamezz.R;
import com.jalbenia.rozkaprogamezz.databinding.ActivityAboutBinding;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends AppCompatActivity {

    public ActivityAboutBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        // Apply window insets
        ScrollView rootView = binding.rootView;
        // The window now draws behind the system bars, so the insets listener below must add the
        // padding itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        WebView view = findViewById(R.id.webViewTerms);

        view.setWebChromeClient(new WebChromeClient(){

            @Override
            public final void onPermissionRequest(PermissionRequest request) {
                List<String> allowed = new ArrayList<>();
                // For example, a request for camera and protected media keeps only protected
                // media.
                for (String resource : request.getResources()) {
                    if (!PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                            && !PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        allowed.add(resource);
                    }
                }
                // A request for only camera and microphone leaves the list empty, so it is denied
                // rather than granted with no resources.
                if (allowed.isEmpty()) {
                    request.deny();
                } else {
                    request.grant(allowed.toArray(new String[0]));
                }
            }
        });

        view.getSettings().setJavaScriptEnabled(true);
        // Lets the page start media playback without a user tap.
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        view.getSettings().setOffscreenPreRaster(true);
        view.loadUrl("file:android_asset/terms.html");
        view.clearCache(true);
    }
}
