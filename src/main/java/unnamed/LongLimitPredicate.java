/*
 * A date-picker rule that makes a value selectable only when it is strictly below the stored
 * limit.
 */
package unnamed;

import androidx.compose.material3.SelectableDates;

public final class LongLimitPredicate implements SelectableDates {

    public final long limit;

    public LongLimitPredicate(long limit) {
        this.limit = limit;
    }

    @Override
    public final boolean isSelectableDate(long value) {
        return value < limit;
    }
}
