package app.dashboard

import app.manage.member.manageMembers
import app.net.tls.Dispatchers
import ixvezo.member.response.ManageMemberResponse
import offers2.GetOfferListingModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SwipeFetchFlow(
    private val owner: FamilyService,
    private val flag: Ref.BooleanRef,
    private val callback: (List<ManageMemberResponse>?) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        // Fixed arguments: every run of this flow requests the same listing.
        val listing = GetOfferListingModel("1", "ixvezo", "")
        val api = owner.api
        val env = Dispatchers.current()
        // The first commit's request (ixvezo/manage/members): its channelFlow, as FlowBuilder.build makes one.
        val flow = manageMembers(api, listing, env)
        // Only the first answer is passed on; flag records that one was. A failed call passes null.
        FamilyService.collect(flow) { answer ->
            if (!flag.element) {
                flag.element = true
                callback(answer.data as List<ManageMemberResponse>?)
            }
        }
    }
}
