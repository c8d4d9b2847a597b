package listactions

import app.helpsupport.videodetail.ListDetailItemResponse

/**
 * A help entry row's click (app.contact.HelpItemRow, kind 2), declared in no file and written from that one call: hands
 * the entry's identifier and title to the row's listener (ContactActionHandler, which acts on the identifier and titles
 * the FAQ screen with the title).
 */
class ItemClickAction(private val kind: Int, private val item: Any?, private val listener: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val entry = item as ListDetailItemResponse
                (listener as (Any?, Any?) -> Any?)(entry.deeplinkIdentifier.orEmpty(), entry.tileName.orEmpty())
            }
        }
    }
}
