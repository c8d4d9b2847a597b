package app.payment3

import kotlin.jvm.internal.Ref

/**
 * Fetches the payment details and then shows [message] as a toast.
 */
internal class ClearMessageCoroutine(
    private val owner: DataSource,
    private val message: Ref.ObjectRef<*>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.fetchPaymentDetails()
        // message must hold a String. The toast shows only after fetchPaymentDetails returns.
        DataSource.showToast(message.element as String)
    }
}
