/*
 * Sends an updateProfile request carrying the current profile's email. It collects the search
 * flow, wrapped with CounterUpdateLambda, using ResponseHandler.
 */
package app.profile3

import app.otp4.GenerateOtpRequestModel
import navigation.savable.UserProfileLists
import flows.FlowCollector2
import kotlin.jvm.internal.Ref

class UpdateProfileSimpleLambda(
    private val profileVM: ProfileViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val field = Ref.ObjectRef<Any?>()
        field.element = ""
        val frag = Ref.BooleanRef()

        val network = profileVM.repository()

        val callsRequest = GenerateOtpRequestModel(
            "updateProfile",
            (profileVM.profileState.value as UserProfileLists?)?.email
        )

        val flow = network.search(callsRequest)

        val mappedFlow = FlowCollector2(
            CounterUpdateLambda(),
            flow
        )

        val handler = ResponseHandler(
            frag,
            field,
            frag,
            field,
            profileVM
        )

        mappedFlow.collect(handler)
    }
}
