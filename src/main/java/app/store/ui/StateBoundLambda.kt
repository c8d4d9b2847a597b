package app.store.ui

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import runtime.compose

/**
 * A composable slot reading one state, in compiled form. Kind 7 shows the state's text (a dialog's
 * message); the other kinds are the dropdown fields' trailing arrow for their expanded state.
 */
class StateBoundLambda(private val state: State<*>, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        when (kind) {
            7 -> Text(state.value as String)
            else -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
        }
    }
}
