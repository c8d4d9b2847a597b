package app.otp3

import compose.ComposerUtils
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import numbers.SelectNumberJob
import androidx.compose.material3.SheetState

/**
 * The guest number dialog's LoginViewModel.onResult, moved whole out of the unbuilt `app/ui/screens2/ScreenLambda.kt`
 * (kind 4 forwards here). Callback with (selected, number). It does no work itself beyond handing these values and the
 * stored states to SelectNumberJob started in scope.
 */
class GuestNumberResult(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = first as CoroutineScope
        val numberState = second as MutableState<*>
        val sheetState = third as SheetState
        val resultState = fifth as MutableState<*>
        val selected = p1 as Boolean
        val number = p2 as String
        eo.i0_2.p(
            scope, null, SelectNumberJob(number, numberState, selected, sheetState, fourth as Lazy<*>, resultState, null), 3
        )
        return Unit
    }
}

/** The guest number dialog's saveable visible flag, moved out of the unbuilt `app/recharge2/RootDetectionCheck.kt` (kind 28 forwards here). */
class GuestNumberFlag : () -> Any? {
    override fun invoke(): Any? = ComposerUtils.createState(false)
}
