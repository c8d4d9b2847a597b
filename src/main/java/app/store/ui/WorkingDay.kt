/*
 * Holds one schedule entry: its day text, open slots and break slots.
 */
package app.store.ui

data class WorkingDay(
    val dayRange: String,
    val workingHours: ArrayList<Pair<String, String>>,
    val breakTimes: List<Pair<String, String>> // e.g., [("12:00 PM", "1:00 PM")]
)
