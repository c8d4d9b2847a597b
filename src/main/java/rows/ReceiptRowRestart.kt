package rows

import androidx.compose.runtime.Composer
import app.payment.ui4.OfferReceiptRow
import app.payment.ui4.ReceiptRow
import c1.updateChangedFlags
import receipt.ReceiptItem

/** Restarts a receipt row: 4 ReceiptRow, 5 OfferReceiptRow, with the arguments it was composed with. */
class ReceiptRowRestart(val item: ReceiptItem, val isLast: Boolean, val changed: Int, val index: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (index == 4) ReceiptRow(item, isLast, p1 as Composer, updateChangedFlags(changed or 1))
        else OfferReceiptRow(item, isLast, p1 as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
