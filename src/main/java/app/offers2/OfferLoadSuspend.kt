/*
 * Copies the offer's name, instalment plan and price into a new UpgradePackageModel and sends it
 * to the recommendation repository's upgradePackage. It collects the flow into an
 * ApiResponseHandler built from the shared refs, the view model and 2.
 */
package app.offers2

import bundle.Item
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart
import app.dashboard.api.ApiResponseHandler
import shop.models.UpgradePackageModel

internal class OfferLoadSuspend(
    private val `$vm`: OffersViewModel,
    private val `$offer`: UpgradePackageModel,
    private val `$offers`: Ref.ObjectRef<String>,
    private val `$select`: Ref.ObjectRef<String>
) {
    suspend fun run() {

        `$vm`.recommendationRepository.upgradePackage(
            UpgradePackageModel(
                `$offer`.packageName,
                `$offer`.packageInstalmentPlan,
                `$offer`.packagePrice
            )
        ).onStart { }
            .collect(ApiResponseHandler(`$offers`, `$select`, `$offers`, `$select`, `$vm`, 2))

    }
}
