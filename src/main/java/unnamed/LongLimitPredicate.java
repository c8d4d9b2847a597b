package unnamed;

import material.LongPredicate;

public final class LongLimitPredicate implements LongPredicate {

    public final long limit;

    public LongLimitPredicate(long limit) {
        this.limit = limit;
    }

    @Override
    public final boolean isBelowLimit(long value) {
        // The comparison is strict, so a value equal to the limit is not below it.
        return value < limit;
    }
}
