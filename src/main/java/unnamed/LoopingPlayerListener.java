/*
 * Starts a prepared MediaPlayer in looping mode, acting as its on-prepared callback.
 */
package unnamed;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public LoopingPlayerListener(int mode) {
        this.mode = mode;
    }

        @Override
        public final void onPrepared(MediaPlayer player) {
            // Mode 0 and every other mode take the same steps: looping is turned on before start.
            switch (this.mode) {
                case 0: {
                    player.setLooping(true);
                    player.start();
                    return;
                }
            }
            player.setLooping(true);
            player.start();
        }
};
