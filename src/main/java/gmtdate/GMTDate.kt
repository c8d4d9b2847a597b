/*
 * Holds one instant as GMT calendar fields plus its millisecond timestamp, and is serializable
 * through kotlinx.serialization; GmtDateUtils.fromMillis builds instances. Ordering looks only at
 * timestamp, while equality and hashing cover all nine fields. Two dates can therefore compare as
 * 0 yet be unequal when their fields disagree.
 */
package gmtdate

import kotlinx.serialization.Serializable

@Serializable
class GMTDate(val seconds:Int, val minutes:Int, val hours:Int, val dayOfWeek:DayOfWeek,
			  val dayOfMonth:Int, val dayOfYear:Int, val month:Month, val year:Int, val timestamp:Long): Comparable<GMTDate> {
	override fun compareTo(other:GMTDate):Int {
		return timestamp.compareTo(other.timestamp)
	}

	override fun equals(other:Any?):Boolean {
		if(this === other)
			return true
		if(other !is GMTDate)
			return false
		if(seconds != other.seconds)
			return false
		if(minutes != other.minutes)
			return false
		if(hours != other.hours)
			return false
		if(dayOfWeek != other.dayOfWeek)
			return false
		if(dayOfMonth != other.dayOfMonth)
			return false
		if(dayOfYear != other.dayOfYear)
			return false
		if(month != other.month)
			return false
		if(year != other.year)
			return false
		if(timestamp != other.timestamp)
			return false
		return true
	}

	override fun hashCode():Int {
		var result = seconds
		result = 31 * result + minutes
		result = 31 * result + hours
		result = 31 * result + dayOfWeek.hashCode()
		result = 31 * result + dayOfMonth
		result = 31 * result + dayOfYear
		result = 31 * result + month.hashCode()
		result = 31 * result + year
		result = 31 * result + timestamp.hashCode()
		return result
	}

	override fun toString():String {
		return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"
	}

companion object {
/**
 * Runs when GMTDate's class is initialized. It builds the date for millisecond 0 and throws it
 * away, so the only effect is that GmtDateUtils and its gmtZone get loaded.
 */
init {
	GmtDateUtils.fromMillis(0L)
}
}}
