/*
 * Finds the SIM package sections whose category id matches filterKey, ignoring case. It copies
 * their offers into the view model's offer list and saves them as JSON in preferences. Nothing
 * happens when the package state is null or no section matches.
 */
package app.sync

import ixsavex.response.IxsaVexItemResponse
import app.checkout.model.BridavexSimPackagesData
import app.json.encode
import app.remote2.AppSession
import kotlinx.coroutines.CoroutineScope

class SaveFilteredOffersLambda(
    private val viewModel: CheckoutViewModel,
    private val filterKey: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val menuItems = viewModel.offersList

        // Null sections and sections with a null category or offer list are skipped. When several
        // sections match, each one clears the list first, so the list ends up holding only the
        // last match's offers.
        viewModel.simPackagesState.value
            ?.filter { section ->
                section
                    ?.categoryId
                    ?.equals(filterKey, ignoreCase = true) == true
            }
            ?.forEach { section ->
                section
                    ?.offers
                    ?.let { offerList ->
                        menuItems.clear()
                        menuItems.addAll(offerList)

                        val repo = viewModel.getOrderRepository()
                        val json = repo.jsonConverter.encode(
                            BridavexSimPackagesData.serializer(),
                            BridavexSimPackagesData(offerList),
                        )
                        // The key joins a fixed prefix with the primary and secondary session
                        // numbers, so each pair of numbers has its own entry.
                        repo.preferences.putString(
                            "offersDataDataForSaving${AppSession.primaryMsisdn}${AppSession.secondaryMsisdn}",
                            json,
                        )
                    }
            }
    }
}
