/*
 * Collects network and state emissions for the offers screen, and the constructor type picks the
 * branch. Types 0 and 2 treat the value as an ApiResult and decrement the shared
 * SessionClock.count that RequestCounterUpdate increments. They hide the loader at zero or else
 * schedule an expiry check, then publish listings or recommendations whether the call succeeded or
 * failed. Type 1 ignores the value and re-sorts the selected listing's offers from the current
 * sort state. Any other type stores the returned plan and marks the offer whose name matches it.
 */
package app.offers2

import app.analytics4.SessionClock
import app.coroutines.CoroutineLauncher
import app.forms.hideLoading
import ixsavex.response.GetOfferListingResponse
import app.models.RecommendationsResponse
import app.network.ApiResult
import app.network.ErrorResult
import app.network.SuccessResult
import dashboard.usage.ptcl.RemainingUsagePtclResponse
import app.responses.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlacesCollector(
	val viewModel: OffersViewModel,
	val type: Int
) : FlowCollector<Any?> {
	public override suspend fun emit(value: Any?) {
		when (type) {
			0 -> {
				val result = value as ApiResult<*>
				SessionClock.count--
				// Hide the loader once no request is pending, otherwise re-arm the expiry check
				if (SessionClock.count <= 0) {
					// Clamps a count that went negative, e.g. 0 becoming -1 after an extra result,
					// so the next request start counts from one.
					SessionClock.count = 0
					hideLoading()
				} else {
					// Requests are still pending, so a delayed CacheExpiryCheck is scheduled; it
					// zeroes the counter if no request started within 15000 ms of the last start.
					CoroutineLauncher.launchDelayed(ListingDelayCoroutine(), CacheExpiryCheck())
				}
				when (result) {
					is SuccessResult -> {
						val response = result.result
						ErrorHandler.showError(response.code ?: "0", response, true)
						// Success and error both hand the response data to
						// ProcessListingsCoroutine on the main dispatcher, so an error payload is
						// processed like a listing.
						val data = response.data as GetOfferListingResponse?
						CoroutineScope(Dispatchers.Main).launch(
							block = ProcessListingsCoroutine(
								viewModel,
								data
							)
						)
					}
					is ErrorResult -> {
						val response = result.result
						ErrorHandler.showError(response.code ?: "0", response, true)
						val data = response.data
						response.code == "993"
						CoroutineScope(Dispatchers.Main).launch(
							block = ProcessListingsCoroutine(
								viewModel,
								data as GetOfferListingResponse?
							)
						)
					}
				}
				return
			}

			1 -> {
				// The emitted value is not read; a null or empty offers state skips the update.
				val listings = viewModel.offersState.value
				if (listings.isNullOrEmpty()) return
				viewModel.recommendedState.update {
					val offers = viewModel.offersState.value?.get(viewModel.selectedListingIndex)?.offers
					val ascending = viewModel.sortingStateReadOnly.value.ascending
					// The sort label and direction pick the comparator, e.g. Price descending uses
					// OfferComparator(3); an unknown label keeps the offers in their existing
					// order.
					when (viewModel.sortingStateReadOnly.value.selected) {
						"Default" -> {
							if (ascending) {
								offers?.sortedWith(ListingComparator(28))
							} else {
								offers?.sortedWith(OfferComparator(2))
							}
						}

						"Popularity" -> {
							if (ascending) {
								offers?.sortedWith(OfferComparator(0))
							} else {
								offers?.sortedWith(OfferComparator(4))
							}
						}

						"Price" -> {
							if (ascending) {
								offers?.sortedWith(ListingComparator(29))
							} else {
								offers?.sortedWith(OfferComparator(3))
							}
						}

						"Speed" -> {
							if (ascending) {
								offers?.sortedWith(OfferComparator(1))
							} else {
								offers?.sortedWith(OfferComparator(5))
							}
						}

						else -> offers
					}
				}
				return
			}

			2 -> {
				val result = value as ApiResult<*>
				val recommendations = viewModel.recommendationsState
				// Uses the same counter handling as type 0 but schedules RecommendationExpiryCheck
				// instead.
				SessionClock.count--
				if (SessionClock.count <= 0) {
					SessionClock.count = 0
					hideLoading()
				} else {
					CoroutineLauncher.launchDelayed(RecommendationDelayCoroutine(), RecommendationExpiryCheck())
				}
				when (result) {
					is SuccessResult -> {
						val response = result.result
						ErrorHandler.showError(response.code ?: "0", response, true)
						val data = response.data as RecommendationsResponse?
						recommendations.update {
							// Missing data or missing recommendations publish an empty list rather
							// than null.
							data?.recommendations ?: emptyList()
						}
					}
					is ErrorResult -> {
						val response = result.result
						ErrorHandler.showError(response.code ?: "0", response, true)
						val data = response.data
						response.code == "993"
						val recommendationsResponse = data as RecommendationsResponse?
						recommendations.update {
							recommendationsResponse?.recommendations ?: emptyList()
						}
					}
				}
				return
			}

			else -> {
				val result = value as ApiResult<*>
				val offers = viewModel.offersState
				when (result) {
					is SuccessResult -> {
						val response = result.result
						// Passes false as the last showError argument, where the listing and
						// recommendation branches pass true.
						ErrorHandler.showError(response.code ?: "0", response, false)
						val plan = response.data as RemainingUsagePtclResponse?
						viewModel.selectedOffer.update {
							plan
						}
						// Every offer in every listing is checked, and each match overwrites
						// pendingOfferState, so the last match wins and no match leaves it
						// unchanged. A null plan compares as an empty name, so it matches offers
						// whose name is null or empty.
						offers.value?.forEach { offerList ->
							offerList?.offers?.forEach { offer ->
								if ((plan?.packageName
										?: "").equals(offer?.name ?: "", ignoreCase = true)
								) {
									viewModel.pendingOfferState.update {
										offer
									}
								}
							}
						}
						return
					}
					is ErrorResult -> {
						val response = result.result
						ErrorHandler.showError(response.code ?: "0", response, false)
						val data = response.data
						response.code == "993"
						// Error data goes through the same plan storing and offer matching as
						// success.
						val plan = data as RemainingUsagePtclResponse?
						viewModel.selectedOffer.update {
							plan
						}
						offers.value?.forEach { offerList ->
							offerList?.offers?.forEach { offer ->
								if ((plan?.packageName
										?: "").equals(offer?.name ?: "", ignoreCase = true)
								) {
									viewModel.pendingOfferState.update {
										offer
									}
								}
							}
						}
					}
				}
				return
			}
		}
	}
}
