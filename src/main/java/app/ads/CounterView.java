/*
 * Exposes a counter source's count as this job's value, reading the count field afresh on every
 * getValue call.
 */
package app.ads;

public final class CounterView extends SearchJob {
    public final CounterSource source;

    public CounterView(CounterSource counterSource, JobContext context) {
        super(context);
        this.source = counterSource;
    }

    @Override
    public final long getValue() {
        final CounterSource counter = source;
        long value = counter.count;
        return value;
    }
}
