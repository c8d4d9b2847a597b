/*
 * Sends an upgrade-package request through the offer string provider and collects the response
 * into an API response handler. Before collection begins, CounterIncrement stamps the session
 * clock, raises its counter and shows the loader.
 */
package app.offers4

import app.dashboard.api.ApiResponseHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import shop.models.UpgradePackageModel

/**
 * The handler receives the two reference holders in the order pending, result, result, pending, so
 * each holder fills two slots.
 */
internal class OfferLoader(
    private val viewModel: OfferTypeViewModel,
    private val params: UpgradePackageModel,
    private val pendingRef: Ref.ObjectRef<*>,
    private val resultRef: Ref.ObjectRef<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the package name, instalment plan and price from params go into the new request
        // model.
        viewModel.offerStringProvider.upgradePackage(
            model = UpgradePackageModel(
                packageName = params.packageName,
                packageInstalmentPlan = params.packageInstalmentPlan,
                packagePrice = params.packagePrice
            )
        ).onStart(CounterIncrement()).collect(
            ApiResponseHandler(
                pendingRef,
                resultRef,
                resultRef,
                pendingRef,
                viewModel,
                12
            )
        )
    }
}
