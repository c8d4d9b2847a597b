package app.util

import com.telmetec.R

/**
 * The saved payment methods screen's card helpers (app/payment/methods/PaymentMethodScreens.kt), declared nowhere,
 * written from its calls: a card's logo by the brand its title names (the app's payment-mode logos, utils.PaymentUtils),
 * else the card icon; and a card number masked to its last four digits, in groups of four.
 */
object CardFormatter {
    fun cardIcon(title: String): Int =
        listOf("jazzcash", "ixrorix", "visa", "mastercard").firstOrNull { title.replace(" ", "").contains(it, ignoreCase = true) }
            ?.let { utils.PaymentUtils.paymentModeIcon(it) } ?: R.drawable.creditcard_active

    fun formatCardNumber(number: String): String {
        val digits = number.filter { it.isDigit() }
        val masked = digits.mapIndexed { i, c -> if (i < digits.length - 4) '*' else c }.joinToString("")
        return masked.chunked(4).joinToString(" ")
    }
}
