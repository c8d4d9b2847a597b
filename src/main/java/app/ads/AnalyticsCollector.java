/*
 * Turns player and media-load callbacks into timestamped analytics events and forwards each one to
 * a listener set. Every callback first builds a PlaybackEventTime from the current period, the
 * playing period, a given media period or a window index, then calls sendEvent. sendEvent records
 * the event time under its event id, queues the event and flushes. setPlayer must run before any
 * callback, because building an event time dereferences the player. playerState holds the period
 * queue, the timelines and the current and playing periods that these lookups read; onSeek and
 * onCompletion refresh its current period before they stamp their event.
 */
package app.ads;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AnalyticsCollector implements PlaybackListener,
        LoadEventListener,
        MediaEventListener
{
    /**
     * Latest event time per event id; sendEvent overwrites the entry, so only the most recent
     * event of each id is kept, and ids shared by two callbacks (10) overwrite each other.
     */
    public final SparseArray eventTimes;
    public shared.EventListenerSet listeners;
    /**
     * Cleared by onSeek when the reason is 1.
     */
    public boolean pendingReset;
    public final ClockSource clock;
    public final TimelineWindow windowHolder;
    public final TimelinePeriod periodHolder;
    /**
     * Holds the period queue, the per-period timelines and the reference, current and playing
     * periods; it shares periodHolder as its scratch period.
     */
    public final PeriodQueueTracker playerState;
    /**
     * Created by setPlayer from the clock on the player's looper; null until then.
     */
    public HandlerHandle handler;
    /**
     * Null until setPlayer; every event-time builder dereferences it.
     */
    public ListenerRegistry player;

    public AnalyticsCollector(ClockSource clock) {
        // Fails fast with a NullPointerException on a null clock.
        clock.getClass();
        this.clock = clock;
        String label = PlatformUtil.LABEL;
        Looper looper = Looper.myLooper();
        // Falls back to the main looper when the constructing thread has none, so the initial
        // listener set always has a looper; setPlayer later rebinds it to the player's looper.
        Looper currentLooper = looper == null ? Looper.getMainLooper() : looper;
        CodecInfoProvider filter = CodecInfoProvider.secureAvcFilter;
        listeners = new shared.EventListenerSet(currentLooper, clock, filter);
        periodHolder = new TimelinePeriod();
        windowHolder = new TimelineWindow();
        // The tracker starts with an empty queue and an empty timeline map, so period lookups fall
        // back to the player's own timeline until it is filled.
        PeriodQueueTracker tracker = new PeriodQueueTracker();
        tracker.period = periodHolder;
        ListCursor cursor = FixedList.EMPTY_CURSOR;
        tracker.queue = ArrayFixedList.EMPTY;
        tracker.timelines = FixedMap.EMPTY;
        playerState = tracker;
        eventTimes = new SparseArray();
    }

    /**
     * The load callbacks stamp events from the window index and the optional media period, using
     * ids 1000 to 1004; only the upstream-discarded and load-error events carry their arguments.
     */
    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodKey mediaPeriod, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        sendEvent(createEventTimeForWindow(windowIndex, mediaPeriod), 1002, new SimpleEvent(15));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodKey mediaPeriod, LoadData mediaLoadData) {
        PlaybackEventTime eventTime = createEventTimeForWindow(windowIndex, mediaPeriod);
        sendEvent(eventTime, 1004, new UpstreamDiscardedEvent(eventTime, mediaLoadData));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriod, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        sendEvent(createEventTimeForWindow(windowIndex, mediaPeriod), 1001, new SimpleEvent(14));
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodKey mediaPeriod, LoadInfo loadEventInfo, LoadData mediaLoadData, int retryCount) {
        sendEvent(createEventTimeForWindow(windowIndex, mediaPeriod), 1000, new SimpleEvent(13));
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodKey mediaPeriod, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        PlaybackEventTime eventTime = createEventTimeForWindow(windowIndex, mediaPeriod);
        sendEvent(eventTime, 1003, new LoadErrorEvent(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    /**
     * Stores the event time before queueing, so eventTimes already holds the entry when the flush
     * runs.
     */
    public final void sendEvent(PlaybackEventTime eventTime, int eventId, QueuedEvent event) {
        eventTimes.put(eventId, eventTime);
        shared.EventListenerSet set = listeners;
        set.queueEvent(eventId, event);
        set.flushEvents();
    }

    /**
     * When the current period is null or has no known timeline, this falls back to the player's
     * current window.
     */
    public final PlaybackEventTime getCurrentEvent() {
        return createEventTimeForPeriod((MediaPeriodKey)playerState.currentPeriod);
    }

    /**
     * The position is chosen by case: for a period in an ad group, the player's timestamp if it is
     * the player's own window, group and index, else 0; in the current window without a group,
     * player.arrayBaseOffset(); for an empty timeline, 0; otherwise PlatformUtil.toMillis(0).
     * Example: the same timeline and window index, a period with groupIndex 1 and indexInGroup 0,
     * the player reporting page size 1 and limit 0 gives player.getTimestamp(); with limit 2 the
     * position is 0.
     */
    public final PlaybackEventTime createEventTime(MediaTimeline timeline, int windowIndex, MediaPeriodKey mediaPeriod) {
        long eventPositionMs;
        int currentWindowIndex;
        MediaPeriodKey periodId;
        // An empty timeline drops the media period, so the event carries no period id.
        if(!timeline.isEmpty()) {
            periodId = mediaPeriod;
        }
        else {
            periodId = null;
        }
        // The clock is only null-checked here; the realtime stamp is read from SystemClock
        // directly.
        clock.getClass();
        long realtimeMs = SystemClock.elapsedRealtime();
        // Both conditions are needed: an equal timeline with a different window index is not the
        // current window.
        boolean isInCurrentWindow = timeline.equals(player.getReader()) && windowIndex == player.getOffset();
        // Used as a 0/1 flag meaning the period is the one the player is on.
        currentWindowIndex = 0;
        if(periodId != null && periodId.hasGroup()) {
            if(isInCurrentWindow && player.getPageSize() == periodId.groupIndex && player.getLimit() == periodId.indexInGroup) {
                currentWindowIndex = 1;
            }
            eventPositionMs = currentWindowIndex != 0 ? player.getTimestamp() : 0;
        } else if(isInCurrentWindow) {
            eventPositionMs = player.arrayBaseOffset();
        } else if(timeline.isEmpty()) {
            eventPositionMs = 0;
        } else {
            // The window is fetched into windowHolder and only null-checked; the position does not
            // depend on it.
            timeline.getWindow(windowIndex, this.windowHolder, 0).getClass();
            eventPositionMs = PlatformUtil.toMillis(0);
        }

        MediaPeriodKey currentPeriod = (MediaPeriodKey)playerState.currentPeriod;
        // Besides the event's own position, each event snapshots the player's timeline, window,
        // current period, timestamp and deadline.
        return new PlaybackEventTime(realtimeMs, timeline, windowIndex, periodId, eventPositionMs, player.getReader(), player.getOffset(), currentPeriod, player.getTimestamp(), player.getDeadline());
    }

    /**
     * Looks up the period's timeline in playerState; if it is found, the window index comes from
     * that period's entry, filled into periodHolder. Otherwise it uses the player's window, with
     * MediaTimeline.EMPTY when the index is past the window count. Example: offset 3 on a 2-window
     * timeline gives EMPTY, window 3 and no period.
     */
    public final PlaybackEventTime createEventTimeForPeriod(MediaPeriodKey mediaPeriod) {
        int windowIndex;
        MediaTimeline currentTimeline;
        player.getClass();
        currentTimeline = mediaPeriod == null ? null : (MediaTimeline)((FixedMap)playerState.timelines).get(mediaPeriod);
        if(mediaPeriod != null && currentTimeline != null) {
            return createEventTime(currentTimeline, currentTimeline.getPeriod(mediaPeriod.periodKey, periodHolder).windowIndex, mediaPeriod);
        } else {
            windowIndex = player.getOffset();
            currentTimeline = player.getReader();
            return createEventTime(windowIndex >= currentTimeline.getWindowCount() ? MediaTimeline.EMPTY : currentTimeline, windowIndex, null);
        }
    }

    /**
     * Same as getCurrentEvent, but keyed on the playing period.
     */
    public final PlaybackEventTime getPlayingEvent() {
        return createEventTimeForPeriod((MediaPeriodKey)playerState.playingPeriod);
    }

    /**
     * A known period is resolved through its timeline. An unknown period is passed with
     * MediaTimeline.EMPTY. A null period uses the player's window, bounded as in
     * createEventTimeForPeriod.
     */
    public final PlaybackEventTime createEventTimeForWindow(int windowIndex, MediaPeriodKey mediaPeriod) {
        MediaTimeline currentTimeline;
        ListenerRegistry player = this.player;
        player.getClass();
        if(mediaPeriod != null) {
            if((MediaTimeline)((FixedMap)playerState.timelines).get(mediaPeriod) != null) {
                return createEventTimeForPeriod(mediaPeriod);
            }
            return createEventTime(MediaTimeline.EMPTY, windowIndex, mediaPeriod);
        } else {
            currentTimeline = player.getReader();
            return createEventTime(windowIndex >= currentTimeline.getWindowCount() ? MediaTimeline.EMPTY : currentTimeline, windowIndex, null);
        }
    }

    /**
     * Allowed only when no player is set yet or the period queue is empty; otherwise checkState
     * fails. The listener set is rebuilt on the new looper, keeping the same listener collection,
     * clock and released flag, and gains a ListenerBinder over this collector and the player.
     */
    public final void setPlayer(PlayerInstance player, Looper looper) {
        Checks.checkState(this.player == null || ((FixedList)playerState.queue).isEmpty());
        player.getClass();
        this.player = player;
        handler = clock.createHandler(looper, null);
        shared.EventListenerSet listeners = this.listeners;
        ListenerBinder binder = new ListenerBinder(9, this, player);
        boolean released = listeners.released;
        CopyOnWriteArraySet listenerSet = (CopyOnWriteArraySet)listeners.listeners;
        ClockSource clock = (ClockSource)listeners.clock;
        this.listeners = new shared.EventListenerSet(listenerSet, looper, clock, binder, released);
    }

    @Override
    public final void onBufferUpdate(int percent) {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 4, new events.Logger2(currentEvent, percent));
    }

    @Override
    public final void onSeek(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        if(reason == 1) {
            pendingReset = false;
            reason = 1;
        }
        player.getClass();
        // Recomputes the current period before stamping, so the seek event reflects the post-seek
        // period.
        playerState.currentPeriod = PeriodQueueTracker.resolveCurrentPeriod(player, (FixedList)playerState.queue, (MediaPeriodKey)playerState.referencePeriod, (TimelinePeriod)playerState.period);
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 11, new events.Logger2(currentEvent, reason, oldPosition, newPosition));
    }

    @Override
    public final void onError(StateUpdate playbackException) {
        // Errors are stamped with the playing period rather than the current one.
        PlaybackEventTime playingEvent = getPlayingEvent();
        sendEvent(playingEvent, 25, new BigIntegerHolder(playingEvent, playbackException, 13));
    }

    @Override
    public final void onTrackChanged(PlaybackError format) {
        MediaPeriodKey mediaPeriodId;
        PlaybackEventTime eventTime;
        // Uses the media period carried by the argument when present, otherwise the current
        // period; onTrackStarted does the same.
        if(format != null && (mediaPeriodId = format.mediaPeriod) != null) {
            eventTime = this.createEventTimeForPeriod(mediaPeriodId);
        }
        else {
            eventTime = getCurrentEvent();
        }
        sendEvent(eventTime, 10, new SimpleEvent(27));
    }

    @Override
    public final void onTrackStarted(PlaybackError format) {
        MediaPeriodKey mediaPeriodId;
        PlaybackEventTime eventTime;
        if(format != null && (mediaPeriodId = format.mediaPeriod) != null) {
            eventTime = this.createEventTimeForPeriod(mediaPeriodId);
        }
        else {
            eventTime = getCurrentEvent();
        }
        sendEvent(eventTime, 10, new TaskHandler(eventTime, format));
    }

    /**
     * Sends no event.
     */
    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onCompletion() {
        player.getClass();
        // The current period and the timeline are refreshed before stamping, so the event id 0
        // reflects the new timeline.
        playerState.currentPeriod = PeriodQueueTracker.resolveCurrentPeriod(player, (FixedList)playerState.queue, (MediaPeriodKey)playerState.referencePeriod, (TimelinePeriod)playerState.period);
        playerState.updateTimeline(player.getReader());
        sendEvent(getCurrentEvent(), 0, new SimpleEvent(17));
    }

    /**
     * These state callbacks, down to onMute, stamp the current period's event time, each with its
     * own id; onReset uses -1.
     */
    @Override
    public final void onStart() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 1, new SimpleEvent(18));
    }

    @Override
    public final void onPause() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 2, new SimpleEvent(19));
    }


    @Override
    public final void onResume() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 14, new SimpleEvent(29));
    }


    @Override
    public final void onStop() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 3, new SimpleEvent(20));
    }

    @Override
    public final void onRelease() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 13, new SimpleEvent(21));
    }

    @Override
    public final void onReset() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, -1, new SimpleEvent(22));
    }

    @Override
    public final void onBuffering() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 5, new SimpleEvent(23));
    }

    @Override
    public final void onRepeat() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 6, new SimpleEvent(25));
    }

    @Override
    public final void onShuffle() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 7, new SimpleEvent(26));
    }

    @Override
    public final void onMute() {
        PlaybackEventTime currentEvent = getCurrentEvent();
        sendEvent(currentEvent, 12, new SimpleEvent(28));
    }

    /**
     * From here on, the callbacks stamp the playing period and use ids 21 to 24; onUnmute and
     * onFocusGained send a CodecInfoProvider instead of a SimpleEvent.
     */
    @Override
    public final void onUnmute() {
        PlaybackEventTime playingEvent = getPlayingEvent();
        sendEvent(playingEvent, 21, new CodecInfoProvider(1));
    }

    @Override
    public final void onVolumeChanged() {
        PlaybackEventTime playingEvent = getPlayingEvent();
        sendEvent(playingEvent, 22, new SimpleEvent(5));
    }

    @Override
    public final void onFocusGained() {
        PlaybackEventTime playingEvent = getPlayingEvent();
        sendEvent(playingEvent, 23, new CodecInfoProvider(0));
    }

    @Override
    public final void onFocusLost() {
        PlaybackEventTime playingEvent = getPlayingEvent();
        sendEvent(playingEvent, 24, new SimpleEvent(12));
    }
}
