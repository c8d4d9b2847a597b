/*
 * Asks the view model's lookup controller for an "unlockProfile" response flow keyed by the item's
 * msisdn. The flow is collected with a collector that receives the caller's flag and result refs,
 * the item and the view model.
 */
package app.profile2

import app.loyalty.OrderFlowContinuation
import app.otp4.GenerateOtpRequestModel
import app.lookup.LookupController
import kotlinx.coroutines.flow.onStart
import navigation.savable.UserProfileDetails
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/** Requests "unlockProfile" for [item] and collects the responses, recording session activity when the flow starts. */
class ProcessUnlockLambda(
	val viewModel: ProfileViewModel,
	val item: UserProfileDetails,
	val resultFlag: BooleanRef,
	val resultRef: ObjectRef<Any?>
) {
	suspend fun run() {
		val lookup = viewModel.getProfileInfo.value as LookupController
		val responses = lookup.flowGenericState(GenerateOtpRequestModel(12, "unlockProfile", item.msisdn, null))
		// onStart runs SessionStartLambda before any value is emitted, so session activity is
		// recorded each time this flow is collected.
		responses.onStart { SessionStartLambda().run(Unit) }
			.collect(OrderFlowContinuation(resultFlag, resultRef, resultFlag, resultRef, item, viewModel, 4))
	}
}
