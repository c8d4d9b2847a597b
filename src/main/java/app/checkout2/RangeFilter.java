/*
 * Date filter that allows values strictly after start and, when end is nonzero, strictly before
 * end.
 */
package app.checkout2;

import androidx.compose.material3.SelectableDates;

public final class RangeFilter implements SelectableDates {
   public final long end;
   public final long start;

   public RangeFilter(long end, long start) {
      this.end = end;
      this.start = start;
   }

   @Override
   public final boolean isSelectableDate(long value) {
      long end = this.end;
      long start = this.start;
      // An end of 0 means the range has no upper bound.
      if (end == 0L) {
         return value > start;
      } else {
         // E.g. start 10 and end 20 allow 11 through 19.
         return start + 1L <= value && value < end;
      }
   }
}
