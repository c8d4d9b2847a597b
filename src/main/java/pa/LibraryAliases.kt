package pa

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.common.base.Preconditions
import runtime.compose

/**
 * Library calls R8 merged into one class (pa): a = activity-compose's BackHandler (compiled form, or called by name
 * from a composable), E = Guava's Preconditions.checkState(expression, template, arg).
 */
object t_2 {
    @JvmStatic fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        BackHandler(if (defaults and 1 != 0) true else enabled, onBack)
    }
    @Composable @JvmName("aComposable")
    fun a(enabled: Boolean = true, onBack: () -> Unit) = BackHandler(enabled, onBack)

    @JvmStatic fun E(expression: Boolean, template: String, arg: Any?) = Preconditions.checkState(expression, template, arg)
}
