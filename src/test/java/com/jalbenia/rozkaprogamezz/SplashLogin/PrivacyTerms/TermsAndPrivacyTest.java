/*
 * Robolectric tests for the two web pages reached from the login screen's terms text. The spans
 * open AboutUsActivity and PrivacyPolicyActivity in that order, and each page's WebView loads the
 * URL carried to it. Each page's WebChromeClient grants permission requests except camera and
 * microphone.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.PrivacyTerms;

import static android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE;
import static android.webkit.PermissionRequest.RESOURCE_MIDI_SYSEX;
import static android.webkit.PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID;
import static android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page.Create_login_Activity;
import com.jalbenia.rozkaprogamezz.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TermsAndPrivacyTest {
    /**
     * Listed in the order the terms links appear, so links[i] pairs with PAGES.get(i).
     */
    private static final List<Class<? extends Activity>> PAGES = List.of(AboutUsActivity.class, PrivacyPolicyActivity.class);

    /**
     * Takes the WebView as the first child of the layout root inside the content view; both pages
     * must nest it that way.
     */
    private static WebView web(Activity page) {
        ViewGroup root = page.findViewById(android.R.id.content);
        return (WebView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
    }

    /**
     * Sends one permission request for the given resources and returns what the client did: the
     * granted array as text, or deny.
     */
    private static List<String> ask(WebChromeClient chrome, String... asked) {
        List<String> answers = new ArrayList<>();
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return null; }
            public String[] getResources() { return asked; }
            public void grant(String[] granted) { answers.add(Arrays.toString(granted)); }
            public void deny() { answers.add("deny"); }
        });
        return answers;
    }

    @Test
    public void termsLinksOpenTheirPages() {
        StandIn.server();
        var login = Robolectric.buildActivity(Create_login_Activity.class).setup().get();
        Spanned text = (Spanned) login.binding.tvTerms.getText();
        var links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first link loads a bundled asset and the second loads a web address.
        String[] urls = {"file:android_asset/terms.html", "https://app-docs.example/privacy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(login.binding.tvTerms);
            var intent = shadowOf(login).getNextStartedActivity();
            assertEquals(PAGES.get(i).getName(), intent.getComponent().getClassName());
            // The started intent is handed to the page, so the page receives the same extras the
            // link sent.
            assertEquals(urls[i], shadowOf(web(Robolectric.buildActivity(PAGES.get(i), intent).setup().get())).getLastLoadedUrl());
        }
    }

    @Test
    public void pagesGrantAllButCameraAndMic() {
        for (var type : PAGES) {
            var chrome = shadowOf(web(Robolectric.buildActivity(type).setup().get())).getWebChromeClient();
            // Camera and microphone are dropped from a mixed request and the rest are granted in
            // request order. A request for only those two is denied outright.
            assertEquals(List.of("[" + RESOURCE_MIDI_SYSEX + ", " + RESOURCE_PROTECTED_MEDIA_ID + "]"), ask(chrome,
                    RESOURCE_VIDEO_CAPTURE, RESOURCE_MIDI_SYSEX, RESOURCE_AUDIO_CAPTURE, RESOURCE_PROTECTED_MEDIA_ID));
            assertEquals(List.of("deny"), ask(chrome, RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE));
        }
    }
}
