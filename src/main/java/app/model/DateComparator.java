/*
 * Orders LoyaltyPointsDataItemHistory entries by the date string each one carries, parsed with the
 * shared SimpleDateFormat. Both modes pass second's date before first's to
 * ScreenUtils.compareNullable, which reverses the argument order that compare itself receives.
 * Mode 0 turns text that fails to parse into null. Any other mode lets parse exceptions escape
 * through sneakyThrow, unchecked.
 */
package app.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import app.rewards.ui.ScreenUtils;
import loyaltypoints.LoyaltyPointsDataItemHistory;

public final class DateComparator implements Comparator {
   /**
    * 0 maps parse failures to null, and every other value lets them throw.
    */
   public final int mode;
   /**
    * SimpleDateFormat is not thread-safe, so one comparator should not be used to sort on several
    * threads at once.
    */
   public final SimpleDateFormat format;

   public DateComparator(SimpleDateFormat format, int mode) {
      this.mode = mode;
      this.format = format;
   }

   public final int compare(Object first, Object second) {
      try {
         switch(mode) {
            case 0: {
               // Dates that fail to parse are treated as missing
               String secondDateText = ((LoyaltyPointsDataItemHistory)second).getDate();
               DateFormat dateFormat = this.format;
               Date firstDate = null;
               Date secondDate;
               if(secondDateText != null) {
                  try {
                     secondDate = dateFormat.parse(secondDateText);
                  } catch (Exception e) {
                     secondDate = null;
                  }
               } else {
                  secondDate = null;
               }
               String firstDateText = ((LoyaltyPointsDataItemHistory)first).getDate();
               if(firstDateText != null) {
                  try {
                     firstDate = dateFormat.parse(firstDateText);
                  } catch (Exception e) {
                  }
               }
               return ScreenUtils.compareNullable(secondDate, firstDate);
            }
            default: {
               String secondDateText = ((LoyaltyPointsDataItemHistory)second).getDate();
               DateFormat dateFormat = this.format;
               // A ParseException here is caught by the outer block and rethrown unchanged, as is
               // a ClassCastException for objects that are not history items.
               Date secondDate = secondDateText != null ? dateFormat.parse(secondDateText) : null;
               String firstDateText = ((LoyaltyPointsDataItemHistory)first).getDate();
               return ScreenUtils.compareNullable(secondDate, firstDateText != null ? dateFormat.parse(firstDateText) : null);
            }
         }
      } catch (Throwable thrown) {
         // The cast to the type parameter is erased, so the original throwable propagates
         // unwrapped, and this outer throw is never reached.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked parse errors without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
