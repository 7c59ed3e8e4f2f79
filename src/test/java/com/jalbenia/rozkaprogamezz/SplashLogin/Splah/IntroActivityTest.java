/*
 * Checks that the onboarding pager shows three slides starting with the welcome title, advances
 * one slide every three seconds and wraps from the last slide back to the first. It also checks
 * that the register button marks onboarding as seen and opens the login screen.
 */
package com.jalbenia.rozkaprogamezz.SplashLogin.Splah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.rozkaprogamezz.R;
import com.jalbenia.rozkaprogamezz.SplashLogin.create_login_one_page.Create_login_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    @Test
    public void slidesMoveEveryThreeSecondsWrapAndTheButtonOpensTheLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // ViewPager2 keeps its pages in an inner RecyclerView. Measuring and laying it out by hand
        // gives it a child to read the first title from.
        RecyclerView pages = (RecyclerView) intro.viewPager.getChildAt(0);
        pages.measure(1080, 1920);
        pages.layout(0, 0, 1080, 1920);
        assertEquals(3, intro.viewPager.getAdapter().getItemCount());
        TextView title = pages.getChildAt(0).findViewById(R.id.title);
        assertEquals("Welcome to Rozka", title.getText().toString());

        // From slide 0, three 3-second steps give 1, then 2, then 0 as the pager wraps.
        for (int expected : new int[]{1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(expected, intro.viewPager.getCurrentItem());
        }

        intro.findViewById(R.id.reg_btn).performClick();
        assertTrue(intro.getSharedPreferences("com.jalbenia.rozkaprogamezz", Context.MODE_PRIVATE)
                .getBoolean(Single_Activity_Login.INTRO_SEEN, false));
        assertEquals(Create_login_Activity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
