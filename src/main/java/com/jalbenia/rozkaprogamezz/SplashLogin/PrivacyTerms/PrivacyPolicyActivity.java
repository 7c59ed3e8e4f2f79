/*
 * Shows a remote privacy page in a WebView, after checking by hand that the inflated layout holds
 * the WebView the binding needs. The root is padded by the system bar insets so the page stays
 * clear of the bars. The chrome client grants page permission requests without camera and
 * microphone capture, and denies a request when nothing else remains.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.PrivacyTerms;

import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.rozkaprogamezz.R;
import com.jalbenia.rozkaprogamezz.databinding.ActivityPrivacyPolicyBinding;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public ActivityPrivacyPolicyBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent so the root can be set as the content view directly.
        View root = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // Fails at once with the resource name if the WebView ID is absent, so the binding never
        // wraps a layout without it.
        if (ViewBindings.findChildViewById(root, R.id.webViPOlicy) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.webViPOlicy)));
        }
        // The cast assumes the layout's root element is a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) root;
        binding = new ActivityPrivacyPolicyBinding(layout);
        setContentView(layout);

        RelativeLayout rootView = binding.rootView;
        // Content is drawn under the system bars, so the listener below pads the root by their
        // insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        WebView view = findViewById(R.id.webViPOlicy);

        view.setWebChromeClient(new WebChromeClient(){

            @Override
            public final void onPermissionRequest(PermissionRequest request) {
                List<String> allowed = new ArrayList<>();
                // Only camera and microphone capture are dropped; any other requested resource is
                // passed through to grant.
                for (String resource : request.getResources()) {
                    if (!PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                            && !PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        allowed.add(resource);
                    }
                }
                // Denying covers a request that asked for nothing but capture resources.
                if (allowed.isEmpty()) {
                    request.deny();
                } else {
                    request.grant(allowed.toArray(new String[0]));
                }
            }
        });

        view.getSettings().setJavaScriptEnabled(true);
        // Page media may autoplay without a user gesture.
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // The WebView renders its content even while attached but offscreen, so it shows sooner
        // when it becomes visible, at the cost of memory.
        view.getSettings().setOffscreenPreRaster(true);
        view.loadUrl("https://app-docs.example/privacy.html");
        view.clearCache(true);
    }
}
