/*
 * Turns a millisecond instant into a GMTDate by loading it into a GMT, root-locale Calendar and
 * reading each field through local helpers.
 */
package gmtdate

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GmtDateUtils {
	val gmtZone:TimeZone = TimeZone.getTimeZone("GMT")

	fun fromMillis(millis:Long?):GMTDate {
		val c = Calendar.getInstance(gmtZone, Locale.ROOT)
		// With null, the calendar keeps the time it was created at, so the result describes the
		// current moment.
		if(millis != null)
			c.timeInMillis = millis

		fun millis():Long {
			// GMT has no zone offset and no DST offset, so this adds 0 and returns the input
			// millis.
			return c.timeInMillis + c[Calendar.ZONE_OFFSET] + c[Calendar.DST_OFFSET]
		}

		fun month():Month {
			return Month.values()[c[Calendar.MONTH] ]
		}

		fun year():Int {
			return c[Calendar.YEAR]
		}

		fun dayOfYear():Int {
			return c[Calendar.DAY_OF_YEAR]
		}

		fun dayOfMonth():Int {
			return c[Calendar.DAY_OF_MONTH]
		}

		// Sunday (1) gives (1 + 5) % 7 = 6, and Saturday (7) gives (7 + 5) % 7 = 5.
		fun dayOfWeek():DayOfWeek {
			// Calendar counts Sunday as 1; shift so that Monday maps to index 0
			return DayOfWeek.values()[(c[Calendar.DAY_OF_WEEK] + 5) % 7]
		}

		fun hours():Int {
			return c[Calendar.HOUR_OF_DAY]
		}

		fun minutes():Int {
			return c[Calendar.MINUTE]
		}

		fun seconds():Int {
			return c[Calendar.SECOND]
		}

		return GMTDate(
				seconds =seconds(),
				minutes =minutes(),
				hours =hours(),
				dayOfWeek =dayOfWeek(),
				dayOfMonth =dayOfMonth(),
				dayOfYear =dayOfYear(),
				month =month(),
				year =year(),
				timestamp =millis()
				)
	}
}
