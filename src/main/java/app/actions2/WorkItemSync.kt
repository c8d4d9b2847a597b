/*
 * Logs an offer item's id and name, and clears the shared item list when the session has a
 * non-blank query that differs from that item's id.
 */
package app.actions2

import app.logger.TypedBase
import model.Item
import ixsavex.response.OfferInnerResponseItem
import androidx.compose.runtime.MutableState
import text.StringUtils
import text.StringUtils2
import app.util3.CoreUtils
import app.offers2.OffersViewModel2

class WorkItemSync(
    private val session: OffersViewModel2,
    private val item: Item,
    private val itemsState: MutableState<List<Any?>>
) {
    fun run() {
        // the result of this check is not used
        session.query?.let { StringUtils2.isBlank(it) }

        // The cast throws if the item is not an `OfferInnerResponseItem`.
        val response = item as OfferInnerResponseItem
        StringUtils.textEquals(session.query, response.id, false)
        TypedBase.logInfo(
            CoreUtils.concat2("work_ ", response.id.toString()),
            response.name.orEmpty()
        )
        // Example: query "a1" with id "b2" empties the list, while a null or blank query leaves it
        // untouched.
        if (session.query?.let { !StringUtils2.isBlank(it) } == true) {
            if (session.query != response.id) {
                itemsState.value = emptyList()
            }
        }
    }
}
