package receipt

/** One row of a payment receipt: its label, its value and an optional icon (a drawable id) shown beside the value. */
data class ReceiptItem(val label: String, val value: String, val icon: Int?)
