package app.fnf.cards

import androidx.compose.runtime.Composer
import com.telmetec.R
import c1.*

/**
 * The two kinds of app/cylebex/UiContentLambda.kt that FnfScreens uses, as that file has them: kind 5 the remove
 * icon, kind 6 the screen's restart. That file is not built yet (its other kinds name ComplaintStatusContent,
 * UsageSummaryScreen, FamilyScreenTabs and more that do not build); FnfScreens imports this one until it does.
 */
class UiContentLambda(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    constructor(kind: Int) : this(0, kind)

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            5 -> {
                if (!composer.Q(changedFlags and 1, changedFlags and 3 != 2)) {
                    composer.T()
                } else {
                    val painter = yp.c_2.G(R.drawable.trash, composer, 0)
                    val size = app.util4.AppHelpers.sdpToDp(16, composer)
                    z0.n5_2.a(
                        painter,
                        "Remove",
                        androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size),
                        app.theme.ColorTokens.RemoveIconColor,
                        composer,
                        3120,
                        0,
                    )
                }
            }
            else -> app.fnf.ui.FnfScreens.screen(changed or 1, composer)
        }
    }
}
