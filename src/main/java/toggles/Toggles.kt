package toggles

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import runtime.compose

/** SheetScreenContent's plan-options switch, declared nowhere, written from its call: each change goes to [onChange]. */
object Toggles {
    @Suppress("UNCHECKED_CAST")
    fun Toggle(onChange: Function1<*, *>, composer: Composer, changed: Int) = compose(composer) {
        var checked by remember { mutableStateOf(false) }
        Switch(checked, { checked = it; (onChange as (Any?) -> Any?)(it) })
    }
}
