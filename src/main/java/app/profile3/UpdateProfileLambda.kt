/*
 * Builds an updateProfile or updateProfileIxviVan request from the view model's email state. It
 * searches the repository and collects the flow, wrapped with CounterUpdateLambda, using
 * ProfileResultCollector.
 */
package app.profile3

import app.otp4.GenerateOtpRequestModel
import flows.FlowCollector2
import kotlin.jvm.internal.Ref

class UpdateProfileLambda(
    private val profileVM: ProfileViewModel,
    private val ixviVan: Boolean,
    private val forceSync: Boolean,
    private val isNumberVerify: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        val tag = Ref.ObjectRef<String>()
        tag.element = ""
        val frag = Ref.BooleanRef()

        val network = profileVM.repository()

        // ixviVan picks the request type; everything else in the request stays the same.
        val type =
            if (ixviVan) "updateProfileIxviVan" else "updateProfile"

        val callsRequest = GenerateOtpRequestModel(
            type,
            profileVM.emailState.value
        )

        val flow = network.search(callsRequest)
        val apiResultFlow = CounterUpdateLambda()

        val mappedFlow = FlowCollector2(apiResultFlow, flow)

        // Because one BooleanRef fills both state and isQuick, the quick branch runs only after a
        // "200" code. The one ObjectRef makes the snackbar show the stored description.
        val collector = ProfileResultCollector(
            frag,
            tag,
            frag,
            tag,
            profileVM,
            ixviVan,
            forceSync,
            isNumberVerify
        )

        mappedFlow.collect(collector)
    }
}
