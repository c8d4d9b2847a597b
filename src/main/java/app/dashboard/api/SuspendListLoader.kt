/*
 * Takes favoriteAccounts from a ManageFavouriteListResponse, or an empty list when it is null. It
 * saves them with ActionSwitchLambda in mode 0 as the callback.
 */
package app.dashboard.api

import app.dashboard.api.ActionSwitchLambda
import app.dashboard.api.AttributesSerializer
import app.model.orders.ManageFavouriteListResponse

class SuspendListLoader(private val owner: AttributesSerializer, private val request: Any?) {

    suspend fun run() {
        val repo = owner.repository.value
        val resp = request as ManageFavouriteListResponse
        val list = resp.favoriteAccounts ?: emptyList()
        repo.saveFavouriteList(list, ActionSwitchLambda(owner, 0))
    }
}
