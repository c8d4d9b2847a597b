package paymentmethods

import com.telmetec.R

/**
 * A scheduled payment's icon by its type (ScheduleCardContent, the list card), declared in no file: the add screen's
 * scheduling types pair recharge, bundle and bill with these drawables (app/screens/ScreenHelpersKt.kt
 * renderSchedulePaymentScreen).
 */
object PaymentIcons {
    fun iconFor(paymentType: String): Int = when (paymentType.lowercase()) {
        "bundle" -> R.drawable.bundle_selected
        "bill" -> R.drawable.bill_selected
        else -> R.drawable.payment_recharge
    }
}
