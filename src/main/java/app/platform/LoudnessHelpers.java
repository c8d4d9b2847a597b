/*
 * Wraps two newer platform calls: turning off bounds-based width in StaticLayout and creating a
 * LoudnessCodecController for one audio session. The controller delivers loudness updates to the
 * callback on LoudnessExecutor.INSTANCE.
 */
package app.platform;

import android.media.LoudnessCodecController;
import android.text.StaticLayout;

import app.ads.LoudnessExecutor;
import app.ads.LoudnessUpdateListener;

public abstract class LoudnessHelpers {

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static LoudnessCodecController createLoudnessCodecController(
            int sessionId, LoudnessUpdateListener callback) {
        return LoudnessCodecController.create(
                sessionId,
                LoudnessExecutor.INSTANCE,
                callback
        );
    }
}
