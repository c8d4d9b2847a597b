package app.account

import app.remote2.AppSession
import kotlinx.serialization.builtins.nullable
import navigation.savable.UserProfileDetails
import navigation.savable.UserProfileLists

internal class UpdateLinkedAccountLambda(private var repository: AccountManager, private var userId: String) {
    suspend operator fun invoke() {
        val linkedAccount = repository.getLinkedAccounts()
        var userProfileDetails: UserProfileDetails? = null
        // Set the value on the primary account or on the matching linked profile

        if (linkedAccount?.primaryMsisdn == AppSession.secondaryMsisdn) {
            // When the current number is the primary one, the value goes on the top-level record.
            linkedAccount.bannerLink = userId
        } else if (linkedAccount?.userProfileList != null) {
            // firstOrNull gives null when no linked profile matches the current
            // number.
            userProfileDetails = linkedAccount.userProfileList.firstOrNull { it.msisdn == AppSession.secondaryMsisdn }
            if (userProfileDetails != null) {
                userProfileDetails.bannerLink = userId
            }
        }

        // The whole list is written back, including null when no linked accounts were stored.
        repository.prefs.putString(
            "linkedAccounts",
            repository.json.encodeToString(
                UserProfileLists.serializer().nullable,
                linkedAccount
            )
        )
    }
}
