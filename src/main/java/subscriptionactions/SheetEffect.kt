package subscriptionactions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The preferred-action sheet's effect (app/family/PreferredActionSheet.kt: `SheetEffect(2, null)`, run once by
 * LaunchedEffect(Unit)). No file declares it; written from that one caller, which hands it nothing: what kind 2 did is
 * not known, so it completes at once.
 */
class SheetEffect(private val kind: Int, private val completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}
