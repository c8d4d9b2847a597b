/*
 * Saves the given favourites list through the owner's repository, passing NoOpListConsumer so the
 * save callback does nothing further.
 */
package app.dashboard.api

import app.dashboard.api.NoOpListConsumer
import app.model.orders.ManageFavouriteListItemResponse

// Runs the list request in a coroutine.
class LoadListCoroutine(
    private val owner: AttributesSerializer,
    private val list: List<*>
) {
    suspend fun run() {
        val repo = owner.repository.value
        repo.saveFavouriteList(list as List<ManageFavouriteListItemResponse>, NoOpListConsumer)
    }
}
