/*
 * Runs one of seven actions chosen by an integer code, casting two untyped values to the types
 * that action needs. Callers build it with a code and a matching pair of values, then invoke it as
 * a no-argument function. A pair that does not match its code throws ClassCastException when
 * invoked, not when constructed.
 */
package app.feature.help

import app.model.DealsHandler
import kotlinx.coroutines.flow.update
import work.space.superapp.domain.models.helpandsupport.response.VideoEntityItem

class PromoActionDispatcher(
    // Selects which of the bundled actions runs.
    private val owner: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (owner) {

            // Code 0 passes both values through unchanged to PromotionClickAction and calls the
            // result at once.
            0 -> PromotionClickAction(first, second)()

            1 -> {
                val model = second as DealsListResponse
                val deals = first as DealsHandler
                // A null deal detail or business name is passed on as an empty string.
                deals.handleDeal(model.dealDetail ?: "", model.businessName ?: "")
            }

            2 -> {
                val list = first as CountryListingItemResponse?
                val viewModel2 = second as OffersViewModel2
                // Skips the placeholder row marked "no_result_found". A null item still passes
                // this check and is selected.
                if (list?.icon != "no_result_found") {
                    viewModel2.selectCountry(list, true)
                    viewModel2.showSearch(false)
                }
            }

            3 -> {
                val countriesRes = second as List<VideoEntityItem?>
                val offersMainViewModel = first as SupportViewModel

                offersMainViewModel.setVideoList("" , countriesRes )

            }

            4 -> {
                val offers = first as ArrayList<*>
                val viewModel2 = second as OffersListViewModel
                // An empty list leaves the current offers as they are instead of clearing them.
                if (offers.isNotEmpty()) {
                    viewModel2.offerList.update { offers }
                }
            }
            5 -> {
                val model = first as BillingViewModel
                val flowViewModel = second as OfferDetailResponse
                // A missing details object or token becomes an empty token.
                DeleteRequestFlow(model , flowViewModel.details?.token ?: "" , "" ,"" )
            }

            else -> {
                // Every code other than 0 through 5 reaches this branch.
                val model = first as VerifyOtpResponse
                val loginViewModel = second as LoginViewModel
                loginViewModel.profileSync (otpResponse = model
                )
            }

        }
    }
}
