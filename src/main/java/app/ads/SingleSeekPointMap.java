/*
 * Seek map that reports a fixed sentinel duration, Long.MIN_VALUE + 1, and for any requested time
 * a single seek point at that time with 0 as its second value, given as both bounds.
 */
package app.ads;

public final class SingleSeekPointMap implements SeekPointMap {
    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoint seekPoint = new SeekPoint(timeUs, 0L);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
