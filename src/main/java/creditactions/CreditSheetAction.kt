package creditactions

import kotlinx.coroutines.CoroutineScope

/** SheetScreenContent's credit-limit sheet buttons, declared nowhere: the callback ([code] 1 close, 2 done) gets the request id. */
@Suppress("UNCHECKED_CAST")
class CreditSheetAction(val scope: CoroutineScope?, val callback: Function1<*, *>?, val requestId: String?, val code: Int) :
    () -> Unit {
    override fun invoke() {
        (callback as ((Any?) -> Any?)?)?.invoke(requestId)
    }
}
