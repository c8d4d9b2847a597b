/*
 * Saves the response's favoriteAccounts, or an empty list when null, through the offer repository
 * with FavouritesSavedCallback.
 */
package app.home

import app.model.orders.ManageFavouriteListResponse
import support.flow.FlowRepository
import app.api.Payload

suspend fun SendItemsJob(stateHolder: HomeViewModel2, request: Payload) {
    (stateHolder.offerRepo.value as FlowRepository).saveFavouriteList((request as ManageFavouriteListResponse).favoriteAccounts
        ?: emptyList(), FavouritesSavedCallback)
}
