package app.dashboard

import ixvezo.member.response.ManageMemberResponse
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
        // Only the first answer is passed on; flag records that one was. A failed call passes null.
        FamilyService.collect(owner.members()) { answer ->
            if (!flag.element) {
                flag.element = true
                callback(answer.data as List<ManageMemberResponse>?)
            }
        }
    }
}
