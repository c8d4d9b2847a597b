/*
 * Builds a member request from type, key and value, then collects its flow into a
 * SuspendDispatcher of type 2 that holds item and callback. The ValleNorModel goes into
 * MemberOperationCall together with config.helper and the current dispatcher. FlowBuilder.build
 * turns that call into a flow. FlowCollector2 collects the flow, with RecordActivityTimestampAlt
 * passed in alongside it.
 */
package app.dashboard

import app.manage.member.MemberOperationCall
import app.net.tls.Dispatchers
import app.biometric3.ScreenMode
import app.dispatch3.DispatchLambda
import app.raldetia.ActionType
import app.raldetia.OfferActionCallback
import flows.FlowBuilder
import flows.FlowCollector2
import vallenor.ValleNorModel

class RemoveSwipeOperation(
    private val owner: FamilyService,
    private val type: ActionType,
    private val key: String,
    private val value: String,
    private val item: OfferActionCallback,
    private val callback: DispatchLambda
) :suspend(
)->Unit {
    override suspend fun invoke(
    ) {
        val config = owner.config
        val isRemove = type == ActionType.Remove
        // A Remove sends key with flag "0", while every other type sends an empty string with flag
        // "1".
        val testRisk = if (isRemove) key else ""
        val actionFlag = if (isRemove) "0" else "1"
        val model = ValleNorModel(
            testRisk,
            "remove",
            value,
            "",
            actionFlag
        )
        val api = config.helper
        val env = Dispatchers.current()
        val screen = ScreenMode.SWIPE
        val flow = FlowBuilder.build(
            MemberOperationCall(
                api,
                model,
                env,
                null
            )
        )
        FlowCollector2(
            RecordActivityTimestampAlt(),
            flow
        ).collect(
            SuspendDispatcher(
                type = 2,
                target = item,
                callback = callback
            )
        )
    }
}
