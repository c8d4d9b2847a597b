/*
 * Works out whether a store is open now from its text timings and feeds that to the store-hours
 * UI. StoreHoursSection turns each timeList entry into a WorkingDay with at most one slot, plus a
 * display string. Its remembered callback then asks getOpenStatus for a localized open or closed
 * label. getOpenStatus finds today's entry, checks break slots before working slots, and compares
 * times as time-of-day values through isTimeInRange and parseTime.
 */
package app.store.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import app.serial.delta.StoreHours
import app.text.capitalizeFirst
import app.text.titleCase
import appstate.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The index equals Calendar.DAY_OF_WEEK minus one, since Sunday is 1.
 */
val dayNames = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

fun parseTime(time: String): Date {
    // Patterns are tried in order, and the first successful parse wins.
    val formats = listOf("h:mm a", "h a", "ha", "HH:mm", "h\u202F a")
    for (format in formats) {
        try {
            val sdf = SimpleDateFormat(format, Locale.US)
            val date = sdf.parse(time.trim())
            if (date != null) return date
        } catch (e: Exception) {}
    }
    // When no pattern parses, this returns the current moment, which carries today's date, unlike
    // parsed results.
    return Date()
}

/** Converts full day name to 3-letter lowercase code: "Monday" → "mon" */
fun String.toShortDay(): String {
    val fullToShort = mapOf(
        "Monday" to "mon",
        "Tuesday" to "tue",
        "Wednesday" to "wed",
        "Thursday" to "thu",
        "Friday" to "fri",
        "Saturday" to "sat",
        "Sunday" to "sun"
    )
    return fullToShort[this] ?: this
}

fun getOpenStatus(workingDays: ArrayList<WorkingDay>): String {
    val labels: LocalizedLabels by ComposeScreens.lazyInject()
    val calendar = Calendar.getInstance()
    val today = dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    // Turning now back into text sends it through parseTime like the slot bounds, so all three
    // compare on the same date.
    val currentTime = SimpleDateFormat("h:mm a", Locale.US).format(calendar.time) // e.g. "8:31 AM"

    workingDays.toString()

    // The first schedule whose comma-separated days, with ranges expanded, include today wins.
    val todayWorkingDays = workingDays.find { schedule ->
        val days = schedule.dayRange
            .split(",")
            .map { it.trim() }
            .flatMap { day ->
                if (day.contains("-")) {
                    val rangeParts = day.split("-").map { titleCase(it.trim().toShortDay()) }
                    val startDay = dayNames.indexOf(rangeParts[0])
                    // When both codes match dayNames entries, e.g. Fri at 5 and Mon at 1, start
                    // exceeds end and the wrap branch yields Fri, Sat, Sun, Mon.
                    val endDay = dayNames.indexOf(rangeParts[1])
                    if (startDay <= endDay) {
                        dayNames.subList(startDay, endDay + 1)
                    } else {
                        dayNames.subList(startDay, dayNames.size) + dayNames.subList(0, endDay + 1)
                    }
                } else {
                    listOf(capitalizeFirst(day.trim().toShortDay()))
                }
            }
        days.contains(today)
    }

    todayWorkingDays.toString()

    if (todayWorkingDays == null) return labels.getLabel("STORE_LOCATOR_SCREEN_lbl_closed")
    // A missing entry, or one labelled Closed, reports closed before any time check.
    if (todayWorkingDays.dayRange.equals("Closed", ignoreCase = true)) return labels.getLabel("STORE_LOCATOR_SCREEN_lbl_closed")

    // Check break times
    if (todayWorkingDays.breakTimes.any { isTimeInRange(currentTime, it) }) return labels.getLabel("STORE_LOCATOR_SCREEN_lbl_closed")

    // Check working hours
    return if (todayWorkingDays.workingHours.any { isTimeInRange(currentTime, it) }) {
        // This is reached only when no break slot matched, so breaks take precedence over working
        // hours.
        labels.getLabel("STORE_LOCATOR_SCREEN_lbl_open")
    } else {
        labels.getLabel("STORE_LOCATOR_SCREEN_lbl_closed")
    }
}

/**
 * Bounds are exclusive: at "9:00 AM" the slot ("9:00 AM", "5:00 PM") does not match. A slot ending
 * before it starts, like ("10:00 PM", "2:00 AM"), matches nothing.
 */
fun isTimeInRange(current: String, range: Pair<String, String>): Boolean {
    val now = parseTime(current)
    val start = parseTime(range.first)
    val end = parseTime(range.second)
    return now.after(start) && now.before(end)
}

@Composable
fun StoreHoursSection(
    store: StoreHours,
    showDefault: Boolean = false,
    closeDefault: Boolean = true,
    onClose: () -> Unit
) {
    val labels: LocalizedLabels by ComposeScreens.lazyInject()
    val openStatus = remember { mutableStateOf("") }
    val openDaySTr = remember { mutableStateOf("") }
    // Remembered once, then called on every composition below to refresh both states.
    var returnCallBack = remember { { str: String, workingDays: ArrayList<WorkingDay> ->
        openStatus.value = getOpenStatus(workingDays)
        openDaySTr.value = str
    } }

    val workingDays = ArrayList<WorkingDay>()
    val timingsString = StringBuilder()

    for (day in store.timeList) {
        val dayStr = day.dayName ?: ""
        // Narrow no-break spaces and en dashes are normalized so the "-" split below finds the
        // separator. The display text keeps the raw timing.
        val hours = day.timing?.replace("\u202F", " ")?.replace("\u2013", "-")
        timingsString.append(" ").append(dayStr).append(": ").append(day.timing ?: "").append("\n")
        val parsedSlots = ArrayList<Pair<String, String>>()

        hours?.let {
            val intervals = when {
                "-" in it -> it.split("-").map { s -> s.trim() }
                "to" in it -> it.split("to").map { s -> s.trim() }
                else -> it.split("\u2013").map { s -> s.trim() }
            }

            // Only a two-part split forms a slot; "Closed" gives none, so that day reports closed.
            if (intervals.size == 2) {
                parsedSlots.add(intervals[0] to intervals[1])
            }
        }

        // Here dayRange is the single day name, and no break slots are supplied.
        workingDays.add(WorkingDay(dayStr, parsedSlots, emptyList()))
    }

    returnCallBack.invoke(timingsString.toString(), workingDays)
    val isSheetOpen = remember { mutableStateOf(showDefault) }

    var labelsText = ""
    // Labels are joined with spaces, e.g. ["A", "B"] becomes "A B" after the trim.
    store.labels?.forEach { labelsText = "$labelsText $it" }
    val submittedString = labelsText.trim()

    AppUtils.Container {
        StoreHoursContent(
            submittedString,
            showDefault,
            isSheetOpen,
            store,
            onClose,
            closeDefault,
            labels,
            openStatus,
            openDaySTr
        )
    }
}
