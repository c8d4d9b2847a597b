package app.timing2

import app.account2.AccountRepository
import di.lazyInject

/** A number's editable profile: the main account's, or a linked one's in [subAccounts]. */
data class ProfileData(
    val msisdn: String?,
    val nickname: String?,
    val name: String?,
    val status: String?,
    val location: String?,
    val avatar: String?,
    val subAccounts: List<ProfileData> = emptyList(),
)

/** The profiles of the stored customer details (what the log-in or the last change saved). */
class ProfileDataRepository {
    private val accounts = lazyInject<AccountRepository>()

    /** The main account, its linked numbers as sub-accounts; null before a log-in stored any. */
    fun getProfileData(): ProfileData? {
        val linked = accounts.value.getLinkedAccounts() ?: return null
        val own = linked.userProfileList.find { it.msisdn == linked.primaryMsisdn }
        return ProfileData(
            linked.primaryMsisdn, own?.name ?: linked.name, linked.name, own?.isLocked, linked.address, linked.avatar,
            linked.userProfileList.filter { it.msisdn != linked.primaryMsisdn }
                .map { ProfileData(it.msisdn, it.name, it.ownerName, it.isLocked, it.address, it.avatar) },
        )
    }
}
