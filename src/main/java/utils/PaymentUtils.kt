package utils

import com.telmetec.R

/** The icon a receipt shows beside its payment mode: the wallet's or the card brand's logo, none for others. */
object PaymentUtils {
    @JvmStatic fun paymentModeIcon(mode: String): Int? = when (mode.lowercase()) {
        "jazzcash" -> R.drawable.jazz_cash_for_digital_wallet
        "ixrorix" -> R.drawable.ixrorix_for_wallet
        "visa" -> R.drawable.visa_blue_yellow_logo
        "mastercard" -> R.drawable.master_card_logo
        else -> null
    }
}
