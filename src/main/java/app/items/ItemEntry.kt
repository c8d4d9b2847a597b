package app.items

import androidx.annotation.DrawableRes

/** One order-summary line: its label (null when the offer lacks it) and its icon. */
data class ItemEntry(val label: String?, @DrawableRes val icon: Int)
