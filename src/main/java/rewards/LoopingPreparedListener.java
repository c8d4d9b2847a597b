/*
 * Sets up a MediaPlayer once it is prepared. Code 0 plays once and any other code loops. In both
 * cases, playback starts only if the shared Compose state holds true.
 */
package rewards;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int switchId;
    public final MutableState state;

    public LoopingPreparedListener(MutableState mutableState, int i) {
        this.switchId = i;
        this.state = mutableState;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.switchId) {
            case 0:
                mediaPlayer.setLooping(false);
                // The state is read once at prepare time, so a later change does not start
                // playback from here. Unboxing throws if the state holds null.
                if ((Boolean) this.state.getValue()) {
                    mediaPlayer.start();
                }
                return;
            default:
                mediaPlayer.setLooping(true);
                if ((Boolean) this.state.getValue()) {
                    mediaPlayer.start();
                }
                return;
        }
    }
}
