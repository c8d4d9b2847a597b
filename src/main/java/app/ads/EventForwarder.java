/*
 * Translates per-period source and session events into events for a playlist owner, posting each
 * as a task to the owner's event handler. Every callback first calls resolvePair to map the
 * incoming period to the holder's index and a period id whose uid is combined with the holder's
 * uid. An event whose period is not among the holder's active periods is dropped.
 */
package app.ads;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;

import events.LoadErrorTask;
import media.SourcePlaylist;

public final class EventForwarder implements SourceEventListener, SessionEventListener {
    public final SourcePlaylist owner;
    public final SourceHolder metadata;

    public EventForwarder(SourcePlaylist owner, SourceHolder metadata) {
        this.owner = owner;
        this.metadata = metadata;
    }

    @Override
    public void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        // The incoming windowIndex is not used; the index comes from the holder in resolvePair.
        Pair eventParams = resolvePair(periodId);
        // LoadEventTask is built with variant 1 for started loads here and with 0 for completed
        // loads in onLoadCompleted.
        if (eventParams != null) {
            ((EventHandler) this.owner.eventHandler).post(new LoadEventTask(this, eventParams, loadInfo, loadData, 1));
        }
    }

    @Override
    public void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, int count) {
        Pair eventParams = resolvePair(periodId);
        if (eventParams != null) {
            ((EventHandler) this.owner.eventHandler).post(new CountedLoadEventTask(this, eventParams, loadInfo, loadData, count));
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        Pair eventParams = resolvePair(periodId);
        if (eventParams != null) {
            ((EventHandler) this.owner.eventHandler).post(new LoadErrorTask(this, eventParams, loadInfo, loadData, error, wasCanceled));
        }
    }

    @Override
    public void onUploadCompleted(int windowIndex, PeriodId periodId, LoadData loadData) {
        Pair eventParams = resolvePair(periodId);
        if (eventParams != null) {
            ((EventHandler) this.owner.eventHandler).post(new IndexedRunnable(this, eventParams, loadData, 14));
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair eventParams = resolvePair(periodId);
        if (eventParams != null) {
            ((EventHandler) this.owner.eventHandler).post(new LoadEventTask(this, eventParams, loadInfo, loadData, 0));
        }
    }

    /**
     * Returns the holder's index paired with the rewritten period id, the index paired with null
     * when periodId is null, or null when no active period has the same sequence number.
     */
    public final Pair resolvePair(PeriodId periodId) {
        PeriodId resolved;
        PeriodId mediaPeriodId = null;
        if (periodId != null) {
            int i = 0;
            while (true) {
                ArrayList activeIds = this.metadata.activePeriodIds;
                if (i >= activeIds.size()) {
                    resolved = null;
                    break;
                }
                if (((PeriodId) activeIds.get(i)).sequenceNumber == periodId.sequenceNumber) {
                    // The new uid pairs the holder's uid with the period's own uid, e.g. holder
                    // uid A and period uid B become the pair (A, B).
                    Pair combinedUid = Pair.create(this.metadata.uid, periodId.uid);
                    // Reads the static field so that CombinedTimeline is initialized.
                    int marker = CombinedTimeline.marker;
                    resolved = periodId.withUid(combinedUid);
                    break;
                }
                i++;
            }
            if (resolved == null) {
                return null;
            }
            mediaPeriodId = resolved;
        }
        return Pair.create(this.metadata.index, mediaPeriodId);
    }
}
