/*
 * Turns each result emitted by an offer flow into SearchQuery entries appended to the shared
 * state.items list. The branch fixed at construction picks both the response type expected and the
 * shape of each entry. Branch 0 stores the raw offer under "devicesshop", branches 1 to 3 store a
 * GetOfferDetailsModel under "offer_search_result_details", and any other branch reads a package
 * list under "vas_details_screen". Success and error results are treated alike, so an error
 * response that still carries data adds entries too. Entries accumulate across emissions, since
 * nothing here clears or deduplicates the list.
 */
package app.flow5

import ixsavex.response.GetOfferListingResponse
import app.offer.model.GetOfferDetailsModel
import dto.vas.response.PackagesWidgetResponse as OfferListWrapper
import app.remote2.PaymentErrors
import app.remote2.WrappedResponse
import app.result.ErrorResult
import app.result.SuccessResult
import app.screens3.SearchQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * branch is not validated, so any value outside 0 to 3 falls through to the package-list handling
 * in the else case.
 */
internal class ItemCollector(
    private val state: ResultsState,
    private val branch: Int,
) : FlowCollector<Any?> {

    /**
     * Each call first hands the response to PaymentErrors.showError, then casts the data and walks
     * its nested lists. A value that is neither a SuccessResult nor an ErrorResult matches no case
     * and adds nothing. Every "?: return" here leaves emit itself, not just a loop.
     */
    override suspend fun emit(value: Any?) {
        val items = state.items
        when (branch) {
            0 -> when (value) {
                is SuccessResult<*> -> {
                    // The cast assumes every result wraps a WrappedResponse; any other response
                    // type throws ClassCastException out of emit and so out of the collection.
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    // Runs before the data check, so showError is reached even when data is null;
                    // a missing responseCode is passed as "0" and the last argument is always
                    // false.
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    // Null data ends emit with no entries, while non-null data of another type
                    // throws ClassCastException. A null section is skipped, but a null offer
                    // inside a list is still added, with a null payload and an empty name.
                    val typed = data as GetOfferListingResponse? ?: return
                    typed.offersListings?.forEach { sec ->
                        sec?.offers?.forEach { off ->
                            items.add(SearchQuery(off, off?.name ?: "", "devicesshop", "devicesshop"))
                        }
                    }
                }
                is ErrorResult<*> -> {
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    response.responseCode == "993"
                    val typed = data as GetOfferListingResponse? ?: return
                    typed.offersListings?.forEach { sec ->
                        sec?.offers?.forEach { off ->
                            items.add(SearchQuery(off, off?.name ?: "", "devicesshop", "devicesshop"))
                        }
                    }
                }
            }
            // Branch 1 also walks each section's nested offersListing, so the offers of the nested
            // listings' sections are included as well as the section's own offers.
            1 -> when (value) {
                is SuccessResult<*> -> {
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    val typed = data as GetOfferListingResponse? ?: return
                    typed.offersListings?.forEach { sec ->
                        if (sec == null) return@forEach
                        // A null offer still yields an entry: its id and service become "", giving
                        // GetOfferDetailsModel("", "") with an empty name.
                        sec.offers?.forEach { off ->
                            items.add(SearchQuery(GetOfferDetailsModel(off?.id ?: "", off?.service ?: ""), off?.name ?: "", "offer_search_result_details", "offer_search_result_details"))
                        }
                        // For a section with 2 offers and one nested listing whose single
                        // sub-section has 3 offers, this branch appends 5 entries, the section's
                        // own offers first.
                        sec.offersListing?.forEach { inner ->
                            inner.offersListings?.forEach { sub ->
                                sub.offers?.forEach { it2 ->
                                    items.add(SearchQuery(GetOfferDetailsModel(it2?.id ?: "", it2?.service ?: ""), it2?.name ?: "", "offer_search_result_details", "offer_search_result_details"))
                                }
                            }
                        }
                    }
                }
                is ErrorResult<*> -> {
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    response.responseCode == "993"
                    val typed = data as GetOfferListingResponse? ?: return
                    typed.offersListings?.forEach { sec ->
                        if (sec == null) return@forEach
                        sec.offers?.forEach { off ->
                            items.add(SearchQuery(GetOfferDetailsModel(off?.id ?: "", off?.service ?: ""), off?.name ?: "", "offer_search_result_details", "offer_search_result_details"))
                        }
                        sec.offersListing?.forEach { inner ->
                            inner.offersListings?.forEach { sub ->
                                sub.offers?.forEach { it2 ->
                                    items.add(SearchQuery(GetOfferDetailsModel(it2?.id ?: "", it2?.service ?: ""), it2?.name ?: "", "offer_search_result_details", "offer_search_result_details"))
                                }
                            }
                        }
                    }
                }
            }
            // Branches 2 and 3 build the same entries as branch 1 but from the sections' own
            // offers only, without descending into nested offersListing.
            2 -> when (value) {
                is SuccessResult<*> -> {
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    val typed = data as GetOfferListingResponse? ?: return
                    typed.offersListings?.forEach { sec ->
                        sec?.offers?.forEach { off ->
                            items.add(SearchQuery(GetOfferDetailsModel(off?.id ?: "", off?.service ?: ""), off?.name ?: "", "offer_search_result_details", "offer_search_result_details"))
                        }
                    }
                }
                is ErrorResult<*> -> {
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    response.responseCode == "993"
                    val typed = data as GetOfferListingResponse? ?: return
                    typed.offersListings?.forEach { sec ->
                        sec?.offers?.forEach { off ->
                            items.add(SearchQuery(GetOfferDetailsModel(off?.id ?: "", off?.service ?: ""), off?.name ?: "", "offer_search_result_details", "offer_search_result_details"))
                        }
                    }
                }
            }
            // Same handling as branch 2, with the same destination key, so entries from the two
            // branches look identical.
            3 -> when (value) {
                is SuccessResult<*> -> {
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    val typed = data as GetOfferListingResponse? ?: return
                    typed.offersListings?.forEach { sec ->
                        sec?.offers?.forEach { off ->
                            items.add(SearchQuery(GetOfferDetailsModel(off?.id ?: "", off?.service ?: ""), off?.name ?: "", "offer_search_result_details", "offer_search_result_details"))
                        }
                    }
                }
                is ErrorResult<*> -> {
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    response.responseCode == "993"
                    val typed = data as GetOfferListingResponse? ?: return
                    typed.offersListings?.forEach { sec ->
                        sec?.offers?.forEach { off ->
                            items.add(SearchQuery(GetOfferDetailsModel(off?.id ?: "", off?.service ?: ""), off?.name ?: "", "offer_search_result_details", "offer_search_result_details"))
                        }
                    }
                }
            }
            else -> when (value) {
                is SuccessResult<*> -> {
                    // Here the data is expected to be OfferListWrapper, and each entry keeps the
                    // package offer object itself as payload; null data returns without entries.
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    val typed = data as OfferListWrapper? ?: return
                    // Null list items are skipped, but o.name is read without a safe call, so the
                    // offers are treated as non-null; a missing name becomes an empty label.
                    typed.listData?.forEach { item ->
                        item?.offerList?.forEach { o ->
                            items.add(SearchQuery(o, o.name ?: "", "vas_details_screen", "vas_details_screen"))
                        }
                    }
                }
                is ErrorResult<*> -> {
                    // Error results that carry package data are listed exactly like successes.
                    val response = value.response as WrappedResponse<*>
                    val data = response.data
                    PaymentErrors.showError(
                        response.responseCode ?: "0",
                        response,
                        false
                    )
                    response.responseCode == "993"
                    val typed = data as OfferListWrapper? ?: return
                    typed.listData?.forEach { item ->
                        item?.offerList?.forEach { o ->
                            items.add(SearchQuery(o, o.name ?: "", "vas_details_screen", "vas_details_screen"))
                        }
                    }
                }
            }
        }
    }
}
