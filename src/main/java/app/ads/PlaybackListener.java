/*
 * Callback contract for playback events, with one method for each event, covering preparation,
 * start, seeks, track changes, focus and volume changes, and release.
 */
package app.ads;

public interface PlaybackListener {
    void onBufferUpdate(int value);

    void onCompletion();

    void onError(PlaybackError error);

    void onFocusGained();

    void onFocusLost();

    void onMute();

    void onPause();

    void onPrepared();

    void onRelease();

    void onRepeat();

    void onReset();

    void onResume();

    /**
     * Receives the seek reason along with the positions before and after the seek.
     */
    void onSeek(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition);

    void onShuffle();

    void onStart();

    void onStop();

    void onTrackChanged(TrackInfo track);

    void onTrackStarted(TrackInfo track);

    void onUnmute();

    void onVolumeChanged();

    void onIdle();

}
