/*
 * Tests the Animation helpers on bare views under Robolectric with the Choreographer paused, so
 * animations advance only as the tests move the main looper's clock in 16 ms steps. Each test
 * installs an animation or listener, triggers it with dispatched touch events or clicks, lets
 * simulated time pass, and then asserts scale, alpha, translation, rotation, shader or layout
 * widths. sweep() samples a property over 40 frames to check both the extremes an animation
 * reaches and where it settles.
 */
package com.jalbenia.rozkaprogamezz.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Context;
import android.graphics.LinearGradient;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh View.
     */
    final Context c = RuntimeEnvironment.getApplication();
    final View v = new View(c);

    { ShadowChoreographer.setPaused(true); }

    static void idle(int ms) {
        // Steps one 16 ms frame at a time and rounds up. For example, idle(300) runs 19 steps,
        // which is 304 ms, and idle(600) runs 38 steps, which is 608 ms.
        for (int i = 0; i < ms; i += 16) shadowMainLooper().idleFor(Duration.ofMillis(16));
    }

    static void touch(View v, int action) {
        // The event's down time, event time and coordinates are all 0, so only its action varies.
        // The 300 ms idle afterwards lets the press or release animation finish before the test
        // asserts.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        idle(300);
    }

    static float[] sweep(Supplier<Float> p) {
        // The seeds mean a reported minimum is never above 9 and a reported maximum never below
        // -9. The assertions only test extremes beyond those seeds.
        float[] r = {9, -9};
        for (int i = 0; i < 40; i++) {
            // Samples after every frame, giving 40 frames or 640 ms of simulated time in total.
            idle(16);
            r[0] = Math.min(r[0], p.get());
            r[1] = Math.max(r[1], p.get());
        }
        return r;
    }

    @Test
    public void scalesOnPress() {
        Animation.applyScaleAnimation(v);
        touch(v, MotionEvent.ACTION_DOWN);
        assertEquals(0.95f, v.getScaleY(), 1e-4);
        touch(v, MotionEvent.ACTION_UP);
        assertEquals(1f, v.getScaleX(), 1e-4);
    }

    @Test
    public void fadesSlidesShadesAndWidens() {
        v.layout(0, 0, 10, 50);
        Animation.applyFadeInAnimation(v);
        Animation.applySlideInFromBottom(v);
        assertEquals(0f, v.getAlpha(), 0);
        assertEquals(50f, v.getTranslationY(), 0);
        // The fade and slide both start together, and after 608 ms they must have ended at alpha 1
        // and translation 0.
        idle(600);
        assertEquals(1f, v.getAlpha(), 0);
        assertEquals(0f, v.getTranslationY(), 0);
        var t = new TextView(c);
        Animation.applyRightToLeftGradient(t);
        assertTrue(t.getPaint().getShader() instanceof LinearGradient);
        // Both views get explicit 100 by 10 layout params because the assertions read
        // getLayoutParams().width. After 400 ms the widths must be 8 and 24.
        v.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
        t.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
        Animation.animateTwoViewsWidth(c, v, t);
        idle(400);
        assertEquals(8, v.getLayoutParams().width);
        assertEquals(24, t.getLayoutParams().width);
    }

    @Test
    public void rotatesBouncesAndShakes() {
        Animation.applyRotationAnimation(v);
        v.performClick();
        // A maximum above 300 shows the spin was nearly a full turn, and the next assertion
        // requires the rotation to be back at 0 after the 640 ms sweep.
        assertTrue(sweep(v::getRotation)[1] > 300);
        assertEquals(0f, v.getRotation(), 0);
        Animation.applyBounceAnimation(v);
        v.performClick();
        float[] r = sweep(v::getScaleX);
        // The scale must dip below 0.91, rise above 1.09 and settle at exactly 1 within 640 ms.
        assertTrue(r[0] < 0.91f && r[1] > 1.09f && v.getScaleX() == 1f);
        Animation.applyShakeAnimation(v);
        // Nothing is clicked here, so the shake runs as soon as it is applied. It must swing past
        // -20 and +20 and end at 0.
        r = sweep(v::getTranslationX);
        assertTrue(r[0] < -20 && r[1] > 20 && v.getTranslationX() == 0f);
    }

    @Test
    public void frameButtonSinks() {
        var f = new FrameLayout(c);
        var b = new AppCompatButton(c);
        f.addView(v);
        f.addView(b);
        Animation.scaleOnFrameButton(f);
        // The touch goes to the button b rather than the frame. It must move b down by 4 and
        // shrink the other child, v, to 0.7 in Y.
        touch(b, MotionEvent.ACTION_DOWN);
        assertEquals(4f, b.getTranslationY(), 0);
        assertEquals(0.7f, v.getScaleY(), 1e-4);
        // ACTION_CANCEL, not only ACTION_UP, must restore both views.
        touch(b, MotionEvent.ACTION_CANCEL);
        assertEquals(0f, b.getTranslationY(), 0);
        assertEquals(1f, v.getScaleY(), 0);
    }
}
