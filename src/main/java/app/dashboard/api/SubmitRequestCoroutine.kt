/*
 * Builds an EditNickNameModel from the selected account's msisdn (or an empty string) and the
 * trimmed nickname. It then collects the repository's swipeFlow into a CollectorCallback that
 * receives both refs and the owner. CounterUpdateCoroutine runs when collection starts, before the
 * first value is emitted.
 */
package app.dashboard.api

import app.dashboard.api.AttributesSerializer
import zalteRex.EditNickNameModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

// Runs the edit nickname request in a coroutine.
class SubmitRequestCoroutine(
    private val owner: AttributesSerializer,
    private val nameRef: Ref.ObjectRef<String>,
    private val enabledRef: Ref.BooleanRef
) {
    suspend fun run() {
        val repo = owner.repository.value
        val item = owner.selectedAccount.value
        val number = item?.msisdn ?: ""
        val nick = owner.nickname.value.trim()
        val model = EditNickNameModel(number, null, nick)
        val flow = repo.swipeFlow(model)
        val throttled = flow.onStart { CounterUpdateCoroutine().run(Unit) }
        throttled.collect(CollectorCallback(nameRef, enabledRef, enabledRef, nameRef, owner))
    }
}
