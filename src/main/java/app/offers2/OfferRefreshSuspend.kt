/*
 * Sends the same upgrade request as OfferLoadSuspend, but through the ScreenCallbacksLite's
 * apiService. The ApiResponseHandler here gets the select and offers refs in swapped order as its
 * third and fourth arguments, plus the repo and 1.
 */
package app.offers2

import bundle.Item
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart
import app.dashboard.api.ApiResponseHandler
import shop.models.UpgradePackageModel

internal class OfferRefreshSuspend(
    val `$repo`: ScreenCallbacksLite,
    private val `$offer`: UpgradePackageModel,
    val `$offers`: Ref.ObjectRef<String>,
    val `$select`: Ref.ObjectRef<String>
) {
    suspend fun run() {
        `$repo`.apiService.upgradePackage(
            UpgradePackageModel(
                `$offer`.packageName,
                `$offer`.packageInstalmentPlan,
                `$offer`.packagePrice
            )
        ).onStart { }
            .collect(ApiResponseHandler(`$offers`, `$select`, `$select`, `$offers`, `$repo`, 1))

    }
}
