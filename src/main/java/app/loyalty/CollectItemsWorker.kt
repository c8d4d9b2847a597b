/*
 * Builds a profile list from the linked accounts, collects a fetch for the secondary number with
 * it, and then hands the profile matching that number to the result updater.
 */
package app.loyalty

import app.biometric3.ScreenMode
import app.dashboard.DashboardActionHandler
import app.model.ProfileData
import app.remote2.AppSession
import kotlinx.coroutines.flow.onStart
import rewards.SavingsStateUpdater

internal class CollectItemsWorker(
    private val owner: RangeRepository,
    private val onResult: SavingsStateUpdater
) {
    suspend operator fun invoke(): Any? {
        val profiles = mutableListOf<ProfileData>()

        val accounts = owner.accountManager.getLinkedAccounts()

        // Added even when accounts is null, so the list always starts with one entry, all fields
        // empty in that case.
        profiles.add(
            ProfileData(
                accounts?.name ?: "",
                accounts?.primaryMsisdn ?: "",
                accounts?.avatar ?: "",
                accounts?.network ?: "",
                accounts?.subscriberType ?: ""
            )
        )

        // Keeps only entries with isPinned "1" and isLocked "0"; a null userProfileList adds
        // nothing.
        accounts?.userProfileList?.filter {
            it.isPinned == "1" && it.isLocked == "0"
        }?.forEach { item ->
            profiles.add(
                ProfileData(
                    item.name ?: "",
                    item.msisdn ?: "",
                    item.avatar ?: "",
                    item.network ?: "",
                    item.subscriberType ?: ""
                )
            )
        }

        owner.service.helper.fetchForMsisdn(
            AppSession.secondaryMsisdn,
            ScreenMode.SWIPE
        ).onStart { RecordTickWorker()(Unit) }
            .collect(DashboardActionHandler(profiles, 4))

        // Runs after collection ends; with no match, onResult is never called.
        profiles.firstOrNull {
            it.number == AppSession.secondaryMsisdn
        }?.let { onResult.invoke(it) }

        return Unit
    }
}
