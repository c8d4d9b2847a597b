package sheetvisibility

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The first value of be/UiHelpers.kt PaymentMethodSheet's saved sheet flag (its rememberSaveable's init), written from its call: hidden. */
class InitialVisibility(private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
