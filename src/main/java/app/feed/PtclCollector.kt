/*
 * Gathers the user's PTCL-network numbers into the caller-supplied list and publishes a copy of
 * that list in FeedState._resultState. The primary linked account comes first when its network
 * matches, followed by the matching entries of userProfileList ordered by SortComparator(7).
 * Linked accounts are read from state.repository.value twice, once for each source. The list is
 * only appended to here and never cleared, so entries from earlier invocations remain, and the
 * published copy does not change with later additions.
 */
package app.feed

import app.billpay.ui.SortComparator
import app.provisioning.model.PtclNumberName
import kotlinx.coroutines.flow.update
import navigation.savable.UserProfileLists

class PtclCollector(
    private val state: FeedState,
    private val list: ArrayList<PtclNumberName>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val userModel: UserProfileLists? = state.repository.value
            .getLinkedAccounts()

        userModel?.let {

            // Case-insensitive prefix test: "PTCL" and "ptcl-4g" match, "abc" does not, and a null
            // network yields null == true, which is false.
            val filteredList =
                it.network?.startsWith("ptcl", ignoreCase = true) == true

            val mappedData = when (filteredList) {
                true ->
                    PtclNumberName(
                        name = userModel.name,
                        number = userModel.primaryMsisdn,
                        network = userModel.network,
                        avatar = userModel.avatar,
                        subscriberType = userModel.subscriberType,
                    )

                false -> null
            }

            mappedData?.let {
                list.add(it)
            }
        }
        val profile: UserProfileLists? = state.repository.value
            .getLinkedAccounts()
        profile?.let {
            val filteredList = profile.userProfileList
                ?.filter { data ->
                    data.network?.startsWith("ptcl", ignoreCase = true) == true
                }
                ?.filter { data ->
                    data.network?.startsWith("ptcl", ignoreCase = true) == true
                }
            val sorted = filteredList?.sortedWith(SortComparator(7))
            sorted?.forEach { data ->
                list.add(
                    PtclNumberName(
                        name = data.name,
                        number = data.msisdn,
                        network = data.network,
                        avatar = data.avatar,
                        subscriberType = data.subscriberType,
                    )
                )
            }
        }
        // Publish the collected PTCL numbers
        state._resultState.update { ArrayList(list) }
    }
}
