package sp

import androidx.compose.runtime.Composer
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope
import runtime.composeValue

/** koin-compose under its R8 name (sp = org.koin.compose): a = currentKoinScope() in compiled form. */
object a_2 {
    @JvmStatic fun a(composer: Composer): Scope = composeValue(composer) { currentKoinScope() }
}
