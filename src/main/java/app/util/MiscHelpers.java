/*
 * Small platform wrappers. Two set the player's audio focus request to transient gain or none.
 * Others shift a date back one year and build an English "h:mm a MMM d" formatter. The rest set a
 * decode option's preferred colour space or remove a rectangle from the canvas clip.
 */
package app.util;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.media.AudioManager;

import com.unity3d.services.ads.video.VideoPlayerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class MiscHelpers {
    public static void requestAudioFocus(VideoPlayerView v) {
        v.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static LocalDate previousYear(LocalDate currentDate) {
        return currentDate.minusYears(1);
    }

    public static DateTimeFormatter dateFormatter() {
        return DateTimeFormatter.ofPattern("h:mm a MMM d", Locale.ENGLISH);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace preferredColorSpace) {
        options.inPreferredColorSpace = preferredColorSpace;
    }

    public static void clipOutBounds(Canvas canvas, RectF optical) {
        // After this call, later drawing on the canvas skips the area inside optical.
        canvas.clipOutRect(optical);
    }

    public static void abandonAudioFocus(VideoPlayerView v) {
        v.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }
}
