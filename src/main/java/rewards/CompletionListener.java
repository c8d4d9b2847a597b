/*
 * Forwards a MediaPlayer's playback-completion event to the given no-argument function, whichever
 * player finished.
 */
package rewards;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function0 callback;

    public CompletionListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.callback.invoke();
    }
}
