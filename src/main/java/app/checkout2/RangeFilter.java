package app.checkout2;

import material.LongFilter;

public final class RangeFilter implements LongFilter {
   public final long end;
   public final long start;

   /**
    * The constructor takes end before start.
    */
   public RangeFilter(long end, long start) {
      this.end = end;
      this.start = start;
   }

   public final boolean contains(long value) {
      long end = this.end;
      long start = this.start;
      // An end of 0 means the range has no upper bound.
      if (end == 0L) {
         return value > start;
      } else {
         // Both bounds are exclusive: start 10 and end 20 accept 11 through 19.
         return start + 1L <= value && value < end;
      }
   }
}
