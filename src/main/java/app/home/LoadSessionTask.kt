/*
 * Sends a delink request for the currently selected card and hands each emitted result to a mode 0
 * ResponseCollector.
 */
package app.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart
import payment.response.PaymentCardResponse
import wallet.models.DeleteSavedCardModel

class LoadSessionTask(
    private val sessionId: String,
    private val successRef: Ref.BooleanRef,
    private val owner: AccountViewModel
) {
    suspend operator fun invoke() {
        val repo = owner.getCardRepository()
        // Mask and token fall back to empty strings when no bundle is selected; a selected value
        // of another type makes the cast throw.
        val body = DeleteSavedCardModel(
            sessionId,
            (owner.selectedBundle.value as PaymentCardResponse?)?.mask ?: "",
            (owner.selectedBundle.value as PaymentCardResponse?)?.token ?: ""
        )

        val res = repo.delinkCard(body)
        // The same successRef serves as both success flag and retry flag.
        res.onStart { RequestStartRecorder()(this) }
            .collect(ResponseCollector(successRef, successRef, owner, 0))

    }
}
