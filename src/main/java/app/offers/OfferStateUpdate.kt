/*
 * Publishes the current title and code refs into the holder's uiState as an ErrorData value with
 * its flag set to true.
 */
package app.offers

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.subscription.ErrorData

class OfferStateUpdate(
    val holder: HttpUrlHolder,
    val titleRef: Ref.ObjectRef<String>,
    val codeRef: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.uiState.value = ErrorData(titleRef.element, codeRef.element, true)
    }
}
