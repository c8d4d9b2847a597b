/*
 * Static wrappers for window display-cutout modes, StaticLayout fallback line spacing, the minimum
 * music-stream volume and PrecomputedText parameters. Each method writes one field or makes one
 * platform call on the object passed in.
 */
package app.platform;

import android.media.AudioManager;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class LayoutHelpers {

    /**
     * Short-edges mode lets the window extend into cutouts on the short edges of the screen.
     */
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void enableFallbackLineSpacing(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static int getMinimumStreamVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(
                AudioManager.STREAM_MUSIC
        );
    }

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * Writes the mode without checking it, so the caller must pass one of the
     * LAYOUT_IN_DISPLAY_CUTOUT_MODE constants.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int cutoutMode) {
        params.layoutInDisplayCutoutMode = cutoutMode;
    }

    /**
     * Always mode lets the window extend into cutouts on every edge.
     */
    public static void setCutoutModeAlways(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
