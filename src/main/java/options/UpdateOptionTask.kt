package options

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The account card's click (RewardTask mode 18, launched on the card's scope; AccountScreens.AccountHeader), declared
 * nowhere, written from its call: hands the card's title and id to the card's callback. [continuation] is the
 * compiled lambda's slot the call fills with null.
 */
class UpdateOptionTask(
    private val onOption: Function2<*, *, *>,
    private val title: String,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (onOption as (String, String) -> Any?).invoke(title, id)
    }
}
