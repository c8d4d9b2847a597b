/*
 * Swallows every MediaPlayer error by reporting it as handled, so no completion callback follows.
 */
package unnamed;

import android.media.MediaPlayer;

public final class SilentErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public final boolean onError(MediaPlayer mp, int what, int extra) {
            return true;
        }
};
