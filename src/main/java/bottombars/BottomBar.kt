package bottombars

import actions.ComposableScreenLambda
import app.forms.TextComposables
import androidx.compose.runtime.Composer
import c1.*

/**
 * The VAS details screen's bottom bar, as VasDetailScreen names it (`bottombars.BottomBar(viewModel, translations, 12)`,
 * declared in no file): kind 12, the case 12 of app/feature/help/ScreenContent.kt moved whole here (ScreenContent
 * forwards that case; it does not build yet).
 */
class BottomBar(
    @JvmField val viewModelLazy: Lazy<*>,
    @JvmField val stringsLazy: Lazy<Any?>,
    @JvmField val screenIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (screenIndex) {
            12 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Branch 12 only wraps ComposableScreenLambda with code 3 in
                    // TextComposables.surface. It reads neither label nor view model here.
                    TextComposables.surface(
                        k1.h_2.d(218331202, ComposableScreenLambda(viewModelLazy, stringsLazy, 3), composer),
                        composer, 6
                    )
                } else {
                    composer.T()
                }
            }
        }
    }
}
