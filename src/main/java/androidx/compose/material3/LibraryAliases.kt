@file:Suppress("UNCHECKED_CAST")
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.compose

/**
 * SwitchKt under its R8 name: a = Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors), compiled
 * form (mask bits 2, 3, 4, 5: modifier, thumbContent, enabled, colors take their defaults; bit 6 is the interaction source).
 */
object a_2 {
    @JvmStatic fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
        colors: SwitchColors?, composer: Composer, changed: Int, defaults: Int
    ) = compose(composer) {
        Switch(
            checked, onCheckedChange as ((Boolean) -> Unit)?,
            if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 8 != 0) null else thumbContent as (@Composable () -> Unit)?,
            if (defaults and 16 != 0) true else enabled,
            if (defaults and 32 != 0 || colors == null) SwitchDefaults.colors() else colors
        )
    }
}
