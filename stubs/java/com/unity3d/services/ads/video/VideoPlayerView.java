/*
 * Stand-in for the Unity Ads SDK's ad video view, which is not served here: a plain VideoView, so
 * its audio-focus setting is VideoView's own.
 */
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
