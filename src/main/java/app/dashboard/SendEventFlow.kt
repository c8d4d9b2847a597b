/*
 * Sends one member event: run builds a ValleNorModel from the event name, member id, device id and
 * locale, wraps a MemberOperationCall on host.repository's environment into a flow, and collects
 * it with RecordTimestampB as the start action.
 */
package app.dashboard

import app.biometric3.ScreenMode
import app.raldetia.FamilyMember
import app.raldetia.OfferActionCallback
import app.raldetia.SubmitCallback
import app.manage.member.MemberOperationCall
import app.net.tls.Dispatchers
import flows.FlowBuilder
import flows.OnStartFlow
import vallenor.ValleNorModel

class SendEventFlow(
    private val host: FamilyService,
    private val eventName: String,
    private val member: FamilyMember,
    private val deviceId: String,
    private val locale: String,
    private val onSuccess: OfferActionCallback,
    private val onFailure: SubmitCallback
) {
    suspend fun run() {
        val repository = host.repository
        // The last model argument is the fixed string "0" on every run.
        val model = ValleNorModel(eventName, member.id, deviceId, locale, "0")
        val environment = repository.environment
        val dispatcher = Dispatchers.current()
        val mode = ScreenMode.SWIPE
        val flow = FlowBuilder.create(MemberOperationCall(environment, model, dispatcher, null))
        // SuspendDispatcher gets index 0 plus both callbacks; SwipeSessionFlow passes 4.
        OnStartFlow(RecordTimestampB::invoke, flow).collect(SuspendDispatcher(0, onSuccess, onFailure))
    }
}
