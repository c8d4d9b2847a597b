package app.offers.ui

import app.theme.ColorTokens
import app.ui.startup.SettingsScreen
import c1.r_2
import i0.d1_2
import i0.d
import app.rewards.model.o_2
import graphics.matrix.h0_2
import c1.*

/**
 * The self-help guide's main screen body (app/ui/startup/StartupScreenKt.kt SplashScreen's scaffold content):
 * ContentRenderer's selector 17, moved here whole as that file's other selectors stay out of the build (ContentRenderer
 * forwards its selector 17 here). Mend: `ComposeScreens.SettingsScreen(modifier, composer, 0)` is StartupScreenKt's
 * SettingsScreen (the issue-list card), run in the composer as ContentRenderer's other Kotlin calls are.
 */
class SelfHelpContentRenderer :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                val it               = p1 as d1_2
                val `$composer`      = p2 as r_2
                var `$changed`       = p3 as Int
                if (`$changed` and 0x6 == 0) {
                    `$changed` = `$changed` or (if (`$composer`.h(it)) 4 else 2)
                }
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x13 != 0x12)) {
                    runtime.compose(`$composer`) { SettingsScreen(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.a_2.b(
                o_2.b,
                ColorTokens.background,
                h0_2.a
            ),
                        0.0f, it.d(),
                        0.0f, 0.0f,
                        0xD
            )) }
                } else {
                    `$composer`.T()
                }
                return Unit
    }
}
