package sheetactions

import kotlinx.coroutines.CoroutineScope

/** SheetScreenContent's change-plan sheet buttons, declared nowhere: runs the callback ([code] 19 cancel, 20 change plan). */
@Suppress("UNCHECKED_CAST")
class SheetCallbackAction(val scope: CoroutineScope?, val callback: Function1<*, *>?, val code: Int) : () -> Unit {
    override fun invoke() {
        (callback as ((Any?) -> Any?)?)?.invoke(Unit)
    }
}
