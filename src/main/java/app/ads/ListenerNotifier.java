/*
 * Replays a stored load event on a LoadEventListener: type 0 reports completion, any other type
 * reports cancellation, both with window index 0 and the holder's media period.
 */
package app.ads;

public final class ListenerNotifier implements ListenerAction {
    public final int type;
    public final PeriodReference holder;
    public final LoadInfo loadEventInfo;
    public final LoadData mediaLoadData;
    public ListenerNotifier(PeriodReference holder, LoadInfo loadInfo, LoadData loadData, int type) {
        this.type = type;
        this.holder = holder;
        loadEventInfo = loadInfo;
        mediaLoadData = loadData;
    }

    @Override
    public final void notifyListener(Object listener) {
        switch(type)
        {
            // Covers every non-zero type.
            default:
                MediaPeriodKey mediaPeriodId = holder.mediaPeriod;
                ((LoadEventListener)listener).onLoadCanceled(0, mediaPeriodId, loadEventInfo, mediaLoadData);
                break;
            case 0:
                MediaPeriodKey periodId = holder.mediaPeriod;
                ((LoadEventListener)listener).onLoadCompleted(0, periodId, loadEventInfo, mediaLoadData);
                break;
        }
    }
}
