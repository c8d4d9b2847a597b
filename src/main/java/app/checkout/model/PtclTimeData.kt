/*
 * Bundles an appointment window's start and end dates, kept as text, with its time slots.
 */
package app.checkout.model

data class PtclTimeData(
    val startDate: String,
    val endDate: String,
    val timeList: List<AppointmentTimeResponse>,
)
