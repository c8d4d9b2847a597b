/*
 * Tracks audio focus for a player and drives Android's focus request API for it.
 * setAudioAttributes turns focus handling on or off. requestFocus either asks the system for focus
 * or answers from the current state. Every state change goes through setFocusState, which picks a
 * reduced or full volume and tells the player through message 34. The AudioManager is looked up
 * lazily, and one focus request is built and reused for both requesting and abandoning. release
 * detaches the player first, so dropping focus sends it nothing.
 */
package app.ads;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioFocusManager {
    public final LazyValue audioManager;
    public AudioAttributesHolder audioAttributes;
    /**
     * Compared against the values 0 to 4 in this class; set through setFocusState so the volume is
     * recomputed with it.
     */
    public int focusState;
    public AudioFocusRequestHolder focusRequest;
    public int focusType;
    public PlayerHolder playerHolder;
    public float volume = 1.0F;
    public final Handler handler;

    public AudioFocusManager(Context context, Looper looper, PlayerHolder player) {
        this.audioManager = Memoizer.of(new ContextSupplier(context, 2));
        this.playerHolder = player;
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    public final void setAudioAttributes(AudioAttributesHolder attributes) {
        if (!Objects.equals(this.audioAttributes, attributes)) {
            this.audioAttributes = attributes;
            // Non-null attributes turn focus handling on (type 1). Null turns it off, and
            // requestFocus then only abandons focus and returns 1.
            this.focusType = attributes == null ? 0 : 1;
        }
    }

    public final int requestFocus(int state, boolean shouldPlay) {
        int result;
        // With state 1, or with focus handling off, any held focus is released and 1 is returned
        // without asking the system.
        if (state == 1 || this.focusType != 1) {
            abandonFocus();
            setFocusState(0);
            return 1;
        } else if (shouldPlay) {
            int currentState = this.focusState;
            // Focus is already held (state 2), so no second request is made.
            if (currentState == 2) {
                return 1;
            }
            // Built on first use and kept for later requests and for abandonFocus.
            // setAudioAttributes sets focusType 1 only for non-null attributes, so attributes is
            // expected to be present here.
            if (this.focusRequest == null) {
                AudioAttributesHolder defaultAttributes = AudioAttributesHolder.DEFAULT;
                AudioAttributesHolder attributes = this.audioAttributes;
                attributes.getClass();
                FocusChangeListener listener = new FocusChangeListener(this);
                Handler focusHandler = this.handler;
                focusHandler.getClass();
                this.focusRequest = new AudioFocusRequestHolder(listener, focusHandler, attributes);
            }
            AudioManager manager = (AudioManager) this.audioManager.get();
            AudioFocusRequestHolder request = this.focusRequest;
            if (Build.VERSION.SDK_INT >= 26) {
                AudioFocusRequest audioFocusRequest = (AudioFocusRequest) request.request;
                audioFocusRequest.getClass();
                result = manager.requestAudioFocus(audioFocusRequest);
            } else {
                // Before API 26 the legacy call takes the listener with stream type 3 and duration
                // hint 1.
                result = manager.requestAudioFocus(request.listener, 3, 1);
            }
            // A result of 1 moves to state 2 and returns 1; any other result records state 1 and
            // returns -1.
            if (result == 1) {
                setFocusState(2);
                return 1;
            }
            setFocusState(1);
            return -1;
        } else {
            // When the caller does not intend to play, nothing is requested: state 1 gives -1,
            // state 3 gives 0, and every other state gives 1.
            int currentState = this.focusState;
            if (currentState == 1) {
                return -1;
            }
            if (currentState == 3) {
                return 0;
            }
            return 1;
        }
    }

    public final void release() {
        // Cleared first, so the setFocusState(0) below changes the state without sending the
        // player a volume message.
        this.playerHolder = null;
        abandonFocus();
        setFocusState(0);
    }

    public final void abandonFocus() {
        // Focus is abandoned only from states other than 0 and 1, and only once a request has been
        // built.
        if (this.focusState != 1 && this.focusState != 0 && this.focusRequest != null) {
            AudioManager manager = (AudioManager) this.audioManager.get();
            AudioFocusRequestHolder request = this.focusRequest;
            if (Build.VERSION.SDK_INT >= 26) {
                AudioFocusRequest audioFocusRequest = (AudioFocusRequest) request.request;
                audioFocusRequest.getClass();
                manager.abandonAudioFocusRequest(audioFocusRequest);
                return;
            }
            manager.abandonAudioFocus(request.listener);
        }
    }

    public final void setFocusState(int newState) {
        if (this.focusState != newState) {
            this.focusState = newState;
            // Example: moving from 2 to 4 sets the volume to 0.2 and sends message 34. Moving from
            // 4 back to 2 sends it again with 1.0. Moving from 2 to 3 leaves the volume at 1.0 and
            // sends nothing.
            float f = newState == 4 ? 0.2f : 1.0f;
            if (volume != f) {
                volume = f;
                PlayerHolder player = this.playerHolder;
                if (player != null) {
                    player.messageHandler.sendEmpty(34);
                }
            }
        }
    }

    public final void sendMessage(int focusState) {
        PlayerHolder player = this.playerHolder;
        if (player != null) {
            Handler handler = player.messageHandler.handler;
            PendingMessage pendingMessage = MessagePool.obtain();
            // Message 33 carries the given focus state as its first argument.
            pendingMessage.message = handler.obtainMessage(33, focusState, 0);
            pendingMessage.send();
        }
    }
}
