package com.jalbenia.rozkaprogamezz.Utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public class Animation {

    // Apply scale animation on press

    public static void applyScaleAnimation(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shrink to 95% size on press
                        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Return to normal size on release
                        view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        break;
                }
                return false;
            }
        });
    }

    // Apply fade-in animation

    public static void applyFadeInAnimation(View view) {
        view.setAlpha(0f); // Start invisible
        view.animate().alpha(1f).setDuration(500).start(); // Fade in
    }


    // Apply slide-in from bottom animation

    public static void applySlideInFromBottom(View view) {
        view.setTranslationY(view.getHeight()); // Start below the screen
        view.animate().translationY(0f).setDuration(500).start(); // Slide in
    }

    // Apply rotation animation on click

    public static void applyRotationAnimation(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotate 360 degrees on click
                v.animate().rotation(360f).setDuration(500).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Reset rotation to avoid continuous spinning
                        v.setRotation(0f);
                    }
                }).start();
            }
        });
    }


    public static void applyBounceAnimation(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounce effect: shrink and then grow slightly beyond original size
                v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                            }
                        }).start();
                    }
                }).start();
            }
        });
    }

    public static void applyRightToLeftGradient(TextView textView) {
        // Get the text and measure its width
        String text = textView.getText().toString();
        float textWidth = textView.getPaint().measureText(text); // Measure the text width

        // Create a gradient that goes from right to left
        LinearGradient gradient = new LinearGradient(
                textWidth, 0, // Start from the right edge
                0, 0, // End at the left edge
                new int[]{Color.parseColor("#ffffff"),
                        Color.parseColor("#E4BB41"),
                        Color.parseColor("#E4BB41"),
                        Color.parseColor("#ffffff")},
                null,
                Shader.TileMode.CLAMP
        );

        // Apply the gradient as a shader
        textView.getPaint().setShader(gradient);
        textView.invalidate(); // Refresh the view to apply the shader
    }

    public static void setAnimatedWidthFirst(ValueAnimator animator,View view) {
        Animation.updateWidthFirst(view, animator);
    }

    public static void setAnimatedWidthSecond(ValueAnimator animator,View view) {
        Animation.updateWidthSecond(view, animator);
    }

    private static void updateWidthFirst(View view, ValueAnimator animator) {
        int animatedValue = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = animatedValue;
        view.setLayoutParams(layoutParams);
    }

    private static void updateWidthSecond(View view, ValueAnimator animator) {
        int animatedValue = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = animatedValue;
        view.setLayoutParams(layoutParams);
    }


    public static void animateTwoViewsWidth(Context context, View view1, View view2) {
        // Convert 8dp to px
        int px8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        // Convert 24dp to px
        int px24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());

        // Create a ValueAnimator for the first view
        ValueAnimator widthAnimation1 = ValueAnimator.ofInt(view1.getWidth(), px8);
        widthAnimation1.addUpdateListener(animation -> Animation.setAnimatedWidthFirst(animation,view1)); // Update the width
        widthAnimation1.setDuration(300); // Set duration for the animation

        // Create a ValueAnimator for the second view
        ValueAnimator widthAnimation2 = ValueAnimator.ofInt(view2.getWidth(), px24);
        widthAnimation2.addUpdateListener(animation -> Animation.setAnimatedWidthSecond(animation,view2)); // Update the width
        widthAnimation2.setDuration(300); // Set duration for the animation

        // Start the animations
        widthAnimation1.start();
        widthAnimation2.start();
    }


    public static void scaleOnFrameButton(FrameLayout effectLayout) {
        View shadowView = effectLayout.getChildAt(0);
        AppCompatButton uploadButton
                = (AppCompatButton) effectLayout.getChildAt(1);
        uploadButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Push down effect
                        view.animate()
                                .translationY(4f) // move 4px down
                                .scaleX(0.98f)
                                .scaleY(0.98f)
                                .setDuration(100)
                                .start();

                        // Smaller shadow when pressed
                        shadowView.animate()
                                .scaleY(0.7f)
                                .alpha(0.5f)
                                .setDuration(100)
                                .start();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Reset push effect
                        view.animate()
                                .translationY(0f)
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(100)
                                .start();

                        // Restore shadow size
                        shadowView.animate()
                                .scaleY(1f)
                                .alpha(1f)
                                .setDuration(100)
                                .start();
                        break;
                }
                return false;
            }
        });
    }

    public static void applyShakeAnimation(View view) {
        // Create a shake animation using ObjectAnimator
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, "translationX",
                0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f);
        shake.setDuration(500); // Set the duration for the animation
        shake.start(); // Start the animation
    }

}
