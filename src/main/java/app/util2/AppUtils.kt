package app.util2

import android.content.Context

/** App-wide helpers. */
object AppUtils {
    /** [dp] density-independent pixels in whole screen pixels for the context's display. */
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    /** Whether [number] is a mobile number, whose length must be exactly the operator's (landlines "01", "02", "04"…"09" may be shorter). */
    fun requiresExactLength(number: String): Boolean = number.take(2) !in listOf("01", "02", "04", "05", "06", "07", "08", "09")

    /** Now as "yyyy-MM-dd HH:mm:ss", the form appstate.AppUtils.parseDateMillis reads (the last log-in time). */
    fun currentDateTime(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date())

    /** The day of [millis] as the history requests' range bound (AnalyticsEventAction): its first second for the start, its last for the end. */
    fun formatDateTimeBoundary(isStart: Boolean, millis: Long): String =
        java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(java.util.Date(millis)) + if (isStart) " 00:00:00" else " 23:59:59"

    /** The city (locality) at the given coordinates from the platform Geocoder, or "" when none is found or the lookup fails. */
    fun getLocality2(context: Context, latitude: Double, longitude: Double): String =
        try {
            @Suppress("DEPRECATION")
            android.location.Geocoder(context, java.util.Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                ?.firstOrNull()?.locality ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /** The first address line at [latLng] from the platform Geocoder, or null when there is no position, no match or the lookup fails. */
    fun reverseGeocodeAddress(context: Context, latLng: com.google.android.gms.maps.model.LatLng?): String? {
        if (latLng == null) return null
        return try {
            @Suppress("DEPRECATION")
            android.location.Geocoder(context, java.util.Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1)
                ?.firstOrNull()?.getAddressLine(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The card payment's self-submitting gateway form (encoding.RequestEncoder's page) for [event]. Declared in no file;
     * written from its caller RechargeLambda, whose values are the view model's fields that the first commit's
     * PaymentFormBuilder posts under these names.
     */
    fun buildBillPaymentForm(event: wallet.models.AnalyticsEvent): String = encoding.RequestEncoder.form(
        listOf(
            "requestType" to event.username, "amount" to event.name, "cellNo" to event.walletNumber,
            "payCellNo" to event.msisdn, "operationType" to event.amount, "subtype" to event.account,
            "rechargeType" to event.code, "product" to event.price, "paymentmode" to event.billGroup,
            "cardToken" to event.loadInteractionError, "cardMask" to event.createTopicRequest, "cardType" to event.category,
            "deviceId" to event.validity, "cip" to event.duration, "primarymsisdn" to event.internetRechargeNumber,
            "offerId" to event.planId, "channel" to "android", "requestFrom" to event.planType, "productType" to event.planName,
        )
    )

    // The schedule form's date helpers (app/schedule/ScheduleScreens.kt calls them; declared in no file).

    /** "dd-MM-yyyy" in epoch millis; 0 when the text is no such date. */
    fun parseDdMmYyyyToMillis(date: String): Long = parseWith("dd-MM-yyyy", date) ?: 0L

    /** "dd-MM-yy" in epoch millis; null when the text is no such date. */
    fun parseShortDate(date: String): Long? = parseWith("dd-MM-yy", date)

    /** [millis] in [pattern] (e.g. "MMMM, yyyy"). */
    fun formatMillis(millis: Long, pattern: String): String = formatting.formatDate(pattern, millis)

    /** [millis] in [pattern], pattern first. */
    fun formatMillisWithPattern(pattern: String, millis: Long): String = formatting.formatDate(pattern, millis)

    /** [millis] as "dd/MM/yyyy", the scheduler's date form (the update request, BuildReportLambda). */
    fun formatDate(millis: Long): String = formatting.formatDate("dd/MM/yyyy", millis)

    /** The day of the month of [millis] (the edit screen's monthly bill text). */
    fun formatDayOfMonth(millis: Long): String = formatting.formatDate("d", millis)

    private fun parseWith(pattern: String, date: String): Long? =
        runCatching { java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).apply { isLenient = false }.parse(date)?.time }.getOrNull()
}

/** colorutils.colorFromHex under the name the package details (app/sort2/PackagesScreen.kt) call. */
fun parseColor(hex: String?, fallback: androidx.compose.ui.graphics.Color) = colorutils.colorFromHex(hex, fallback)
